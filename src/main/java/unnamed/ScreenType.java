/*
 * The app's screens as analytics tells them apart.
 */
package unnamed;

public enum ScreenType {
    AI_ASSISTANT
}
