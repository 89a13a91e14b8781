/*
 * The help & feedback screen: its buttons (FAQ, report a problem, forums) come from its settings
 * entry's content; each opens its page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.browser.OpenUrlOperation;

public final class HelpFeedbackFragment extends SettingsPage {
    public HelpFeedbackFragment() {
        super(R.string.settings_help_feedback);
    }

    @Override
    public void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup content) {
        super.onCreateView(inflater, content);
        addContentRows(content, this.content);
    }

    @Override
    public void onItemClick(@NonNull SettingsDsl.Content.Item item) {
        int url = item.code == 1 ? R.string.faq_url
                : item.code == 2 ? R.string.report_problem_url : R.string.forums_url;
        OpenUrlOperation.openFromSettings(getString(url));
    }
}
