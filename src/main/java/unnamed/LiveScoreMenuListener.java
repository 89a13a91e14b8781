/*
 * Drives the popup menu for a live score item: it inflates live_score_menu when the menu is
 * created and sends clicks on its view-more and hide entries to LiveScoreController.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.PopupMenuDelegate;
import com.opera.android.live_score.LiveScoreController;

public final class LiveScoreMenuListener extends PopupMenuDelegate {

    @NonNull
    public final LiveScoreController liveScoreHandler;

    public LiveScoreMenuListener(@NonNull LiveScoreController liveScoreHandler) {
        this.liveScoreHandler = liveScoreHandler;
    }

    @Override
    public final void onCreateMenu(@NonNull OptionsMenu menu, @NonNull View anchor) {
        menu.inflate(R.menu.live_score_menu);
    }

    @Override
    public final boolean onMenuItemClick(@NonNull MenuItem item) {
        // Handled ids return true to consume the click, and any other id returns false so the
        // click is left for other handlers.
        if (item.getItemId() == R.id.live_score_menu_view_more) {
            liveScoreHandler.viewMore();
            return true;
        }
        if (item.getItemId() == R.id.live_score_menu_hide) {
            liveScoreHandler.hide();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onLongClick(@NonNull View anchor) {
        // Long presses are never consumed here.
        return false;
    }
}
