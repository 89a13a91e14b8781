/*
 * Typed holder for the main menu's toggles section; it has no child that the code reads.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TogglesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TogglesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TogglesBinding bind(@NonNull View rootView) {
    return new TogglesBinding((LinearLayout) rootView);
  }
}
