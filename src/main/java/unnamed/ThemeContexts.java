/*
 * Contexts themed from the theme's attributes.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;

import com.browser.opera.R;

public final class ThemeContexts {
    private ThemeContexts() {
    }

    public static final class AttrContext extends ContextThemeWrapper {
        public AttrContext(@NonNull Context base, int attr) {
            // The style is resolved from the base context's theme before the wrapper exists, which
            // is why resolveStyle is static.
            super(base, resolveStyle(base, attr));
        }

        private static int resolveStyle(Context base, int attr) {
            TypedValue value = new TypedValue();
            // Falls back to the app's main theme when the attribute is missing from the base
            // theme.
            return base.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : R.style.AppTheme;
        }
    }
}
