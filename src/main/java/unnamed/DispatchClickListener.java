/*
 * Routes a view click to one of several handlers chosen by the action code fixed at construction.
 * The target and extra objects are cast to whatever types that case expects, so a mismatched pair
 * fails with ClassCastException only when the view is clicked. Action 0 runs the shared popup menu
 * code after the switch. Any code outside 0 to 6 removes a favorite wallpaper.
 */
package unnamed;

import android.view.View;

import com.browser.opera.R;
import com.opera.android.PopupMenuHost;
import com.opera.android.browser.chromium.contextmenu.ContextMenuPopup;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;
import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.ChoiceListAdapter;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.StringListAdapter;
import com.opera.android.settings.vpn.VpnListAdapter;
import com.opera.android.wallpaper.Wallpaper;

public final class DispatchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;

    /**
     * The argument order is target, action, extra, which differs from the field order; because the
     * fields are final, one listener always performs the same action.
     */
    public DispatchClickListener(Object target, int action, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Any action other than 0 to 6 lands here: the wallpaper's id is removed from the
            // controller's favorites, a snackbar confirms it, and the item is dismissed.
            default: {
                FavoriteWallpaperItem wallpaperItem = (FavoriteWallpaperItem)this.target;
                Wallpaper wallpaper = (Wallpaper)this.extra;
                WallpaperController controller = wallpaperItem.controller;
                controller.store.removeFavorite(wallpaper.getId());
                controller.snackbars.show(new SnackbarMessage(R.string.wallpaper_removed_from_favorites, 2500));
                wallpaperItem.dismiss();
                return;
            }
            case 6: {
                VpnListAdapter.ItemViewHolder holder = (VpnListAdapter.ItemViewHolder)this.target;
                VpnPostInstallNotification vpnPostInstallNotification = (VpnPostInstallNotification)this.extra;
                holder.callback.onNotificationSelected(vpnPostInstallNotification);
                return;
            }
            // The ad blocking switch uses state 3 for on, as AdBlockingFragment sets it, so a
            // click in state 3 turns blocking off and a click in any other state turns it on.
            case 5: {
                AdBlockingFragment fragment = (AdBlockingFragment)this.target;
                BigSwitchButton adBlockingSwitch = (BigSwitchButton)this.extra;
                int state = adBlockingSwitch.state;
                boolean enable = true;
                if (state == 3) {
                    enable = false;
                }
                // When blocking is unsupported, only an attempt to turn it on shows the
                // activation-failed dialog; turning it off does nothing, and the setting is never
                // written in either case.
                if (!fragment.adBlockSupported) {
                    if (enable) {
                        AdBlockAvailability.showActivationFailedDialog(fragment.requireContext(), new DialogAction(27), R.string.ad_block_activation_failed_dialog_title, R.string.ad_block_activation_failed_dialog_message);
                        return;
                    }
                    return;
                }
                SettingsManager settingsManager = fragment.settingsManager;
                settingsManager.setAdBlocking(enable);
                return;
            }
            // The adapter's listener receives the selected item's key, not the item itself.
            case 4: {
                StringListAdapter adapter = (StringListAdapter)this.target;
                StringListAdapter.Item option = (StringListAdapter.Item)this.extra;
                adapter.listener.onOptionSelected(option.key);
                return;
            }
            case 3: {
                ChoiceListAdapter adapter = (ChoiceListAdapter)this.target;
                ChoiceListAdapter.Item item = (ChoiceListAdapter.Item)this.extra;
                SettingValue value = item.value;
                // An item with a null value is ignored, and the adapter's callback is not called.
                if (value != null) {
                    ValueCallback resultHandler = (ValueCallback)adapter.callback;
                    resultHandler.onValueSelected(value);
                }
                return;
            }
            case 2: {
                Dismissible menu = (ContextMenuSheet)this.target;
                ContextAction item = (ContextAction)this.extra;
                // The sheet is dismissed before the action runs, so the action executes with the
                // view's context after the menu is gone.
                menu.dismiss();
                item.execute(view.getContext());
                return;
            }
            case 1: {
                View.OnClickListener listener = (View.OnClickListener)this.target;
                Dismissible popup = (ContextMenuPopup)this.extra;
                // The wrapped listener sees the clicked view first; the popup is dismissed only
                // after it returns.
                listener.onClick(view);
                popup.dismiss();
                return;
            }
            case 0: 
        }
        // Action 0 has no body of its own and drops through to here. The host's listener gets
        // ITEM_CLICK first, then the host is dismissed, and only then does the action run.
        PopupMenuHost host = (PopupMenuHost)this.target;
        ContextAction item = (ContextAction)this.extra;
        MenuEvent event = MenuEvent.ITEM_CLICK;
        host.listener.onMenuEvent(event);
        host.dismiss();
        item.execute(view.getContext());
    }
}
