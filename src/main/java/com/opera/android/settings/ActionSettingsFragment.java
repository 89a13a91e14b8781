/*
 * A settings page with one button that runs its action.
 */
package com.opera.android.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.browser.opera.R;

import unnamed.SettingsClickListener;
import unnamed.SettingsPage;

public class ActionSettingsFragment extends SettingsPage {
    public interface Action {
        void perform();
    }

    /**
     * String resource id for the button's text, applied each time the view is built.
     */
    public final int buttonRes;
    @NonNull
    public final Action action;

    public ActionSettingsFragment(int titleRes, int buttonRes, @NonNull Action action) {
        super(titleRes);
        this.buttonRes = buttonRes;
        this.action = action;
    }

    @Override
    public void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup content) {
        // The page's own content is added first, so the action button always comes after it.
        super.onCreateView(inflater, content);
        // The button is built in code and given the fixed settings_action id; its click goes to a
        // SettingsClickListener built from this page and 2, and action.perform is not called
        // directly here.
        StatusButton button = new StatusButton(requireContext());
        button.setId(R.id.settings_action);
        button.setText(buttonRes);
        button.setOnClickListener(new SettingsClickListener(this, 2));
        content.addView(button);
    }
}
