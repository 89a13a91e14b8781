/*
 * Gives a value on demand: a stored setting or a shared object.
 */
package unnamed;

public interface ValueProvider {
    Object getProvidedValue();

    Object readSetting();
}
