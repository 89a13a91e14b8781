/*
 * Makes the About screen for the settings screen it is opened from.
 */
package unnamed;

import com.opera.android.settings.AboutOperaFragment;

import kotlin.jvm.functions.Function1;

public final class AboutFragmentFactory implements Function1<Object, Object> {
    @Override
    public Object invoke(Object host) {
        return new AboutOperaFragment((SettingsHost) host);
    }
}
