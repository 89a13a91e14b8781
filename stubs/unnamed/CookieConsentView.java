/*
 * Stand-in for the consent UI SDK's cookie information view (the SDK is not served by the
 * registry): a vertical layout holding the retry box that is shown when cookie details fail to
 * load.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.browser.opera.R;

public class CookieConsentView extends LinearLayout {
    public CookieConsentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.uc_cookie_consent, this);
    }
}
