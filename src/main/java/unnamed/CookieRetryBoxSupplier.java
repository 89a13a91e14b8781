/*
 * Supplier that returns the cookie consent view's retry box; each invoke repeats the findViewById
 * search, which yields null if the box is absent.
 */
package unnamed;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CookieRetryBoxSupplier
extends Lambda implements Function0 {
    public final CookieConsentView view;

    public CookieRetryBoxSupplier(CookieConsentView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (LinearLayout)this.view.findViewById(com.browser.opera.R.id.ucCookieRetryBox);
    }
}
