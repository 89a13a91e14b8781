/*
 * Layout of a feed carousel's items.
 */
package unnamed;

public final class CarouselLayout {
    private CarouselLayout() {
    }

    /** The space around each item: horizontal (split between its two sides) and vertical. */
    public static final class Padding {
        public final int horizontal;
        public final int vertical;

        public Padding(int horizontal, int vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }
    }
}
