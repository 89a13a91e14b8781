/*
 * Names a kind of promotion.
 */
package unnamed;

public final class PromoTag {
    public final String name;

    public PromoTag(String name) {
        this.name = name;
    }
}
