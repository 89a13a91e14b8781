/*
 * Keeps the installation id: a random id made once, under lock, and stored in the app's
 * preferences under "installation_id".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.opera.android.OperaApplication;

import java.util.UUID;

public final class InstallationIdStore {
    public static final Object lock = new Object();

    private InstallationIdStore() {
    }

    @NonNull
    public static SharedPreferences getPreferences() {
        return OperaApplication.getInstance().getSharedPreferences("installation", Context.MODE_PRIVATE);
    }

    @NonNull
    public static String generateId(@NonNull SharedPreferences preferences) {
        String id = UUID.randomUUID().toString();
        preferences.edit().putString("installation_id", id).commit();
        return id;
    }
}
