/*
 * The view of an UndoBar: its message and its action button (layout undo_bar).
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.opera.R;

public class UndoBarLayout extends LinearLayout {
    public TextView message;
    public Button actionButton;

    public UndoBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        message = findViewById(R.id.undo_message);
        actionButton = findViewById(R.id.undo_button);
    }
}
