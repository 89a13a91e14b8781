/*
 * Views of the cards settings screen (fragment_cards_settings); settingsAddCard is the included
 * add-card row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.browser.opera.R;
import com.opera.android.custom_views.OperaSwitch;

/**
 * Binds the cards settings layout: inflate builds the view tree and optionally attaches it, then
 * the private constructor finds the cards RecyclerView, the save-and-autofill switch and the
 * add-card row by id. The add-card row is wrapped in the nested AddCardBinding, which carries only
 * that row's root view. Callers therefore reach the included row as settingsAddCard.root.
 */
public final class FragmentCardsSettingsBinding implements ViewBinding {
    /** The included add-card row. */
    public static final class AddCardBinding implements ViewBinding {
        @NonNull public final View root;

        /**
         * Package-private, so only the outer binding builds it, from the view it finds under
         * settings_add_card.
         */
        AddCardBinding(@NonNull View root) {
            this.root = root;
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }

    @NonNull public final LinearLayout root;
    @NonNull public final RecyclerView settingCardsRecyclerView;
    @NonNull public final OperaSwitch settingSaveAndAutofillCards;
    @NonNull public final AddCardBinding settingsAddCard;

    private FragmentCardsSettingsBinding(@NonNull View root) {
        this.root = (LinearLayout) root;
        settingCardsRecyclerView = Views.require(root, R.id.setting_cards_recycler_view);
        settingSaveAndAutofillCards = Views.require(root, R.id.setting_save_and_autofill_cards);
        settingsAddCard = new AddCardBinding(Views.require(root, R.id.settings_add_card));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCardsSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the LinearLayout root the constructor
        // casts; attaching, when asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_cards_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentCardsSettingsBinding(root);
    }
}
