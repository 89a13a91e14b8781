/*
 * An action on a content page: retry loading it.
 */
package unnamed;

public interface PageAction {
    void onRetry();
}
