/*
 * Builder seeded with SettingsKey's default instance; getKey returns the value of the SettingsKey
 * it currently holds.
 */
package unnamed;

public final class SettingsKeyHolder
        extends LiteBuilder implements ReadableMessage {
    public SettingsKeyHolder() {
        super(SettingsKey.getDefaultInstance());
    }

    public final String getKey() {
        return ((SettingsKey) this.instance).getValue();
    }

    public SettingsKeyHolder(int i) {
        super(SettingsKey.getDefaultInstance());
    }

}
