/*
 * Stand-in for the analytics SDK's settings of an app (its id).
 */
package unnamed;

public final class AppSettings {
    public final String appId;

    public AppSettings(String appId) {
        this.appId = appId;
    }
}
