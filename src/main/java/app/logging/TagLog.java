package app.logging;

import android.os.Build;
import android.util.Log;

public final class TagLog {
    public static String tagFor(String suffix) {
        String tag = "TRuntime.".concat(suffix);
        // Platforms before API 26 reject tags longer than 23 characters, so long tags are cut to
        // their first 23.
        if (Build.VERSION.SDK_INT < 26 && tag.length() > 23) {
            return tag.substring(0, 23);
        }
        return tag;
    }

    public static void logDebug(Object arg0, String suffix, String format) {
        String tag = tagFor(suffix);
        // Level 3 is Log.DEBUG and level 6 is Log.ERROR.
        if (Log.isLoggable(tag, 3)) Log.d(tag, String.format(format, arg0));
    }

    public static void logError(String suffix, String message, Exception throwable) {
        String tag = tagFor(suffix);
        if (Log.isLoggable(tag, 6)) Log.e(tag, message, throwable);
    }
}
