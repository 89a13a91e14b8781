/*
 * Builder seeded with SettingsKey's default instance; getKey returns the value of the SettingsKey
 * it currently holds.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsKeyHolder
        extends GeneratedMessageLite.Builder<SettingsKey, SettingsKeyHolder> implements MessageLiteOrBuilder {
    public SettingsKeyHolder() {
        super(SettingsKey.getDefaultInstance());
    }

    public final String getKey() {
        return this.instance.getValue();
    }

    public SettingsKeyHolder(int i) {
        super(SettingsKey.getDefaultInstance());
    }

}
