/*
 * Click that needs nothing from its screen; code 1 opens the page about Flow.
 */
package unnamed;

import android.view.View;

import com.browser.opera.R;
import com.opera.android.browser.OpenUrlOperation;

public final class StaticClickAction implements View.OnClickListener {
    public final int code;

    public StaticClickAction(int code) {
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 1:
                OpenUrlOperation.openFromSettings(view.getContext().getString(R.string.flow_learn_more_url));
                break;
            default:
                break;
        }
    }
}
