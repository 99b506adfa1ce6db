package params;

import connection.UrlConnection;

import java.io.IOException;

/**
 * The downloader's start-up parameters. They read the maker when used, so a creator set on the
 * maker after these params were made still applies.
 */
public final class InitialParams {
    private final Maker maker;

    public InitialParams(Maker maker) {
        this.maker = maker;
    }

    public UrlConnection createConnection(String url) throws IOException {
        return maker.connectionCreator.create(url);
    }

    public static final class Maker {
        public UrlConnection.Factory connectionCreator;
    }
}
