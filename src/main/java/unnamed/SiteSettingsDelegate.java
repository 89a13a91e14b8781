/*
 * The site settings screen's own object, handed to it when it is made.
 */
package unnamed;

public final class SiteSettingsDelegate {
}
