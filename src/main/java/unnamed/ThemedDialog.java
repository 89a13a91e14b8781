/*
 * A dialog in the app's theme: a content container above a row of two buttons (android:id/button1
 * and button2, hidden until a subclass shows them).
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.browser.opera.R;

public class ThemedDialog extends AppCompatDialog {
    public ThemedDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.themed_dialog);
    }

    public int getStatusBarColor(View view) {
        return ThemeAttributes.getColor(R.attr.statusBarColor, view.getContext());
    }
}
