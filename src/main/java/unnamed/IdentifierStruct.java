/*
 * An encoded identifier (an object identifier's bytes) inside an AsnSequence.
 */
package unnamed;

/**
 * Encodes and decodes one byte array, an object identifier's bytes, as a struct whose header is
 * fixed by TEMPLATES.
 */
public class IdentifierStruct extends EncodableStruct {
    private static final StructHeader[] TEMPLATES = {new StructHeader(16, 0)};

    public byte[] value;

    public IdentifierStruct() {
        super(16, 0, 1);
    }

    public static IdentifierStruct decode(StructDecoder input) {
        return decode(input, new IdentifierStruct());
    }

    /**
     * Returns null for a null decoder. Otherwise begin and end bracket the read, and the finally
     * block runs end even when readHeader or readBytes throws. The generic result lets subclasses
     * decode into their own type.
     */
    static <T extends IdentifierStruct> T decode(StructDecoder input, T result) {
        if (input == null) {
            return null;
        }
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
        // beginStruct returns the encoder that the value's bytes are then written through.
        output = output.beginStruct(TEMPLATES[0]);
        output.writeBytes(8, 0, -1, value);
    }
}
