/*
 * The kinds of site permission and per-site setting that the site settings screens list.
 */
package unnamed;

public enum PermissionType {
    ALL_SITES,
    LOCATION,
    NOTIFICATIONS,
    CAMERA,
    MICROPHONE,
    EXTERNAL_APPS,
    PROTECTED_MEDIA_IDENTIFIER,
    AUTOMATIC_DOWNLOADS,
    WEB3,
    WEB3_NETWORK,
    TRANSLATE,
    TRACKER_BLOCKING
}
