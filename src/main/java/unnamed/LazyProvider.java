/* Supplies an object that is made on first use. */
package unnamed;

public interface LazyProvider<T> {
    T get();
}
