/*
 * Theme listener that recolors one data savings graph. It reads the line and fill colors from
 * theme attributes, falls back to black_12 when one is missing, and redraws.
 */
package unnamed;

import android.view.View;

import com.browser.opera.R;
import com.opera.android.settings.datasavings.DataSavingsFragment;
import com.opera.android.widget.GraphView;

public final class DataSavingsGraphClickListener implements ThemeObserver.Listener {
    public final GraphView graph;
    public final DataSavingsFragment fragment;

    public DataSavingsGraphClickListener(DataSavingsFragment dataSavingsFragment, GraphView graphView) {
        super();
        this.fragment = dataSavingsFragment;
        this.graph = graphView;
    }

    @Override
    public final void onThemeChanged(View view) {
        GraphView graphView = this.graph;
        // The line color is set and invalidated before the fill color goes through applyColors;
        // kind 12 of SwitchClickListener repeats this sequence.
        graphView.lineColor = ThemeAttributes.getColorOrDefault(graphView.getContext(), R.attr.graphLineColor, R.color.black_12);
        graphView.invalidate();
        graphView.fillColor = ThemeAttributes.getColorOrDefault(graphView.getContext(), R.attr.graphColor, R.color.black_12);
        graphView.applyColors();
    }
}
