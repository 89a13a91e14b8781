/*
 * The 8-byte header in front of each encoded struct or array: its size in bytes, then its version
 * (for a struct) or element count (for an array), both little-endian ints.
 */
package unnamed;

public final class StructHeader {
    public static final int SIZE = 8;

    public final int size;
    public final int tag;

    public StructHeader(int size, int tag) {
        this.size = size;
        this.tag = tag;
    }
}
