/*
 * Dialog-style fragment for storage actions. It inflates a label and two buttons into the dialog
 * root, fills the label text with the app name, and hands clicks to listener classes that receive
 * this fragment. Dismissing the dialog finishes the host activity.
 */
package com.opera.android.settings.cleardata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.BaseFragment;

import unnamed.ActionClickListener;
import unnamed.ManageSpaceClickListener;

public class StorageFragment extends BaseFragment {
    public static final int INITIAL_VALUE = 0;

    public StorageFragment() {
        // createConfig is static because no instance method may run before the super constructor
        // call.
        super(createConfig());
    }

    private static BaseFragment.Config createConfig() {
        // The builder's config gets its title set here, before super receives it.
        BaseFragment.Config config = BaseFragment.Config.Builder.setFlags(2).config;
        config.title = R.string.storage_dialog_title;
        return config;
    }

    @Override
    public final void onDialogDismissed(boolean isPopping) {
        this.requireActivity().finish();
    }

    @Override
    public final void onInflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        final View v = inflater.inflate(R.layout.settings_storage_fragment, root);
        ((TextView) v.findViewById(R.id.erase_all_data_label)).setText(this.getString(R.string.settings_erase_all_data_label, this.getString(R.string.app_name_title)));
        // The click behaviour lives in the listener classes, which get this fragment and a fixed
        // int.
        v.findViewById(R.id.manage_space_button).setOnClickListener(new ManageSpaceClickListener(this, 24));
        v.findViewById(R.id.erase_all_data_button).setOnClickListener(new ActionClickListener(this, 26));
    }
}
