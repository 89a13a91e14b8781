/*
 * A request to a Play services API: two values and an optional third; Params holds the two.
 */
package unnamed;

public final class ApiRequest {
    public static final class Params {
        public final String first;
        public final String second;

        public Params(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    public final String first;
    public final String second;
    public final String third;

    public ApiRequest(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
