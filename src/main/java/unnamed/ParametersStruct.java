/*
 * The encoded parameters (of the identified algorithm) inside an AsnSequence: one byte string,
 * read and written as an IdentifierStruct's.
 */
package unnamed;

public final class ParametersStruct extends IdentifierStruct {
    public static ParametersStruct decode(StructDecoder input) {
        return decode(input, new ParametersStruct());
    }
}
