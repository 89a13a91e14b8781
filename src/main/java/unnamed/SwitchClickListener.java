/*
 * Pushes fresh theme colors or attributes into one UI object when the theme changes, choosing the
 * work by an integer kind fixed at construction. onThemeChanged casts the stored target to the
 * type its kind implies, then either reads theme attributes into that target and redraws, or hands
 * the call on to the target's own theme method. Target and kind are final and set together. A
 * mismatched pair fails with a ClassCastException on the first theme change, not when the listener
 * is built. Kinds 0 through 15 each have a case, and every other value, negative ones included,
 * takes the dialog branch.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.browser.opera.R;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.ThemedStatusBarFragment;
import com.opera.android.bar.OmniBar;
import com.opera.android.bar.OmniButtonController;
import com.opera.android.bar.OmniButtonHolder;
import com.opera.android.bar.OmniButtonView;
import com.opera.android.bar.TabletAppbar;
import com.opera.android.custom_views.ActionBarSearchView;
import com.opera.android.custom_views.BottomIndicatorButtonGroup;
import com.opera.android.custom_views.LineHeaderTextView;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.flow.FlowMessages;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.vpn.VpnSettingsItem;
import com.opera.android.widget.GraphView;

import java.util.Collection;

// Re-applies theme colors to the target selected by kind.
public final class SwitchClickListener implements ThemeObserver.Listener {
    /**
     * Object the chosen branch works on; its runtime type must match the type that the kind's case
     * casts it to.
     */
    public final Object target;
    /**
     * Picks the branch in onThemeChanged; 0 through 15 have their own cases, and any other value
     * is treated as a ThemedDialog.
     */
    public final int kind;

    public SwitchClickListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onThemeChanged(View view) {
        // The view argument is the view being observed. Some branches use it only for a Context or
        // to invalidate it, while others take the Context from the target instead.
        switch (this.kind) {
            case 15: {
                ToolbarFragment fragment = (ToolbarFragment) target;
                StatusBarDrawingFrameLayout statusBarLayout = fragment.statusBarLayout;
                // The fragment's status bar layout may be null, and then this branch does nothing.
                if (statusBarLayout != null) {
                    statusBarLayout.setStatusBarColor(
                            ThemeAttributes.getColor(R.attr.toolbarBgColor, fragment.requireContext()));
                }
                return;
            }
            case 14: {
                StylingImageView icon = ((IconListAdapter.ItemHolder) target).binding.icon;
                // ColorStateList.valueOf applies the same icon color to every state of the image.
                icon.setImageTint(ColorStateList.valueOf(ThemeColors.iconColor(icon.getContext())));
                return;
            }
            case 13: {
                ThemeObserver.Listener listener = ((VpnSettingsItem) target).themeListener;
                // Passes the call on to the settings item's own listener only when one is set, so
                // an item without a listener is skipped.
                if (listener != null) {
                    listener.onThemeChanged(view);
                }
                return;
            }
            case 12: {
                GraphView graph = ((DataSavingsView) target).binding.graph;
                Context context = graph.getContext();
                // Both colors fall back to black_12 when the theme lacks the attribute. The line
                // color is set and invalidated before the fill color is set and passed to
                // applyColors. DataSavingsGraphClickListener repeats this sequence, so a change
                // here should be matched there.
                graph.lineColor = ThemeAttributes.getColorOrDefault(context, R.attr.graphLineColor, R.color.black_12);
                graph.invalidate();
                graph.fillColor = ThemeAttributes.getColorOrDefault(context, R.attr.graphColor, R.color.black_12);
                graph.applyColors();
                return;
            }
            case 11: {
                SettingsAdapter.SettingHolder holder = (SettingsAdapter.SettingHolder) target;
                SettingsManager.Option option = holder.option;
                // Only holders that are bound to an option are rebound; update gets back the
                // item's current value, so the holder is redrawn with the same data under the new
                // theme.
                if (option != null) {
                    holder.update(option, holder.item.value);
                }
                return;
            }
            case 10: {
                ((ThemedSheet) target).updateColors();
                return;
            }
            case 9: {
                FlowMessages.MessageItem item = (FlowMessages.MessageItem) target;
                // A Paint holds a single color, so only the default color of the secondary state
                // list is used; the observed view is invalidated so the new color shows on its
                // next draw.
                int defaultColor = ThemeColors.secondaryColors(view.getContext()).getDefaultColor();
                item.paint.setColor(defaultColor);
                view.invalidate();
                return;
            }
            case 8: {
                ((ThemedLayout) target).applyTheme(view);
                return;
            }
            case 7: {
                LocationSuggestions.ItemHolder holder = (LocationSuggestions.ItemHolder) target;
                StylingImageView icon = holder.icon;
                Drawable drawable = AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_material_location_padless);
                // If the location drawable can't be loaded, the icon keeps whatever it already
                // showed.
                if (drawable != null) {
                    TypedArray typedArray = holder.root.getContext().obtainStyledAttributes(null, TintStyleable.ATTRS);
                    ColorStateList colorStateList;
                    try {
                        colorStateList = typedArray.getColorStateList(0);
                    } finally {
                        // Recycling in finally returns the TypedArray even when reading the color
                        // state list throws.
                        typedArray.recycle();
                    }
                    if (colorStateList != null) {
                        // mutate gives this drawable its own state, so the tint doesn't spread to
                        // other drawables loaded from the same resource.
                        drawable.mutate();
                        DrawableCompat.setTintList(drawable, colorStateList);
                    }
                    icon.setImageDrawable(drawable);
                }
                return;
            }
            case 6: {
                ((ThemedPopup) target).applyTheme();
                return;
            }
            case 5: {
                ((LineHeaderTextView) target).updateLineColor();
                return;
            }
            case 4: {
                BottomIndicatorButtonGroup group = (BottomIndicatorButtonGroup) target;
                // The indicator is drawn with this paint, so the group is invalidated to repaint
                // it in the new color.
                group.indicatorPaint.setColor(ThemeColors.indicatorColor(view.getContext()));
                group.invalidate();
                return;
            }
            case 3: {
                ActionBarSearchView.applyTheme((ActionBarSearchView) target, view);
                return;
            }
            case 2: {
                TabletAppbar appbar = (TabletAppbar) target;
                // All five colors are resolved before the painter is touched, then written
                // together and followed by a single invalidate of the painter's owner, so the
                // redraw sees a complete set.
                int containerColor = appbar.resolveColor(R.attr.colorSurfaceContainerHigh);
                int surfaceColor = appbar.resolveColor(R.attr.colorSurface);
                int backgroundColor = appbar.resolveColor(R.attr.appbarTabletBgColor);
                int shadowColor = appbar.resolveColor(R.attr.appbarDockedShadowColor);
                int separatorColor = appbar.resolveColor(R.attr.separatorColor);
                TabletAppbar.Painter painter = appbar.painter;
                painter.containerColor = containerColor;
                painter.surfaceColor = surfaceColor;
                painter.backgroundColor = backgroundColor;
                painter.shadowColor = shadowColor;
                painter.separatorColor = separatorColor;
                painter.owner.invalidate();
                return;
            }
            case 1: {
                OmniButtonController controller = ((OmniBar) target).buttonController;
                // Each registered button holder is refreshed from the controller's shared state,
                // then every OmniButtonView under the observed view is visited with a ViewActions
                // action.
                for (OmniButtonHolder holder : (Collection<OmniButtonHolder>) controller.buttons.values()) {
                    holder.update(controller.state);
                }
                ViewUtils.forEachViewOfType(view, OmniButtonView.class, new ViewActions(11));
                return;
            }
            // The statusBarColor attribute is resolved against the observed view's context, not
            // the fragment's.
            case 0: {
                ((ThemedStatusBarFragment) target).statusBarLayout
                        .setStatusBarColor(ThemeAttributes.getColor(R.attr.statusBarColor, view.getContext()));
                return;
            }
            default: {
                ThemedDialog dialog = (ThemedDialog) target;
                View decorView = dialog.getWindow().getDecorView();
                boolean light = ColorMath.isLight(dialog.getStatusBarColor(view));
                // A light status bar color sets the flag so the system draws dark icons; a dark
                // one clears just that bit with the complement mask. For example, visibility
                // 0x2100 with a dark color becomes 0x0100, and other flags stay as they were.
                int visibility = decorView.getSystemUiVisibility();
                decorView.setSystemUiVisibility((light ? visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
            }
        }
    }
}
