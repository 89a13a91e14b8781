/*
 * Robolectric tests that check how a theme change reaches open screens and the listeners that
 * recolour views. The first test drives a full BrowserActivity through TestScreens to the data
 * savings screen, changes the "app_theme" setting and checks that the same fragment stays current
 * while its view and the main menu are rebuilt with new colours; it then goes back and opens the
 * ad blocking screen. The other two tests attach SwitchClickListener and DispatchingClickListener
 * instances of several kinds through themeChange and check each target's colour, visibility,
 * system UI flags or render count.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.*;

import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.bar.*;
import com.opera.android.custom_views.BottomIndicatorButtonGroup;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.datasavings.DataSavingsFragment;
import com.opera.android.tabui.TabGalleryController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ThemeUpdatesTest {
    /**
     * LINE is the graph line colour expected under AppTheme; FILL below has the same RGB part with
     * alpha 0x66 in place of 0xFF.
     */
    private static final int LINE = 0xFF1E88E5;
    private static final int FILL = 0x661E88E5;

    /** A theme pick recolours the open graphs of the data savings and ad blocking screens in place. */
    @Test
    public void screensRecolourTheirGraphs() {
        // setup() takes the activity through create, start and resume, so the main menu and
        // fragment container exist before TestScreens clicks anything.
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsManager settings = OperaApplication.get(activity).getSettingsManager();
        DataSavingsFragment savings = (DataSavingsFragment) TestScreens.openSettingsRow(activity, "Data savings");
        // Both references are taken before the theme changes so that identity can be compared
        // afterwards.
        View menu = activity.mainMenu.getRoot();
        View screen = savings.requireView();
        settings.setInt(1, "app_theme");
        // Idling runs whatever the setting change posted to the main thread before the assertions
        // read the result.
        ShadowLooper.idleMainLooper();
        // The same fragment stays current while its view and the menu root differ, so the screen
        // is rebuilt in place rather than replaced.
        assertSame(savings, TestScreens.current(activity));
        assertNotSame(menu, activity.mainMenu.getRoot());
        assertNotSame(screen, savings.requireView());
        assertEquals(0xFF121212, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        // Line and fill share their RGB part, and the fill again has alpha 0x66, the same relation
        // as LINE and FILL.
        assertEquals(0xFF90CAF9, savings.binding.savingsGraph.lineColor);
        assertEquals(0x6690CAF9, savings.binding.savingsGraph.fillPaint.getColor());

        // Each back press is followed by idling so the pop finishes before the next step;
        // openPrivacyRow then starts again from the main menu's settings icon.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        AdBlockingFragment adBlocking = (AdBlockingFragment) TestScreens.openPrivacyRow(activity, "Block ads");
        settings.setInt(0, "app_theme");
        // No idle follows setInt here, so the fill colour must already be FILL when setInt
        // returns.
        assertEquals(FILL, adBlocking.binding.usageGraph.fillColor);
    }

    /**
     * Attaches the listener and notifies once, so the listener's first run happens inside this
     * call; later notifyThemeChanged calls on the same view reuse this attachment.
     */
    private static void themeChange(View view, ThemeObserver.Listener listener) {
        ViewUtils.attachListener(view, listener);
        ThemeObserver.notifyThemeChanged(view);
    }

    /** SwitchClickListener's kinds recolour their targets; kinds without a target skip. */
    @Test
    public void switchClickListenerKinds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is set so colours and attributes such as colorAccent resolve from it
        // rather than from the platform default.
        activity.setTheme(com.browser.opera.R.style.AppTheme);

        DataSavingsView panel = new DataSavingsView(activity);
        themeChange(panel, new SwitchClickListener(panel, 12));
        assertEquals(LINE, panel.binding.graph.lineColor);

        BottomIndicatorButtonGroup group = new BottomIndicatorButtonGroup(activity, null);
        themeChange(group, new SwitchClickListener(group, 4));
        // The expected colour is read from the same theme attribute, so the check follows whatever
        // colorAccent the theme defines.
        assertEquals(ThemeAttributes.getColor(com.browser.opera.R.attr.colorAccent, activity), group.indicatorPaint.getColor());

        TabletAppbar appbar = new TabletAppbar(activity, null);
        themeChange(appbar, new SwitchClickListener(appbar, 2));
        assertEquals(0xFFEEEEEE, appbar.painter.backgroundColor);

        ToolbarFragment fragment = new ToolbarFragment();
        View plain = new View(activity);
        // This notification runs while statusBarLayout is still null; the test passes only if the
        // listener returns without throwing.
        themeChange(plain, new SwitchClickListener(fragment, 15));
        fragment.statusBarLayout = new StatusBarDrawingFrameLayout(activity, null);
        // Kind 0 is attached to an unrelated view, so the fragment's status bar is reached through
        // the listener's own reference.
        themeChange(new View(activity), new SwitchClickListener(fragment, 0));
        assertEquals(0xFFE0E0E0, fragment.statusBarLayout.statusBarColor);

        OmniBar omniBar = new OmniBar(activity, null);
        OmniButtonView reload = new OmniButtonView(activity, null);
        omniBar.addView(reload);
        // The reload button is registered in the controller's map so the kind 1 listener can find
        // it and hide it.
        omniBar.buttonController.buttons.put("reload", new OmniButtonHolder(reload, true));
        themeChange(omniBar, new SwitchClickListener(omniBar, 1));
        assertEquals(View.GONE, reload.getVisibility());

        ThemedDialog dialog = new ThemedDialog(activity);
        // Showing the dialog creates its window, whose decor view holds the flags checked below.
        dialog.show();
        View decor = dialog.getWindow().getDecorView();
        decor.setSystemUiVisibility(0x0100);
        themeChange(new View(activity), new SwitchClickListener(dialog, 99));
        // The starting bit 0x0100 is kept and 0x2000 is added, giving 0x2100.
        assertEquals(0x2100, decor.getSystemUiVisibility());
    }

    /** DispatchingClickListener's kinds; wrong view or render mode does nothing. */
    @Test
    public void dispatchingClickListenerKinds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.browser.opera.R.style.AppTheme);

        BottomBar bar = new BottomBar(activity, null);
        themeChange(bar, new DispatchingClickListener(bar, 0));
        // The bar's background fill holds a ColorStateList; only its default colour is checked.
        assertEquals(0xFFF5F5F5, bar.backgroundFill.getColor().getDefaultColor());

        ColorItemAdapter.ItemHolder holder = new ColorItemAdapter.ItemHolder(new TextView(activity));
        // The first notification runs before colorListener is set; the one-element array lets the
        // lambda hand its value back for the second notification.
        themeChange(holder.itemView, new DispatchingClickListener(holder, 3));
        int[] received = {0};
        holder.colorListener = color -> received[0] = color;
        ThemeObserver.notifyThemeChanged(holder.itemView);
        assertEquals(0x61000000, received[0]);

        ColorDrawable drawable = new ColorDrawable(0xFF000000);
        StylingImageView icon = new StylingImageView(activity, null);
        // The same drawable goes to a StylingImageView and to a plain ImageView; only the first
        // ends up with a drawable, so kind 5 depends on the view's type.
        themeChange(icon, new DispatchingClickListener(drawable, 5));
        assertTrue(icon.getDrawable() != null);
        ImageView plainIcon = new ImageView(activity);
        themeChange(plainIcon, new DispatchingClickListener(drawable, 5));
        assertNull(plainIcon.getDrawable());

        int[] renders = {0};
        // The anonymous subclass counts requestRender calls instead of rendering.
        GLSurfaceView surface = new GLSurfaceView(activity) {
            @Override
            public void requestRender() {
                renders[0]++;
            }
        };
        TabGalleryController gallery = new TabGalleryController(surface, 1);
        FrameLayout galleryView = new FrameLayout(activity);
        themeChange(galleryView, new DispatchingClickListener(gallery, 6));
        // As constructed, the controller requests no render on a theme change; after renderMode
        // becomes 2, one notification gives exactly one render.
        assertEquals(0, renders[0]);
        gallery.renderMode = 2;
        ThemeObserver.notifyThemeChanged(galleryView);
        assertEquals(1, renders[0]);
    }
}
