/*
 * Layout of a feed carousel's items.
 */
package unnamed;

public final class CarouselLayout {
    private CarouselLayout() {
    }

    /**
     * Spacing in pixels between carousel items; CarouselHolder gives half of each value to each
     * side of an item.
     */
    public static final class Padding {
        public final int horizontal;
        public final int vertical;

        public Padding(int horizontal, int vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }
    }
}
