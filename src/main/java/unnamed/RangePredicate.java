/*
 * A test on page ranges (written print pages).
 */
package unnamed;

public interface RangePredicate {
    boolean test(Object ranges);
}
