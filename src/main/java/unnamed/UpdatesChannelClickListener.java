/*
 * Click dispatcher holding a string; kind picks what a click does: 20 opens the page of the
 * update channel named by value (About's updates row).
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.browser.opera.R;
import com.opera.android.browser.OpenUrlOperation;

public final class UpdatesChannelClickListener implements View.OnClickListener {
    public final String value;
    public final int kind;

    public UpdatesChannelClickListener(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 20:
                OpenUrlOperation.openFromSettings(
                        v.getContext().getString(R.string.updates_channel_url, Uri.encode(value)));
                break;
            default:
                break;
        }
    }
}
