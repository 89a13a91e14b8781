/*
 * The About entry's title: the about heading with the app's name.
 */
package unnamed;

import android.content.Context;

import com.browser.opera.R;

import kotlin.jvm.functions.Function1;

public final class AboutTitleFactory implements Function1<Object, Object> {
    @Override
    public Object invoke(Object context) {
        Context c = (Context) context;
        return c.getString(R.string.settings_about_heading, c.getString(R.string.app_name_title));
    }
}
