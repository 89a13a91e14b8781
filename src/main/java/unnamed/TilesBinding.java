/*
 * Typed holder for the main menu's tiles section, filled by MainMenuBinding.bind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.opera.android.mainmenu.MainMenuTileLayout;

/**
 * Every view reference is final and non-null and is set only in the constructor, so a changed
 * layout needs a new instance rather than an update.
 */
public final class TilesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MainMenuTileLayout aiAssistantTile;

  /**
   * A Space, not a tile, so code that walks the tile fields must leave this and
   * flowTileSpacingOfflinePageOrWalletTile out.
   */
  @NonNull
  public final Space aiAssistantTileSpacingFlowOrOfflinePageTile;

  @NonNull
  public final MainMenuTileLayout bookmarksTile;

  @NonNull
  public final MainMenuTileLayout downloadsTile;

  /**
   * firstRow, lastRow and shortcuts are the three LinearLayout groups. Which tiles each holds is
   * not recorded in this class.
   */
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final MainMenuTileLayout flowOrOfflinePageTile;

  @NonNull
  public final MainMenuTileLayout flowTile;

  @NonNull
  public final Space flowTileSpacingOfflinePageOrWalletTile;

  @NonNull
  public final MainMenuTileLayout historyTile;

  @NonNull
  public final LinearLayout lastRow;

  @NonNull
  public final MainMenuTileLayout offlinePageOrWalletTile;

  @NonNull
  public final LinearLayout shortcuts;

  @NonNull
  public final MainMenuTileLayout updateTile;

  @NonNull
  public final MainMenuTileLayout walletOrOfflinePageTile;

  /**
   * Parameters follow the field order, which is alphabetical after rootView. Many share a type,
   * such as MainMenuTileLayout or Space, so swapping two arguments still compiles and binds the
   * wrong view.
   */
  public TilesBinding(@NonNull RelativeLayout rootView, @NonNull MainMenuTileLayout aiAssistantTile, @NonNull Space aiAssistantTileSpacingFlowOrOfflinePageTile, @NonNull MainMenuTileLayout bookmarksTile, @NonNull MainMenuTileLayout downloadsTile, @NonNull LinearLayout firstRow, @NonNull MainMenuTileLayout flowOrOfflinePageTile, @NonNull MainMenuTileLayout flowTile, @NonNull Space flowTileSpacingOfflinePageOrWalletTile, @NonNull MainMenuTileLayout historyTile, @NonNull LinearLayout lastRow, @NonNull MainMenuTileLayout offlinePageOrWalletTile, @NonNull LinearLayout shortcuts, @NonNull MainMenuTileLayout updateTile, @NonNull MainMenuTileLayout walletOrOfflinePageTile) {
    this.rootView = rootView;
    this.aiAssistantTile = aiAssistantTile;
    this.aiAssistantTileSpacingFlowOrOfflinePageTile = aiAssistantTileSpacingFlowOrOfflinePageTile;
    this.bookmarksTile = bookmarksTile;
    this.downloadsTile = downloadsTile;
    this.firstRow = firstRow;
    this.flowOrOfflinePageTile = flowOrOfflinePageTile;
    this.flowTile = flowTile;
    this.flowTileSpacingOfflinePageOrWalletTile = flowTileSpacingOfflinePageOrWalletTile;
    this.historyTile = historyTile;
    this.lastRow = lastRow;
    this.offlinePageOrWalletTile = offlinePageOrWalletTile;
    this.shortcuts = shortcuts;
    this.updateTile = updateTile;
    this.walletOrOfflinePageTile = walletOrOfflinePageTile;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same RelativeLayout that was passed as rootView.
    return rootView;
  }
}
