/* The location codes of the free tier: the three regions. */
package unnamed;

import java.util.Set;

public final class FreeLocations {
    public static final Set<String> COUNTRIES = Set.of("EU", "AM", "AS");

    private FreeLocations() {
    }
}
