/*
 * Describes one named cache entry: its type, creation, update and expiry times, and whether it is
 * enabled. Name and type are final, while the times and the flag can change in place.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class CacheEntryInfo
{
    @NonNull
    public final String name;
    public final int type;
    public long createdTime;
    public long updatedTime;
    public long expiryTime;
    public boolean enabled;

    /**
     * Copies the fields one by one, so later changes to either object's times or flag don't affect
     * the other.
     */
    public CacheEntryInfo(@NonNull CacheEntryInfo other)
    {
        this.name = other.name;
        this.type = other.type;
        this.createdTime = other.createdTime;
        this.updatedTime = other.updatedTime;
        this.expiryTime = other.expiryTime;
        this.enabled = other.enabled;
    }
    public CacheEntryInfo(@NonNull String name, int type, long createdTime, long updatedTime, long expiryTime, boolean enabled)
    {
        this.name = name;
        this.type = type;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.expiryTime = expiryTime;
        this.enabled = enabled;
    }
}
