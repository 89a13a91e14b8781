/*
 * Immutable pair of flags: whether the option was set explicitly and whether it is enabled. The
 * no-argument constructor gives a non-explicit, disabled state; the boolean constructor always
 * marks the state explicit.
 */
package unnamed;

import java.util.Arrays;

public final class DnsOptionsState extends BaseState
{
    public final boolean isExplicit;
    public final boolean enabled;

    public static final String FIELD_FIRST = KeyUtil.intToKey(1);
    public static final String FIELD_SECOND = KeyUtil.intToKey(2);
    public DnsOptionsState()
    {
        this.isExplicit = false;
        this.enabled = false;
    }

    public DnsOptionsState(boolean enabled)
    {
        this.isExplicit = true;
        this.enabled = enabled;
    }

    public static final BundleCreator CREATOR;

    @Override
    public final boolean equals(Object other)
    {
        if (!(other instanceof DnsOptionsState))
            return false;
        DnsOptionsState that = (DnsOptionsState) other;
        // Two default-constructed states are equal, but a state built with false differs from them
        // because its isExplicit is true.
        return this.enabled == that.enabled && this.isExplicit == that.isExplicit;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two flags that equals compares, so equal states hash alike.
        return Arrays.hashCode(new Object[]{
                java.lang.Boolean.valueOf(this.isExplicit),
                java.lang.Boolean.valueOf(this.enabled)});
    }

    static {
        CREATOR = new BundleCreator(4);
    }

}
