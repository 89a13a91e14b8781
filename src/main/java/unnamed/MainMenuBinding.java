/*
 * Builds a typed holder for the main menu layout from an already inflated root view. `bind` looks
 * up the four sections (header, settings, tiles, toggles) under the root in that order, and for
 * the first three it also looks up every required child under that section's own view. Any missing
 * view stops binding with a `NullPointerException` naming the missing resource id. The resulting
 * object only holds references. Callers reach the views through its fields, and `getRoot()` returns the
 * root.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.opera.android.custom_views.CircleImageView;
import com.opera.android.custom_views.FadingTextView;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.mainmenu.MainMenuTileLayout;
import com.opera.android.widget.MenuSettingsListItem;

/**
 * Every field is final and set once by the constructor. Instances are normally produced by `bind`,
 * which guarantees that every section and child view was found before construction.
 */
public final class MainMenuBinding implements ViewBinding {
  /**
   * Root of the menu layout. `bind` casts the view it receives to `LinearLayout`, so a root of
   * another type fails there with a `ClassCastException`.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final SettingsBinding settings;

  @NonNull
  public final TilesBinding tiles;

  @NonNull
  public final TogglesBinding toggles;

  /**
   * Stores the given references without checking them. Only `bind` verifies that the views exist.
   */
  public MainMenuBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header,
      @NonNull SettingsBinding settings, @NonNull TilesBinding tiles,
      @NonNull TogglesBinding toggles) {
    this.rootView = rootView;
    this.header = header;
    this.settings = settings;
    this.tiles = tiles;
    this.toggles = toggles;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    // Each section reports a missing child view with the resources of its own parent view.
    int id;
    // Leaving this block with a break means a top-level section was not found. Execution then
    // jumps to the throw after the block, using whatever `id` was last assigned. For example, if
    // header and settings are found but tiles is not, `id` is `R.id.tiles` and the message names
    // that resource.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding headerBinding;
      // Reaching the end of `missingHeaderId` normally is impossible, because the success path
      // breaks out of `headerFound`. Falling out of `missingHeaderId` therefore always leads to
      // the throw for a missing header child.
      headerFound: {
        // Records the header child currently being looked up. It is reported against the header
        // view's resources if that child is missing.
        int headerId;
        missingHeaderId: {
          headerId = R.id.avatar;
          View avatar = ViewBindings.findChildViewById(header, headerId);
          if (avatar == null) {
            break missingHeaderId;
          }
          // The avatar image is looked up inside the avatar view, not the header. A miss here
          // throws immediately with the avatar's resources instead of breaking to the header's
          // shared throw.
          CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(avatar, R.id.avatar_image);
          if (avatarImage == null) {
            String missingAvatarId = avatar.getResources().getResourceName(R.id.avatar_image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingAvatarId));
          }
          // The avatar view is cast to `FrameLayout`, so the layout must declare it as one.
          AvatarBinding avatarBinding = new AvatarBinding((FrameLayout) avatar, avatarImage);

          headerId = R.id.displayName;
          StylingTextView displayName = (StylingTextView) ViewBindings.findChildViewById(header, headerId);
          if (displayName == null) {
            break missingHeaderId;
          }

          headerId = R.id.exit_icon;
          StylingImageButton exitIcon = (StylingImageButton) ViewBindings.findChildViewById(header, headerId);
          if (exitIcon == null) {
            break missingHeaderId;
          }

          headerId = R.id.exit_spinner;
          CircularProgressIndicator exitSpinner = (CircularProgressIndicator) ViewBindings.findChildViewById(header, headerId);
          if (exitSpinner == null) {
            break missingHeaderId;
          }

          headerId = R.id.settings_icon;
          StylingImageButton settingsIcon = (StylingImageButton) ViewBindings.findChildViewById(header, headerId);
          if (settingsIcon == null) {
            break missingHeaderId;
          }

          headerId = R.id.sync_chip;
          Chip syncChip = (Chip) ViewBindings.findChildViewById(header, headerId);
          if (syncChip == null) {
            break missingHeaderId;
          }

          headerId = R.id.title_container;
          LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(header, headerId);
          if (titleContainer == null) {
            break missingHeaderId;
          }

          headerId = R.id.tools_container;
          LinearLayout toolsContainer = (LinearLayout) ViewBindings.findChildViewById(header, headerId);
          if (toolsContainer == null) {
            break missingHeaderId;
          }

          headerId = R.id.username;
          FadingTextView username = (FadingTextView) ViewBindings.findChildViewById(header, headerId);
          if (username == null) {
            break missingHeaderId;
          }

          headerId = R.id.vpn_pro_chip;
          Chip vpnProChip = (Chip) ViewBindings.findChildViewById(header, headerId);
          if (vpnProChip == null) {
            break missingHeaderId;
          }

          // Reached only after all ten header children were found. The header view itself is cast
          // to `LinearLayout`.
          headerBinding = new HeaderBinding((LinearLayout) header, avatarBinding, displayName,
              exitIcon, exitSpinner, settingsIcon, syncChip, titleContainer, toolsContainer,
              username, vpnProChip);
          // Skips the header's missing-child throw, so binding continues with the settings
          // section.
          break headerFound;
        }
        // Reached only by a break from `missingHeaderId`. `headerId` still holds the id that
        // failed, e.g. `R.id.sync_chip` if every view before the sync chip was found.
        String missingHeaderId = header.getResources().getResourceName(headerId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingHeaderId));
      }

      id = R.id.settings;
      View settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }
      SettingsBinding settingsBinding;
      settingsFound: {
        int settingsId;
        missingSettingsId: {
          // The two premium promo entries are required as `ViewStub` instances, so they are bound
          // before any inflation replaces them.
          settingsId = R.id.premium_promo_bottom_stub;
          ViewStub premiumPromoBottomStub = (ViewStub) ViewBindings.findChildViewById(settings, settingsId);
          if (premiumPromoBottomStub == null) {
            break missingSettingsId;
          }

          settingsId = R.id.premium_promo_top_stub;
          ViewStub premiumPromoTopStub = (ViewStub) ViewBindings.findChildViewById(settings, settingsId);
          if (premiumPromoTopStub == null) {
            break missingSettingsId;
          }

          settingsId = R.id.settings_addresses;
          MenuSettingsListItem settingsAddresses = (MenuSettingsListItem) ViewBindings.findChildViewById(settings, settingsId);
          if (settingsAddresses == null) {
            break missingSettingsId;
          }

          settingsId = R.id.settings_appearance;
          MenuSettingsListItem settingsAppearance = (MenuSettingsListItem) ViewBindings.findChildViewById(settings, settingsId);
          if (settingsAppearance == null) {
            break missingSettingsId;
          }

          settingsId = R.id.settings_cards;
          MenuSettingsListItem settingsCards = (MenuSettingsListItem) ViewBindings.findChildViewById(settings, settingsId);
          if (settingsCards == null) {
            break missingSettingsId;
          }

          settingsId = R.id.settings_password;
          MenuSettingsListItem settingsPassword = (MenuSettingsListItem) ViewBindings.findChildViewById(settings, settingsId);
          if (settingsPassword == null) {
            break missingSettingsId;
          }

          settingsId = R.id.settings_sync_and_backup;
          MenuSettingsListItem settingsSyncAndBackup =
              (MenuSettingsListItem) ViewBindings.findChildViewById(settings, settingsId);
          if (settingsSyncAndBackup == null) {
            break missingSettingsId;
          }

          // Built only when all seven settings children exist. The settings view must be a
          // `LinearLayout`.
          settingsBinding = new SettingsBinding((LinearLayout) settings, premiumPromoBottomStub,
              premiumPromoTopStub, settingsAddresses, settingsAppearance, settingsCards,
              settingsPassword, settingsSyncAndBackup);
          break settingsFound;
        }
        // `settingsId` is the first settings child that was not found, resolved through the
        // settings view's own resources.
        String missingSettingsId = settings.getResources().getResourceName(settingsId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingSettingsId));
      }

      id = R.id.tiles;
      View tiles = ViewBindings.findChildViewById(rootView, id);
      if (tiles == null) {
        break missingId;
      }
      TilesBinding tilesBinding;
      tilesFound: {
        int tilesId;
        missingTilesId: {
          // Fourteen tile views are required. The two `Space` entries and the row and shortcut
          // containers are checked just like the tiles themselves.
          tilesId = R.id.ai_assistant_tile;
          MainMenuTileLayout aiAssistantTile = (MainMenuTileLayout) ViewBindings.findChildViewById(tiles, tilesId);
          if (aiAssistantTile == null) {
            break missingTilesId;
          }

          tilesId = R.id.ai_assistant_tile_spacing_flow_or_offline_page_tile;
          Space aiAssistantTileSpacingFlowOrOfflinePageTile = (Space) ViewBindings.findChildViewById(tiles, tilesId);
          if (aiAssistantTileSpacingFlowOrOfflinePageTile == null) {
            break missingTilesId;
          }

          tilesId = R.id.bookmarks_tile;
          MainMenuTileLayout bookmarksTile = (MainMenuTileLayout) ViewBindings.findChildViewById(tiles, tilesId);
          if (bookmarksTile == null) {
            break missingTilesId;
          }

          tilesId = R.id.downloads_tile;
          MainMenuTileLayout downloadsTile = (MainMenuTileLayout) ViewBindings.findChildViewById(tiles, tilesId);
          if (downloadsTile == null) {
            break missingTilesId;
          }

          tilesId = R.id.first_row;
          LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(tiles, tilesId);
          if (firstRow == null) {
            break missingTilesId;
          }

          tilesId = R.id.flow_or_offline_page_tile;
          MainMenuTileLayout flowOrOfflinePageTile = (MainMenuTileLayout) ViewBindings.findChildViewById(tiles, tilesId);
          if (flowOrOfflinePageTile == null) {
            break missingTilesId;
          }

          tilesId = R.id.flow_tile;
          MainMenuTileLayout flowTile = (MainMenuTileLayout) ViewBindings.findChildViewById(tiles, tilesId);
          if (flowTile == null) {
            break missingTilesId;
          }

          tilesId = R.id.flow_tile_spacing_offline_page_or_wallet_tile;
          Space flowTileSpacingOfflinePageOrWalletTile = (Space) ViewBindings.findChildViewById(tiles, tilesId);
          if (flowTileSpacingOfflinePageOrWalletTile == null) {
            break missingTilesId;
          }

          tilesId = R.id.history_tile;
          MainMenuTileLayout historyTile = (MainMenuTileLayout) ViewBindings.findChildViewById(tiles, tilesId);
          if (historyTile == null) {
            break missingTilesId;
          }

          tilesId = R.id.last_row;
          LinearLayout lastRow = (LinearLayout) ViewBindings.findChildViewById(tiles, tilesId);
          if (lastRow == null) {
            break missingTilesId;
          }

          tilesId = R.id.offline_page_or_wallet_tile;
          MainMenuTileLayout offlinePageOrWalletTile = (MainMenuTileLayout) ViewBindings.findChildViewById(tiles, tilesId);
          if (offlinePageOrWalletTile == null) {
            break missingTilesId;
          }

          tilesId = R.id.shortcuts;
          LinearLayout shortcuts = (LinearLayout) ViewBindings.findChildViewById(tiles, tilesId);
          if (shortcuts == null) {
            break missingTilesId;
          }

          tilesId = R.id.update_tile;
          MainMenuTileLayout updateTile = (MainMenuTileLayout) ViewBindings.findChildViewById(tiles, tilesId);
          if (updateTile == null) {
            break missingTilesId;
          }

          tilesId = R.id.wallet_or_offline_page_tile;
          MainMenuTileLayout walletOrOfflinePageTile = (MainMenuTileLayout) ViewBindings.findChildViewById(tiles, tilesId);
          if (walletOrOfflinePageTile == null) {
            break missingTilesId;
          }

          // The tiles section is cast to `RelativeLayout`, unlike the other sections, which are
          // `LinearLayout`.
          tilesBinding = new TilesBinding((RelativeLayout) tiles, aiAssistantTile,
              aiAssistantTileSpacingFlowOrOfflinePageTile, bookmarksTile, downloadsTile, firstRow,
              flowOrOfflinePageTile, flowTile, flowTileSpacingOfflinePageOrWalletTile, historyTile,
              lastRow, offlinePageOrWalletTile, shortcuts, updateTile, walletOrOfflinePageTile);
          break tilesFound;
        }
        // `tilesId` names the first tile child found missing. For example, if only `last_row` is
        // absent, every earlier lookup succeeds and this resolves `R.id.last_row`.
        String missingTilesId = tiles.getResources().getResourceName(tilesId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingTilesId));
      }

      id = R.id.toggles;
      View toggles = ViewBindings.findChildViewById(rootView, id);
      if (toggles == null) {
        break missingId;
      }
      // Unlike the other sections, the toggles' children are bound by `TogglesBinding.bind` and
      // not checked inline here.
      TogglesBinding togglesBinding = TogglesBinding.bind(toggles);

      // Reached only when all four sections were bound. The root must be a `LinearLayout`.
      return new MainMenuBinding((LinearLayout) rootView, headerBinding, settingsBinding,
          tilesBinding, togglesBinding);
    }
    // Reached only through a break from `missingId`, so `id` is always the section whose lookup
    // just came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
