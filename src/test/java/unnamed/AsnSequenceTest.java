/*
 * Plain JUnit tests for AsnSequence. The first checks a round trip from serialize through
 * StructDecoder and back through decode. The second checks that bad input is refused. sample()
 * fills every field except extraBytes.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class AsnSequenceTest {
    private static AsnSequence sample() {
        AsnSequence sequence = new AsnSequence();
        sequence.identifier = new IdentifierStruct();
        sequence.identifier.value = new byte[] {0x2a, (byte) 0x86, 0x48};
        sequence.version = 1;
        sequence.keyBytes = new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9};
        sequence.parameters = new ParametersStruct();
        sequence.parameters.value = new byte[] {5, 0};
        return sequence;
    }

    /** decode(encode(x)) gives x back, with the optional extra bytes absent. */
    @Test
    public void decodeOfEncodeGivesTheStructBack() {
        AsnSequence decoded = AsnSequence.decode(new StructDecoder(sample().serialize()));
        assertArrayEquals(new byte[] {0x2a, (byte) 0x86, 0x48}, decoded.identifier.value);
        assertEquals(1, decoded.version);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9}, decoded.keyBytes);
        // extraBytes was never set, so it decodes as null: the optional field stays absent.
        assertNull(decoded.extraBytes);
        assertArrayEquals(new byte[] {5, 0}, decoded.parameters.value);
        // decode(null) returns null instead of throwing.
        assertNull(AsnSequence.decode(null));
    }

    /** An unknown version and a missing required field are refused. */
    @Test
    public void badInputIsRefused() {
        AsnSequence sequence = sample();
        // Version 7 still serializes, but decode rejects it with an IllegalStateException.
        sequence.version = 7;
        try {
            AsnSequence.decode(new StructDecoder(sequence.serialize()));
            fail();
        } catch (IllegalStateException expected) {
        }
        sequence = sample();
        // A null keyBytes is caught earlier, in serialize, with an IllegalArgumentException.
        sequence.keyBytes = null;
        try {
            sequence.serialize();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
