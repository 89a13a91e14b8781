/*
 * Base of the fixed-layout structs that encode themselves into a StructEncoder: each knows its
 * encoded size and version, and writes its fields at fixed offsets after the 8-byte header.
 */
package unnamed;

public abstract class EncodableStruct {
    public final int size;
    public final int version;
    public final int kind;

    protected EncodableStruct(int size, int version, int kind) {
        this.size = size;
        this.version = version;
        this.kind = kind;
    }

    public abstract void encode(StructEncoder output);

    public final byte[] serialize() {
        StructEncoder encoder = new StructEncoder();
        encode(encoder);
        return encoder.toByteArray();
    }
}
