/*
 * Stand-in for the analytics SDK's on-device model manager (minified name). No model is
 * downloaded here, so predict answers null unless a model was installed.
 */
package unnamed;

public final class pd6 {
    /** The model tasks. */
    public enum a { MTML_APP_EVENT_PREDICTION }

    /** Installed model: answers one result per input; null when none is installed. */
    public interface Model {
        String[] predict(float[][] dense, String[] texts);
    }

    public static Model model;

    private pd6() {
    }

    public static String[] f(a task, float[][] dense, String[] texts) {
        Model installed = model;
        return installed == null ? null : installed.predict(dense, texts);
    }
}
