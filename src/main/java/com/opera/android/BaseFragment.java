/*
 * Base of the app's framed screens. It draws the frame (a title above a content area) and lets the
 * subclass inflate its content into it. A screen of type 2 is a dialog: a card over a dimmed
 * background that is dismissed by a tap outside the card or by back, after which
 * onDialogDismissed runs.
 */
package com.opera.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.browser.opera.R;

public abstract class BaseFragment extends Fragment {
    /**
     * Compared to config.flags by equality, not as a bit, so only flags exactly equal to 2 gives
     * the dialog frame.
     */
    public static final int TYPE_DIALOG = 2;

    public static class Config {
        public final int flags;
        public int title;
        /**
         * Bit position OPTION_INLINE (1) is set by default, giving options 2, so a screen is
         * inline unless the builder clears it.
         */
        public int options = 1 << OPTION_INLINE;

        Config(int flags) {
            this.flags = flags;
        }

        public static class Builder {
            public final Config config;

            private Builder(int flags) {
                this.config = new Config(flags);
            }

            @NonNull
            public static Builder setFlags(int flags) {
                return new Builder(flags);
            }

            /**
             * The option is a bit position, not a mask. For example, set(OPTION_INLINE, false)
             * turns options 2 (0b10) into 0.
             */
            public void set(int option, boolean on) {
                config.options = on ? config.options | (1 << option) : config.options & ~(1 << option);
            }
        }
    }

    @NonNull
    protected final Config config;

    protected BaseFragment(@NonNull Config config) {
        this.config = config;
        // Read once here from the config. Changing config.options afterwards does not change
        // isInline.
        isInline = (config.options & (1 << OPTION_INLINE)) != 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Picks the dialog layout (card over a dimmed frame) or the plain frame. Both must contain
        // the title and content ids, and the dialog one must also contain the card id.
        boolean dialog = config.flags == TYPE_DIALOG;
        View frame = inflater.inflate(
                dialog ? R.layout.base_fragment_dialog : R.layout.base_fragment, container, false);
        TextView title = frame.findViewById(R.id.base_fragment_title);
        // A title of 0 hides the title view entirely, so the content moves up.
        if (config.title != 0) {
            title.setText(config.title);
        } else {
            title.setVisibility(View.GONE);
        }
        // Content is filled before the dialog wiring below, so a subclass's own listeners are
        // already in place.
        onInflateContent(inflater, frame.findViewById(R.id.base_fragment_content));
        if (dialog) {
            frame.setOnClickListener(v -> dismissDialog(false));
            // A clickable card takes the taps that land on it, so only taps on the dimmed area
            // around it reach the frame's listener and dismiss.
            frame.findViewById(R.id.base_fragment_card).setClickable(true);
            // Tied to the view's lifecycle, so the back handler disappears with the dialog's view.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                    new OnBackPressedCallback(true) {
                        @Override
                        public void handleOnBackPressed() {
                            dismissDialog(true);
                        }
                    });
        }
        return frame;
    }

    protected void onInflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // Assumes the subclass implements Host. A subclass that doesn't must override this method,
        // or the cast throws ClassCastException.
        Host host = (Host) this;
        host.bindViews(inflater, root);
        // bindViews always runs first. Only a non-inline screen then builds its own content, such
        // as its buttons, into the same root.
        if (!isInline) {
            host.createContentView(inflater, root);
        }
    }

    /**
     * isPopping is true when back dismissed the dialog and false for a tap outside the card. The
     * default ignores it and only calls onHide on a Host.
     */
    public void onDialogDismissed(boolean isPopping) {
        if (this instanceof Host) {
            ((Host) this).onHide();
        }
    }

    private void dismissDialog(boolean isPopping) {
        // The callback runs before the removal and runs even when the removal below is skipped.
        onDialogDismissed(isPopping);
        // Removes this fragment directly rather than popping the back stack. Detached fragments
        // and saved state are skipped, since the manager throws in those cases.
        if (isAdded() && !getParentFragmentManager().isStateSaved()) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    /**
     * A bit position used as 1 << OPTION_INLINE, not a mask.
     */
    public static final int OPTION_INLINE = 1;

    /**
     * A screen that asks for input and confirms it: its views (bindViews) and, when not inline,
     * its own buttons (createContentView) fill the frame; confirming runs onConfirm.
     */
    public interface Host {
        void onHide();

        void dismissSelf();

        void onConfirm();

        int getTitleResId();

        void createContentView(@NonNull LayoutInflater inflater, @NonNull ViewGroup root);

        void bindViews(@NonNull LayoutInflater inflater, @NonNull ViewGroup root);
    }

    protected boolean isInline;
    public boolean saveEnabled;

    public void updateSaveButton(boolean enabled) {
        // Only records the value; nothing in this class reads it.
        saveEnabled = enabled;
    }

    public void dismissFragment() {
        // Pops the top entry of the parent's back stack, which is whatever screen was added last.
        getParentFragmentManager().popBackStack();
    }

    @NonNull
    public FragmentActivity getHostActivity() {
        return requireActivity();
    }

    public boolean isReady() {
        // True only between onResume and onPause.
        return isResumed();
    }
}
