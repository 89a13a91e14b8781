/*
 * Debug log with a tag; messages are format strings.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String message, Object... args) {
        Log.d(tag, args.length == 0 ? message : String.format(Locale.ROOT, message, args));
    }
}
