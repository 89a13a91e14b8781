/*
 * The news backend in use.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.opera.android.OperaApplication;

/**
 * Static access point for the active news backend; the private constructor means the class is
 * never instantiated.
 */
public final class NewsBackends {
    private NewsBackends() {
    }

    @NonNull
    public static NewsBackend current(@NonNull Context context) {
        NewsSettings settings = OperaApplication.from(context).getNewsSettings();
        // NewsSettings.type stays null until ensureLoaded reads the stored id, so this call must
        // come before reading type.
        settings.ensureLoaded();
        return settings.type;
    }
}
