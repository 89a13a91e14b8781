/*
 * Protobuf-lite message holding one settings key: field 1, string `value`. Written in the form
 * protoc's lite generator gives; SettingsKeyHolder is its builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SettingsKey extends GeneratedMessageLite<SettingsKey, SettingsKeyHolder>
        implements MessageLiteOrBuilder {
    public static final int VALUE_FIELD_NUMBER = 1;
    private static final SettingsKey DEFAULT_INSTANCE;
    private static volatile Parser<SettingsKey> PARSER;

    static {
        SettingsKey defaultInstance = new SettingsKey();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SettingsKey.class, defaultInstance);
    }

    private String value_ = "";

    private SettingsKey() {
    }

    public String getValue() {
        return value_;
    }

    public static SettingsKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsKey parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SettingsKey();
            case NEW_BUILDER:
                return new SettingsKeyHolder();
            case BUILD_MESSAGE_INFO:
                // One proto3 string field, number 1, checked as UTF-8.
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
                        new Object[] {"value_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SettingsKey> parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsKey.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
