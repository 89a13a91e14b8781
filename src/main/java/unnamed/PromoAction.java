/*
 * A promotion step to run later; the code picks the step (1: finish the PromoSheet; 9: mark the
 * privacy settings promotion as shown, so it is not offered again).
 */
package unnamed;

import com.opera.android.GeneralPrefs;
import com.opera.android.settings.PrivacySettingsPromotion;

public final class PromoAction implements Runnable {
    public final Object target;
    public final int code;

    public PromoAction(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 1:
                ((PromoSheet) target).finish();
                break;
            case 9:
                GeneralPrefs.Editor editor = GeneralPrefs.get(((PrivacySettingsPromotion) target).context).edit();
                editor.editor.putBoolean("privacy_settings.promotion.can_show", false);
                editor.apply();
                break;
            default:
                throw new IllegalStateException("Unknown action " + code);
        }
    }
}
