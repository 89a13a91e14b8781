/*
 * Typed holder for the main menu's settings section, filled by MainMenuBinding.bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.opera.android.widget.MenuSettingsListItem;

/**
 * Stores the settings section's views without inflating or looking them up; getRoot returns the
 * LinearLayout that holds them.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ViewStub replaces itself in its parent when inflated. After that, this field still points to
   * the stub, not to the inflated view.
   */
  @NonNull
  public final ViewStub premiumPromoBottomStub;

  @NonNull
  public final ViewStub premiumPromoTopStub;

  @NonNull
  public final MenuSettingsListItem settingsAddresses;

  @NonNull
  public final MenuSettingsListItem settingsAppearance;

  @NonNull
  public final MenuSettingsListItem settingsCards;

  @NonNull
  public final MenuSettingsListItem settingsPassword;

  @NonNull
  public final MenuSettingsListItem settingsSyncAndBackup;

  /**
   * The two ViewStub arguments share a type, and so do the five MenuSettingsListItem arguments.
   * Swapping two of them, such as addresses and cards, still compiles and binds the wrong row, so
   * keep the field order.
   */
  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull ViewStub premiumPromoBottomStub, @NonNull ViewStub premiumPromoTopStub, @NonNull MenuSettingsListItem settingsAddresses, @NonNull MenuSettingsListItem settingsAppearance, @NonNull MenuSettingsListItem settingsCards, @NonNull MenuSettingsListItem settingsPassword, @NonNull MenuSettingsListItem settingsSyncAndBackup) {
    this.rootView = rootView;
    this.premiumPromoBottomStub = premiumPromoBottomStub;
    this.premiumPromoTopStub = premiumPromoTopStub;
    this.settingsAddresses = settingsAddresses;
    this.settingsAppearance = settingsAppearance;
    this.settingsCards = settingsCards;
    this.settingsPassword = settingsPassword;
    this.settingsSyncAndBackup = settingsSyncAndBackup;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout the constructor got; the binding adds no wrapper.
    return rootView;
  }
}
