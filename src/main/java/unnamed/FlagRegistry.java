/*
 * The registry of feature flags.
 */
package unnamed;

public enum FlagRegistry {
    INSTANCE
}
