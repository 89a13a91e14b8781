/*
 * A settings page that explains something and offers its web page (url) through a button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.settings.StatusButton;

public class LinkSettingsFragment extends SettingsPage {
    public final int messageRes;
    @NonNull
    public final String url;

    public LinkSettingsFragment(int titleRes, int messageRes, @NonNull String url) {
        super(titleRes);
        this.messageRes = messageRes;
        this.url = url;
    }

    @Override
    public void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup content) {
        // The base page's views are made first, so the message and the button are added to content
        // after anything the base adds.
        super.onCreateView(inflater, content);
        TextView message = new TextView(requireContext());
        // 16 dp converted to pixels: a density of 3.0 gives 48 px on each side, and the int cast
        // drops any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        message.setText(messageRes);
        content.addView(message);
        StatusButton open = new StatusButton(requireContext());
        open.setId(R.id.settings_open_link);
        open.setText(R.string.settings_open_link);
        // The button's status line shows the url itself.
        open.setStatus(url);
        open.setOnClickListener(new SettingsClickListener(this, 1));
        content.addView(open);
    }
}
