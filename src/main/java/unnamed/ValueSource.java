/* Supplies a value when asked. */
package unnamed;

public interface ValueSource<T> {
    T get();
}
