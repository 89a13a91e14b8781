/*
 * The update channel the app follows, from the "updates_channel" setting; none when unset.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.opera.android.OperaApplication;

public final class UpdatesConfig {
    public static final class Values {
        @Nullable
        public final String channelId;

        public Values(@Nullable String channelId) {
            this.channelId = channelId;
        }
    }

    private UpdatesConfig() {
    }

    @NonNull
    public static LiveData<Values> get(@NonNull Context context) {
        // Reads the setting once per call and wraps it in a new LiveData that already holds the
        // value. Nothing posts to it afterwards, so callers call get again to see a later change.
        // channelId is null when the key is unset.
        return new MutableLiveData<>(new Values(OperaApplication.get(context).getSettingsManager()
                .preferences.getString("updates_channel", null)));
    }
}
