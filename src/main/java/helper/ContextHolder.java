package helper;

import android.content.Context;

public final class ContextHolder {
    public static Context appContext;
}
