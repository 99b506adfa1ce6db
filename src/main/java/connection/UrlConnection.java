package connection;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * A download connection over java.net, opened with the timeouts of its Config.
 */
public final class UrlConnection {
    public final URLConnection connection;

    public UrlConnection(String url, Config config) throws IOException {
        connection = new URL(url).openConnection();
        connection.setReadTimeout(config.readTimeout);
        connection.setConnectTimeout(config.connectTimeout);
    }

    public static final class Config {
        public int readTimeout;
        public int connectTimeout;
    }

    public static final class Factory {
        private final Config config;

        public Factory(Config config) {
            this.config = config;
        }

        public UrlConnection create(String url) throws IOException {
            return new UrlConnection(url, config);
        }
    }
}
