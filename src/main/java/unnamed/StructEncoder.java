/*
 * Writes structs into one growing little-endian buffer. beginStruct places a struct at the end of
 * the buffer and returns an encoder for its fields; pointers (nested structs, byte arrays) are
 * stored as the distance from the pointer's own position to the data, 0 for null.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One Buffer is shared by the root encoder and every encoder returned by beginStruct, so nested
 * structs and arrays append to the same array, in the order they are begun.
 */
public final class StructEncoder {
    private static final class Buffer {
        ByteBuffer data = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        /**
         * The next free position; allocate keeps it a multiple of 8.
         */
        int end;

        /**
         * Rounds the size up to 8; for example, end 16 and size 12 give start 16 and end 32. On
         * growth it allocates max(end, twice the capacity) and copies the bytes below start.
         * ByteBuffer.allocate zero-fills, so padding and fields never written read back as 0,
         * which a decoder takes as a null pointer.
         */
        int allocate(int size) {
            int start = end;
            end += (size + 7) & ~7;
            if (end > data.capacity()) {
                ByteBuffer bigger = ByteBuffer.allocate(Math.max(end, data.capacity() * 2))
                        .order(ByteOrder.LITTLE_ENDIAN);
                bigger.put(data.array(), 0, start);
                data = bigger;
            }
            return start;
        }
    }

    /**
     * Encoders hold the Buffer rather than its ByteBuffer, so each of them sees the new array
     * after a growth.
     */
    private final Buffer buffer;
    private final int base;

    public StructEncoder() {
        this(new Buffer(), 0);
    }

    private StructEncoder(Buffer buffer, int base) {
        this.buffer = buffer;
        this.base = base;
    }

    /**
     * Writes size at 0 and version at 4 of the new region; the struct's fields start at offset 8,
     * and the returned encoder writes relative to start.
     */
    public StructEncoder beginStruct(StructHeader header) {
        int start = buffer.allocate(header.size);
        buffer.data.putInt(start, header.size);
        buffer.data.putInt(start + 4, header.tag);
        return new StructEncoder(buffer, start);
    }

    public void writeInt(int value, int offset) {
        buffer.data.putInt(base + offset, value);
    }

    /**
     * The pointer targets buffer.end before encode runs, so it is correct only if the first
     * allocation encode makes is the nested struct's own beginStruct.
     */
    public void writeStruct(EncodableStruct struct, int offset, boolean nullable) {
        if (struct == null) {
            writeNull(offset, nullable);
            return;
        }
        writePointer(offset, buffer.end);
        struct.encode(this);
    }

    /**
     * Lays out an 8-byte header holding the total size and the count, then the bytes; for example,
     * 3 bytes allocate 11 rounded up to 16, with header size 11 and count 3.
     */
    public void writeBytes(int offset, int nullability, int expectedLength, byte[] bytes) {
        if (bytes == null) {
            writeNull(offset, (nullability & 1) != 0);
            return;
        }
        if (expectedLength != -1 && bytes.length != expectedLength) {
            throw new IllegalArgumentException("Expected " + expectedLength + " bytes, got " + bytes.length);
        }
        int start = buffer.allocate(StructHeader.SIZE + bytes.length);
        buffer.data.putInt(start, StructHeader.SIZE + bytes.length);
        buffer.data.putInt(start + 4, bytes.length);
        System.arraycopy(bytes, 0, buffer.data.array(), start + StructHeader.SIZE, bytes.length);
        writePointer(offset, start);
    }

    public byte[] toByteArray() {
        // Includes the padding up to end, and returns a copy that later writes do not change.
        byte[] out = new byte[buffer.end];
        System.arraycopy(buffer.data.array(), 0, out, 0, buffer.end);
        return out;
    }

    /**
     * Stores the distance from the field's own position; for example, base 8 and offset 16 put the
     * field at 24, so target 40 stores 16.
     */
    private void writePointer(int offset, int target) {
        buffer.data.putLong(base + offset, target - (base + offset));
    }

    /**
     * 0 is the null marker, which only nullable fields may hold.
     */
    private void writeNull(int offset, boolean nullable) {
        if (!nullable) {
            throw new IllegalArgumentException("Null pointer for a non-nullable field at " + offset);
        }
        buffer.data.putLong(base + offset, 0L);
    }
}
