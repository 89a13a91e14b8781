/*
 * Work a promotion does when it is done, by kind: 9 marks the privacy settings promotion as shown,
 * so it is not offered again.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.GeneralPrefs;
import com.opera.android.settings.PrivacySettingsPromotion;

public final class PromoAction implements Runnable {
    @NonNull
    private final Object target;
    private final int kind;

    public PromoAction(@NonNull Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                GeneralPrefs.Editor editor = GeneralPrefs.get(((PrivacySettingsPromotion) target).context).edit();
                editor.editor.putBoolean("privacy_settings.promotion.can_show", false);
                editor.apply();
                break;
        }
    }
}
