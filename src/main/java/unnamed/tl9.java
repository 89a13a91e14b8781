/*
 * Click dispatcher; kind picks what a click does: 23 opens the terms of service (About).
 */
package unnamed;

import android.view.View;

import com.browser.opera.R;
import com.opera.android.browser.OpenUrlOperation;

public final class tl9 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public tl9(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 23:
                OpenUrlOperation.openFromSettings(v.getContext().getString(R.string.terms_url));
                break;
            default:
                break;
        }
    }
}
