/*
 * Typed holder for the main menu's header section, filled by MainMenuBinding.bind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.opera.android.custom_views.FadingTextView;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingTextView;

/**
 * Groups the views of the main menu's header: the avatar (itself a binding), display name and
 * username, the exit button with its progress spinner, and the settings button. It also holds the
 * sync and VPN Pro chips and the title and tools containers. The constructor assigns every field
 * once from views the caller already has, and getRoot returns the header's LinearLayout.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as its own binding rather than a view, so the avatar's parts are reached through this
   * field.
   */
  @NonNull
  public final AvatarBinding avatar;

  @NonNull
  public final StylingTextView displayName;

  @NonNull
  public final StylingImageButton exitIcon;

  @NonNull
  public final CircularProgressIndicator exitSpinner;

  @NonNull
  public final StylingImageButton settingsIcon;

  @NonNull
  public final Chip syncChip;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final LinearLayout toolsContainer;

  @NonNull
  public final FadingTextView username;

  @NonNull
  public final Chip vpnProChip;

  /**
   * Argument order must match exactly: two StylingImageButtons, two Chips and three LinearLayouts
   * share types, so a swap compiles and binds the wrong view.
   */
  public HeaderBinding(@NonNull LinearLayout rootView, @NonNull AvatarBinding avatar, @NonNull StylingTextView displayName, @NonNull StylingImageButton exitIcon, @NonNull CircularProgressIndicator exitSpinner, @NonNull StylingImageButton settingsIcon, @NonNull Chip syncChip, @NonNull LinearLayout titleContainer, @NonNull LinearLayout toolsContainer, @NonNull FadingTextView username, @NonNull Chip vpnProChip) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.displayName = displayName;
    this.exitIcon = exitIcon;
    this.exitSpinner = exitSpinner;
    this.settingsIcon = settingsIcon;
    this.syncChip = syncChip;
    this.titleContainer = titleContainer;
    this.toolsContainer = toolsContainer;
    this.username = username;
    this.vpnProChip = vpnProChip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
