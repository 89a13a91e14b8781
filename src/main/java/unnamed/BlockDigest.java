/*
 * Buffers input into 4-byte blocks for a subclass's compressBlock, counts the total number of
 * bytes fed in, and pads the message at the end. Callers feed bytes with update or updateRange and
 * then call pad, which writes the padding and the bit length and runs finishDigest. reset returns
 * the object to its empty state.
 */
package unnamed;

public abstract class BlockDigest implements ByteDigest {

    public final byte[] buffer = new byte[4];
    public int bufferOffset = 0;
    public long length;

    @Override
    public final void update(byte in) {
        buffer[bufferOffset++] = in;
        if (bufferOffset == buffer.length) {
            compressBlock(0, buffer);
            bufferOffset = 0;
        }
        length += 1;
    }

    @Override
    public final void updateRange(int offset, int len, byte[] in) {
        len = Math.max(0, len);
        int i = 0;
        if (bufferOffset != 0) {
            for (; i < len; i++) {
                buffer[bufferOffset++] = in[i + offset];
                if (bufferOffset == buffer.length) {
                    compressBlock(0, buffer);
                    bufferOffset = 0;
                    i++;
                    break;
                }
            }
        }
        // Rounds the remaining count down to a multiple of 4. For example, with bufferOffset 1 and
        // len 10, 3 bytes fill the buffer, one block is compressed straight from in at offset 3,
        // and the last 3 bytes are buffered.
        int fullBlocks = i + ((len - i) & ~3);
        for (; i < fullBlocks; i += 4) {
            compressBlock(offset + i, in);
        }
        for (; i < len; i++) {
            buffer[bufferOffset++] = in[i + offset];
        }
        length += len;
    }

    public final void pad() {
        // The bit count is taken before padding, because the padding bytes go through update and
        // raise length.
        long bitLength = length << 3;
        byte msgPadding = -0x80;
        // Writes the byte 0x80 and then zeros until a block closes; the do-while always writes the
        // 0x80 byte, so with bufferOffset 3 only that one byte is added.
        do {
            update(msgPadding);
            msgPadding = 0;
        } while (bufferOffset != 0);

        writeBitLength(bitLength);
        finishDigest();
    }

    @Override
    public void reset() {
        length = 0;
        bufferOffset = 0;
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = 0;
        }
    }

    public abstract void writeBitLength(long bitLength);
    public abstract void compressBlock(int offset, byte[] block);
    public abstract void finishDigest();
}
