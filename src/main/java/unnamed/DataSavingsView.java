/*
 * A small data savings panel with its savings graph.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.opera.android.widget.GraphView;

/**
 * Builds its only child in code: a GraphView made with no attribute set, added to the frame, and
 * kept in the binding so callers reach the graph without a lookup by id.
 */
public final class DataSavingsView extends FrameLayout {
    /**
     * Holds the panel's child views; its constructor is package-private, so it is built only
     * inside this package.
     */
    public static final class Binding {
        @NonNull
        public final GraphView graph;

        Binding(@NonNull GraphView graph) {
            this.graph = graph;
        }
    }

    @NonNull
    public final Binding binding;

    public DataSavingsView(@NonNull Context context) {
        super(context);
        GraphView graph = new GraphView(context, null);
        addView(graph);
        binding = new Binding(graph);
    }
}
