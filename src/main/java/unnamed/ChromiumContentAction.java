/*
 * An action on a tab's page, chosen by kind: 1 opens the page's blocked popups.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.browser.chromium.ChromiumContent;

public final class ChromiumContentAction implements Runnable {
    @NonNull
    private final ChromiumContent content;
    private final int kind;

    public ChromiumContentAction(@NonNull ChromiumContent content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                content.showBlockedPopups();
                break;
        }
    }
}
