/*
 * A menu or sheet that can be closed.
 */
package unnamed;

public interface Dismissible {
    void dismiss();
}
