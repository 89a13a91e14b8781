/*
 * An action run with a successful result.
 */
package unnamed;

public interface ResultAction {
    void onSuccess(Object result);
}
