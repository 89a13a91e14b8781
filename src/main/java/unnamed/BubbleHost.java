/*
 * Shows the activity's bubbles over its root view, one at a time: a bubble asked for while another
 * shows waits until that one is dismissed.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.opera.android.bubbleview.Bubble;

import java.util.ArrayDeque;

public final class BubbleHost {
    @NonNull
    private final ViewGroup root;
    private final ArrayDeque<BubbleFactory> waiting = new ArrayDeque<>();
    private Bubble current;

    public BubbleHost(@NonNull ViewGroup root) {
        this.root = root;
    }

    public void show(@NonNull BubbleFactory factory) {
        waiting.add(factory);
        showNext();
    }

    private void showNext() {
        while (current == null && !waiting.isEmpty()) {
            current = waiting.poll().create(root);
            if (current != null) {
                current.addListener(new Bubble.Listener() {
                    @Override
                    public void onDismissed(@NonNull SheetEvents.SheetCallback event) {
                        current.listeners.removeObserver(this);
                        current = null;
                        showNext();
                    }
                });
                current.show();
            }
        }
    }
}
