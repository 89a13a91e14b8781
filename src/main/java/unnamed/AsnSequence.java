/*
 * Decodes and encodes a fixed-layout struct holding an identifier, a version, two byte arrays and
 * a parameters struct. decode and encode use the same field offsets, 8 through 40, so the two must
 * change together. decode brackets its reads with begin and end, and end runs even if a read
 * throws.
 */
package unnamed;

public final class AsnSequence extends EncodableStruct {

    public static final StructHeader[] TEMPLATES = {
        new StructHeader(48, 0)
    };

    public static final StructHeader SEQUENCE_TAG = TEMPLATES[0];

    public IdentifierStruct identifier;
    public int version;
    public byte[] keyBytes;
    public byte[] extraBytes;
    public ParametersStruct parameters;

    public AsnSequence(int tag) {
        super(48, tag, 1);
    }

    public AsnSequence() {
        this(0);
    }

    public static AsnSequence decode(StructDecoder input) {
        // A null decoder gives a null result rather than an exception.
        if (input == null) {
            return null;
        }
        AsnSequence result;
        input.begin();
        try {
            StructHeader header = input.readHeader(TEMPLATES);
            result = new AsnSequence(header.tag);
            {
                result.identifier = IdentifierStruct.decode(input.readPointer(8, false));
                result.version = input.readInt(16);
                // The version is checked with EnumValidator before the remaining fields are read.
                EnumValidator.validate(result.version);
                // The two byte arrays are read the same way except for the second argument, 0 for
                // keyBytes and 1 for extraBytes.
                result.keyBytes = input.readBytes(24, 0, -1);
                result.extraBytes = input.readBytes(32, 1, -1);
                result.parameters = ParametersStruct.decode(input.readPointer(40, false));
            }
        } finally {
            input.end();
        }
        return result;
    }

    @Override
    public final void encode(StructEncoder output) {
        // The output is replaced by the struct scope that beginStruct returns, and all fields are
        // written into it.
        output = output.beginStruct(SEQUENCE_TAG);
        {
            output.writeStruct(identifier, 8, false);
            output.writeInt(version, 16);
            output.writeBytes(24, 0, -1, keyBytes);
            output.writeBytes(32, 1, -1, extraBytes);
            output.writeStruct(parameters, 40, false);
        }
    }
}
