/*
 * How secure a page's connection is, as the engine rates it.
 */
package unnamed;

public enum SecurityLevel {
    NONE,
    SECURE,
    WARNING,
    DANGEROUS
}
