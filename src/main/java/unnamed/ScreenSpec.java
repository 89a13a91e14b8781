/*
 * The screen a settings entry opens: factory makes it, given the settings screen when that is a
 * hostType (else null).
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public final class ScreenSpec<T> {
    @NonNull
    public final Class<T> hostType;
    @NonNull
    public final Function1 factory;

    public ScreenSpec(@NonNull Class<T> hostType, @NonNull Function1 factory) {
        this.hostType = hostType;
        this.factory = factory;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Fragment create(@Nullable Object host) {
        return (Fragment) factory.invoke(hostType.isInstance(host) ? host : null);
    }
}
