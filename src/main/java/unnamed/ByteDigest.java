/*
 * A message digest fed one byte or a range of bytes at a time.
 */
package unnamed;

public interface ByteDigest {
    void update(byte in);

    void updateRange(int offset, int len, byte[] in);

    void reset();
}
