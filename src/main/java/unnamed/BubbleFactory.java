/*
 * Builds a bubble when the bubble host is ready to show it; null when it should no longer show.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.opera.android.bubbleview.Bubble;

public abstract class BubbleFactory {
    public abstract Bubble create(@NonNull ViewGroup parent);
}
