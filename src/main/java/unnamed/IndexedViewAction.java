/*
 * Work on a settings screen's view that waits for its layout. Kinds 19 (data savings) and 25 (ad
 * blocking): fit the usage graph to its laid-out size.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.opera.android.widget.GraphView;

public final class IndexedViewAction implements Runnable {
    public final Object target;
    public final int kind;
    @NonNull
    public final View view;

    public IndexedViewAction(Object target, int kind, @NonNull View view) {
        this.target = target;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
            case 25:
                ((GraphView) view).rebuild();
                break;
            default:
                break;
        }
    }
}
