/*
 * The activity that hosts the browser (BrowserActivity).
 */
package unnamed;

public interface BrowserHost {
}
