/*
 * Why a push notification was dropped instead of shown.
 */
package unnamed;

public enum DiscardReason {
    BACKEND_CHANGED,
    NEWS_DISABLED,
    CHANNEL_DISABLED,
    ALREADY_SHOWN,
    ARTICLE_PRESENT
}
