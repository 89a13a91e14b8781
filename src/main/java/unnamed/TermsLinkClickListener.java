/*
 * Clickable text span that opens one of three legal pages in a full-screen web page, chosen by the
 * action code given at construction, then runs an optional completion callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.FullscreenWebActivity;

public final class TermsLinkClickListener extends LinkClickSpan {
    @NonNull
    public final int action;
    public final Runnable onComplete;

    public TermsLinkClickListener(@NonNull int action, @NonNull Context context, Runnable onComplete) {
        super(context);
        this.action = action;
        this.onComplete = onComplete;
    }

    @Override
    public final void onClick(@NonNull View view) {
        // The action is mapped to its ordinal; an ordinal outside 0 to 2 opens no page but still
        // reaches onComplete below.
        switch (IntEnums.ordinalOf(action)) {
            case 0:
                FullscreenWebActivity.showPage(view.getContext(), "https://www.vendor.example/eula/mobile",
                        R.string.settings_eula_caption, false);
                break;
            case 1:
                FullscreenWebActivity.showPage(view.getContext(), "https://www.vendor.example/privacy",
                        R.string.settings_privacy_statement_button, false);
                break;
            case 2:
                FullscreenWebActivity.showPage(view.getContext(), "https://www.vendor.example/terms",
                        R.string.sync_tos_link, false);
                break;
        }
        // onComplete may be null, in which case nothing runs after the page is opened.
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
