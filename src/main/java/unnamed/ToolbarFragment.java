/*
 * A screen with a toolbar whose status bar takes the toolbar's colour.
 */
package unnamed;

import com.opera.android.ThemedStatusBarFragment;

public class ToolbarFragment extends ThemedStatusBarFragment {
}
