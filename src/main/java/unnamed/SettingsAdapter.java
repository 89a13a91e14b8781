/*
 * Rows of a settings list: each shows its option's current value in the theme's text colour.
 */
package unnamed;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.settings.SettingsManager;

public final class SettingsAdapter {
    public static final class Item {
        @Nullable
        public String value;
    }

    /**
     * Keeps the option and value last passed to update next to the row's TextView. Code that holds
     * the holder can then read what the row shows without asking the settings again.
     */
    public static final class SettingHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final TextView text;
        @NonNull
        public final Item item = new Item();
        @Nullable
        public SettingsManager.Option option;

        public SettingHolder(@NonNull TextView text) {
            super(text);
            this.text = text;
        }

        /**
         * The option and value are stored before the text is shown, so item.value always matches
         * the text. A null value clears the text. The colour is resolved from the TextView's
         * context theme on every bind, so a re-bound holder is re-coloured.
         */
        public void update(@NonNull SettingsManager.Option option, @Nullable String value) {
            this.option = option;
            item.value = value;
            text.setText(value);
            text.setTextColor(ThemeAttributes.getColor(android.R.attr.textColorPrimary, text.getContext()));
        }
    }
}
