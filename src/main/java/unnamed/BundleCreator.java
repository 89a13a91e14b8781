/*
 * Restores a state value from a Bundle; the code picks the type (4: DnsOptionsState).
 */
package unnamed;

import android.os.Bundle;

public final class BundleCreator {
    public final int code;

    public BundleCreator(int code) {
        this.code = code;
    }

    public BaseState fromBundle(Bundle bundle) {
        switch (code) {
            case 4:
                // FIELD_FIRST says whether the state was set explicitly, FIELD_SECOND its value.
                if (bundle.getBoolean(DnsOptionsState.FIELD_FIRST, false)) {
                    return new DnsOptionsState(bundle.getBoolean(DnsOptionsState.FIELD_SECOND, false));
                }
                return new DnsOptionsState();
            default:
                throw new IllegalStateException("Unknown creator " + code);
        }
    }
}
