/*
 * Reads structs that StructEncoder wrote. Each decoder reads the struct at its base; readPointer
 * follows a pointer to a nested struct. begin and end bracket a struct's reads and bound the
 * nesting depth.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Each decoder reads at its own base position, while every decoder made by readPointer shares one
 * State, so they read the same buffer and count one nesting depth.
 */
public final class StructDecoder {
    /**
     * A begin that raises depth above 100 throws.
     */
    private static final int MAX_DEPTH = 100;

    private static final class State {
        final ByteBuffer data;
        int depth;

        State(byte[] bytes) {
            data = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        }
    }

    private final State state;
    /**
     * The absolute position of this struct in the buffer; every offset passed to a read is
     * relative to it.
     */
    private final int base;

    public StructDecoder(byte[] bytes) {
        this(new State(bytes), 0);
    }

    private StructDecoder(State state, int base) {
        this.state = state;
        this.base = base;
    }

    /**
     * Each begin must be paired with an end; a missed end leaves depth raised, so later sibling
     * structs can hit the limit with no deep nesting.
     */
    public void begin() {
        if (++state.depth > MAX_DEPTH) {
            throw new IllegalStateException("Structs nested too deeply");
        }
    }

    public void end() {
        state.depth--;
    }

    /**
     * Reads size at 0 and version at 4, the order beginStruct writes them. A header passes if it
     * equals some template, or if its version is above the last template's and its size is at
     * least that template's size. With templates {(16,0),(24,1)}: (24,1) and (32,2) pass, while
     * (16,2) and (20,1) throw. templates must be non-empty, with the newest version last.
     */
    public StructHeader readHeader(StructHeader[] templates) {
        StructHeader header = new StructHeader(readInt(0), readInt(4));
        StructHeader last = templates[templates.length - 1];
        boolean known = false;
        for (StructHeader template : templates) {
            known |= template.tag == header.tag && template.size == header.size;
        }
        if (!known && !(header.tag > last.tag && header.size >= last.size)) {
            throw new IllegalStateException("Bad struct header: size " + header.size + ", version " + header.tag);
        }
        return header;
    }

    /**
     * Returns null for a null pointer in a nullable field; otherwise a decoder that shares this
     * State.
     */
    public StructDecoder readPointer(int offset, boolean nullable) {
        int target = target(offset, nullable);
        return target < 0 ? null : new StructDecoder(state, target);
    }

    public int readInt(int offset) {
        return state.data.getInt(base + offset);
    }

    /**
     * Bit 0 of nullability allows a null pointer, and an expectedLength of -1 accepts any count.
     * The count is read from the second int of the 8-byte header, and the bytes are copied from
     * just after that header.
     */
    public byte[] readBytes(int offset, int nullability, int expectedLength) {
        int target = target(offset, (nullability & 1) != 0);
        if (target < 0) {
            return null;
        }
        int count = state.data.getInt(target + 4);
        if (expectedLength != -1 && count != expectedLength) {
            throw new IllegalStateException("Expected " + expectedLength + " bytes, got " + count);
        }
        byte[] bytes = new byte[count];
        System.arraycopy(state.data.array(), target + StructHeader.SIZE, bytes, 0, count);
        return bytes;
    }

    /**
     * A stored pointer is the distance from the pointer field itself, and 0 means null; for
     * example, base 0, offset 8 and pointer 16 give position 24.
     */
    private int target(int offset, boolean nullable) {
        long pointer = state.data.getLong(base + offset);
        if (pointer == 0) {
            if (!nullable) {
                throw new IllegalStateException("Null pointer for a non-nullable field at " + offset);
            }
            return -1;
        }
        return (int) (base + offset + pointer);
    }
}
