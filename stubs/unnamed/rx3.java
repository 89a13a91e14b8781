/*
 * Stand-in for the analytics SDK's feature extractor (minified name): dense features of a view
 * tree and the text feature of a clicked button.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public final class rx3 {
    private rx3() {
    }

    /** Dense features of the view tree: its depth and its number of views; null without a tree. */
    public static float[] a(String appName, JSONObject viewTree) {
        JSONObject root = viewTree.optJSONObject("view");
        if (root == null) {
            return null;
        }
        float[] counts = new float[2];
        count(root, 1, counts);
        return counts;
    }

    private static void count(JSONObject view, int depth, float[] counts) {
        counts[0] = Math.max(counts[0], depth);
        counts[1]++;
        JSONArray children = view.optJSONArray("childviews");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            if (child != null) {
                count(child, depth + 1, counts);
            }
        }
    }

    /** The text feature: "app | activity, button text", lower case. */
    public static String c(String buttonText, String activityName, String appName) {
        return (appName + " | " + activityName + ", " + buttonText).toLowerCase();
    }
}
