/*
 * Robolectric tests of the main activity's start. One test checks that the application and the
 * main menu come up, then draws the window into a PNG. The other checks that binding the main menu
 * layout with one required view removed throws a NullPointerException naming that view's resource
 * id.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.browser.opera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.MainMenuBinding;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserActivityTest {
    /** The start: the app comes up showing the main menu; a picture of it goes to target/. */
    @Test
    public void startShowsMainMenu() throws Exception {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof OperaApplication);
        assertEquals(View.VISIBLE, activity.mainMenu.getRoot().getVisibility());
        assertEquals("Appearance", activity.mainMenu.settings.settingsAppearance.getText().toString());

        View decor = activity.getWindow().getDecorView();
        // The native graphics mode makes the bitmap hold real drawn pixels. The target directory
        // must exist, or the file stream throws.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "main_menu.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void bindNamesTheMissingView() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        View menu = LayoutInflater.from(activity).inflate(R.layout.main_menu, null);
        // Removing the chip from its parent makes the lookup miss it. The expected message is the
        // format Views.require builds from the full resource name, package:id/name.
        View chip = menu.findViewById(R.id.sync_chip);
        ((ViewGroup) chip.getParent()).removeView(chip);
        try {
            MainMenuBinding.bind(menu);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.browser.opera:id/sync_chip", e.getMessage());
        }
    }
}
