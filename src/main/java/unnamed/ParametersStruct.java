/*
 * The encoded parameters (of the identified algorithm) inside an AsnSequence.
 */
package unnamed;

public final class ParametersStruct extends EncodableStruct {
    private static final StructHeader[] TEMPLATES = {new StructHeader(16, 0)};

    public byte[] value;

    public ParametersStruct() {
        super(16, 0, 1);
    }

    public static ParametersStruct decode(StructDecoder input) {
        if (input == null) {
            return null;
        }
        ParametersStruct result = new ParametersStruct();
        input.begin();
        try {
            input.readHeader(TEMPLATES);
            result.value = input.readBytes(8, 0, -1);
        } finally {
            input.end();
        }
        return result;
    }

    @Override
    public void encode(StructEncoder output) {
        output = output.beginStruct(TEMPLATES[0]);
        output.writeBytes(8, 0, -1, value);
    }
}
