/*
 * Hears of the user's use of a feed carousel.
 */
package unnamed;

public interface CarouselCallback {
    /** The user left the carousel scrolled away from its start. */
    void onCarouselScrolled();
}
