/*
 * Click dispatcher; kind picks what a click does: 22 opens the third-party notices (About).
 */
package unnamed;

import android.view.View;

import com.browser.opera.R;
import com.opera.android.browser.OpenUrlOperation;

public final class ul9 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ul9(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 22:
                OpenUrlOperation.openFromSettings(v.getContext().getString(R.string.third_party_url));
                break;
            default:
                break;
        }
    }
}
