/*
 * Hears of the user's use of a feed carousel.
 */
package unnamed;

public interface CarouselCallback {
    void onCarouselScrolled();
}
