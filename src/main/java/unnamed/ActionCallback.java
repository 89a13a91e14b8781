/*
 * A view callback dispatcher bound through ViewUtils.bindCallback; kind picks what it does to the
 * view: 13 shows the data-collection illustration.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.browser.opera.R;

public final class ActionCallback implements ViewUtils.Callback {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void apply(@NonNull View view) {
        switch (kind) {
            case 13:
                ((ImageView) view).setImageResource(R.drawable.data_collection_illustration);
                break;
            default:
                break;
        }
    }
}
