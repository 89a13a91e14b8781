package com.opera.android;

import static org.junit.Assert.*;

import android.graphics.*;
import android.view.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;
import java.io.FileOutputStream;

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
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "main_menu.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
