/*
 * Builds log tags prefixed with TRuntime. and logs through android.util.Log only when the tag is
 * loggable at the requested level.
 */
package app.logging;

import android.os.Build;
import android.util.Log;

public final class TagLog {
    public static String tagFor(String suffix) {
        String tag = "TRuntime.".concat(suffix);
        // Before API 26, tags over 23 characters are cut to 23; for example, suffix
        // SchedulerConfig gives a 24-character tag trimmed to TRuntime.SchedulerConfi.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && tag.length() > 23) {
            return tag.substring(0, 23);
        }
        return tag;
    }

    public static void logDebug(Object arg0, String suffix, String format) {
        String tag = tagFor(suffix);
        // The format string is applied to arg0 only after the loggable check, so disabled levels
        // skip the formatting work.
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, String.format(format, arg0));
    }

    public static void logError(String suffix, String message, Exception throwable) {
        String tag = tagFor(suffix);
        if (Log.isLoggable(tag, Log.ERROR)) Log.e(tag, message, throwable);
    }
}
