/*
 * A promotion's content, shown as a sheet or as a card: icon, title, message, an action button
 * and a dismiss button, in an accent colour taken from the theme.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.google.android.material.button.MaterialButton;

/**
 * Carries one promotion's texts, icon, actions and styling, and turns them into a view through
 * createView. The caller passes two callbacks that run after the card's own action or dismiss
 * action, which lets the same card close a sheet or notify a card provider. createView reads only
 * the icon, title, message, button texts, both actions and the accent attribute; the other fields
 * are kept for callers.
 */
public final class PromoCard {
    public final Object id;
    public final int iconRes;
    public final String title;
    public final int iconTint;
    public final String message;
    public final Object image;
    public final String actionText;
    public final Runnable action;
    public final String dismissText;
    public final Runnable dismissAction;
    public final boolean closeOnAction;
    public final int accentColorAttr;
    public final boolean compact;
    public final Object tag;

    public PromoCard(Object id, int iconRes, String title, int iconTint, String message, Object image,
            String actionText, Runnable action, String dismissText, Runnable dismissAction, boolean closeOnAction,
            int accentColorAttr, boolean compact, Object tag) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
        this.iconTint = iconTint;
        this.message = message;
        this.image = image;
        this.actionText = actionText;
        this.action = action;
        this.dismissText = dismissText;
        this.dismissAction = dismissAction;
        this.closeOnAction = closeOnAction;
        this.accentColorAttr = accentColorAttr;
        this.compact = compact;
        this.tag = tag;
    }

    @NonNull
    public View createView(@NonNull ViewGroup parent, @NonNull Runnable onAction, @NonNull Runnable onDismiss) {
        // Inflated without attaching to parent; the caller adds the returned view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_card, parent, false);
        ((ImageView) view.findViewById(R.id.promo_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.promo_title)).setText(title);
        ((TextView) view.findViewById(R.id.promo_message)).setText(message);
        MaterialButton actionButton = view.findViewById(R.id.promo_action);
        actionButton.setText(actionText);
        // The action button takes its tint from the theme attribute accentColorAttr, resolved
        // against the parent's context, with baseline_light_success also handed to the lookup.
        actionButton.setBackgroundTintList(ThemeAttrs.getColor(parent.getContext(), accentColorAttr,
                R.color.baseline_light_success));
        // The promotion's own action runs before onAction, so its effect happens before the host
        // closes or reports the card.
        actionButton.setOnClickListener(v -> {
            action.run();
            onAction.run();
        });
        MaterialButton dismissButton = view.findViewById(R.id.promo_dismiss);
        dismissButton.setText(dismissText);
        dismissButton.setOnClickListener(v -> {
            // dismissAction may be null, and then a dismiss only runs onDismiss; action has no
            // such check and must be set.
            if (dismissAction != null) {
                dismissAction.run();
            }
            onDismiss.run();
        });
        return view;
    }
}
