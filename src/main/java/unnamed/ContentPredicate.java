/*
 * A test on a page's content.
 */
package unnamed;

public interface ContentPredicate {
    boolean test(Object content);
}
