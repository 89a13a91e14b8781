/*
 * The views of the news settings content (discover_settings_content).
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.PullSpinner;
import com.opera.android.custom_views.SeparatorView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.settings.StatusButton;

/**
 * Holds the twelve views of the news settings content, one final non-null field each; nothing here
 * finds or checks them.
 */
public final class DiscoverSettingsContentBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * The four StatusButton rows are discoverSettingsLanguage, localNewsCityButton,
     * personalizationButton and readerModeButton.
     */
    @NonNull public final StatusButton discoverSettingsLanguage;
    @NonNull public final LinearLayout interestsContainer;
    @NonNull public final StylingTextView interestsCounter;
    @NonNull public final StatusButton localNewsCityButton;
    @NonNull public final StatusButton personalizationButton;
    @NonNull public final StatusButton readerModeButton;
    @NonNull public final FadingRecyclerView recyclerView;
    @NonNull public final SeparatorView separator;
    @NonNull public final OperaSwitch settingsNewsEnabled;
    /**
     * The spinner and its FrameLayout are held as separate fields, so each can be reached without
     * looking it up.
     */
    @NonNull public final PullSpinner spinner;
    @NonNull public final FrameLayout spinnerContainer;

    /**
     * Takes views that were already found and stores them in parameter order. Several parameters
     * share a type, such as the four StatusButtons or the two LinearLayouts, so a swapped argument
     * would still compile and bind the wrong view.
     */
    public DiscoverSettingsContentBinding(@NonNull LinearLayout rootView, @NonNull StatusButton discoverSettingsLanguage,
            @NonNull LinearLayout interestsContainer, @NonNull StylingTextView interestsCounter,
            @NonNull StatusButton localNewsCityButton, @NonNull StatusButton personalizationButton,
            @NonNull StatusButton readerModeButton, @NonNull FadingRecyclerView recyclerView, @NonNull SeparatorView separator,
            @NonNull OperaSwitch settingsNewsEnabled, @NonNull PullSpinner spinner, @NonNull FrameLayout spinnerContainer) {
        this.rootView = rootView;
        this.discoverSettingsLanguage = discoverSettingsLanguage;
        this.interestsContainer = interestsContainer;
        this.interestsCounter = interestsCounter;
        this.localNewsCityButton = localNewsCityButton;
        this.personalizationButton = personalizationButton;
        this.readerModeButton = readerModeButton;
        this.recyclerView = recyclerView;
        this.separator = separator;
        this.settingsNewsEnabled = settingsNewsEnabled;
        this.spinner = spinner;
        this.spinnerContainer = spinnerContainer;
    }
}
