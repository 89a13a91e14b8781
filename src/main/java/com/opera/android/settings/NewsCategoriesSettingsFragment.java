/*
 * Runs the news settings screen: a switch for news, status buttons for reader mode, language,
 * local city and personalization, and a grid of category chips the user can toggle and drag. State
 * comes from the view model through the observer registered in onViewCreated and reaches the views
 * through applyState, which replaces the chip list only when a newly loaded list differs from the
 * last one. A chip tap flips its item's selected flag in place, and onStop writes the list back
 * through the host's category manager in syncSelectedCategories. onCreateView must run before
 * onViewCreated, because it sets the binding and list used there, and onDestroyView releases them again.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.google.android.material.chip.Chip;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.LayoutDirectionGridLayoutManager;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.PullSpinner;
import com.opera.android.custom_views.SeparatorView;
import com.opera.android.custom_views.StylingTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BottomInsetListener;
import unnamed.CategoriesState;
import unnamed.CategorySelectionEvent;
import unnamed.DiscoverSettingsContentBinding;
import unnamed.EventDispatcher;
import unnamed.FlowCollectors;
import unnamed.LanguageButtonBinder;
import unnamed.LayoutInflaters;
import unnamed.NewsCategoriesHost;
import unnamed.NewsCategory;
import unnamed.NewsCategoryChipItem;
import unnamed.NewsCategoryCollection;
import unnamed.NewsListInsetsListener;
import unnamed.NewsSettingsListener;
import unnamed.NewsSettingsState;
import unnamed.NewsSettingsStateObserver;
import unnamed.NewsSettingsViewModel;
import unnamed.NewsSwitchListener;
import unnamed.ReaderModeClickListener;
import unnamed.ScreenCounter;
import unnamed.SelectableChipItem;
import unnamed.SettingsRowClickListener;
import unnamed.SettingsStateHolder;
import unnamed.TermsDataCollectionOrCloseClickListener;
import unnamed.ThemeColors;
import unnamed.ThemeUtils;
import unnamed.ViewUtils;

public final class NewsCategoriesSettingsFragment extends BaseSettingsNewFragment {
    public DiscoverSettingsContentBinding binding;
    public final NewsSettingsViewModel newsViewModel;
    @NonNull public final LanguageButtonBinder languageButtonBinder;
    public FadingRecyclerView recyclerView;
    public CategoryAdapter categoryAdapter;
    /**
     * Backs the chip grid and is shared by the adapter, the span lookup, the click handler and
     * syncSelectedCategories; items are edited in place (selected, spanSize, measuredWidth), so
     * all of them see the same objects.
     */
    @NonNull public List<SelectableChipItem> items = new ArrayList<>();
    /**
     * Last loaded list as handed over by the state, compared by equals in applyState; because it
     * starts empty, a first loaded list that is itself empty changes nothing.
     */
    @NonNull public List<SelectableChipItem> previousItems = Collections.emptyList();
    /**
     * Gates whether the city button shows the state's city name; it is reset to true on every new
     * list and set from the "cur_city_id" chip's selection in onClick.
     */
    public boolean showCityName = true;
    /**
     * Its count goes up in onStart and down in onStop, and never goes below zero.
     */
    public ScreenCounter screenCounter;
    /**
     * Loaded from the host's category manager the first time syncSelectedCategories needs it, then
     * reused.
     */
    public NewsCategoryCollection categories;

    @NonNull public final SettingsStateHolder stateHolder;
    /**
     * Id of the category chip toggled last, or null if that toggle deselected it; onDetach posts it in a
     * CategorySelectionEvent.
     */
    public String selectedCategoryId;

    @NonNull public final ListenerHolder listenerHolder;

    /**
     * Returned by getListener, so the base fragment always gets this same instance.
     */
    @NonNull public final NewsSettingsListener reloadListener = new NewsSettingsListener(this, 0);

    public static final int INITIAL_STATE;

    public NewsCategoriesSettingsFragment(
            @NonNull final SettingsStateHolder stateHolder,
            @NonNull final NewsSettingsViewModel newsViewModel,
            @NonNull final LanguageButtonBinder languageButtonBinder,
            @NonNull final ListenerHolder listenerHolder) {
        super(R.string.settings_news_title);
        this.stateHolder = stateHolder;
        this.newsViewModel = newsViewModel;
        this.languageButtonBinder = languageButtonBinder;
        this.listenerHolder = listenerHolder;
    }

    /**
     * A null text hides the button and clears its status to the empty string; any non-null text,
     * even an empty one, makes it visible.
     */
    public static void setStatusButtonText(
            @NonNull final StatusButton button, final String text) {
        button.setVisibility(text != null ? View.VISIBLE : View.GONE);
        button.setStatus(text != null ? text : "");
    }

    /**
     * Saves nothing while the list is empty or news is off, so an unloaded or disabled screen
     * cannot overwrite saved categories.
     */
    public final void syncSelectedCategories() {
        if (!items.isEmpty() &&
                ((OperaApplication) requireContext().getApplicationContext())
                        .getNewsSettings()
                        .isNewsEnabled()) {
            // Loaded once and cached in the field, so later syncs compare against the collection
            // read the first time.
            if (categories == null) {
                categories = ((NewsCategoriesHost) requireActivity()).getCategoryManager().loadCategories();
            }
            List<NewsCategory> all = categories.getCategories();
            ArrayList<NewsCategory> ordered = new ArrayList<>();
            ArrayList<NewsCategory> selected = new ArrayList<>();
            // Walks items in their current grid order and keeps only chip items whose category is
            // still in the loaded collection; other item kinds and unknown categories are dropped.
            for (SelectableChipItem item : items) {
                if (item instanceof NewsCategoryChipItem) {
                    NewsCategoryChipItem chipItem = (NewsCategoryChipItem) item;
                    NewsCategory category = chipItem.category;
                    if (all.contains(category)) {
                        ordered.add(category);
                        if (chipItem.selected) {
                            selected.add(category);
                        }
                    }
                }
            }
            ((NewsCategoriesHost) requireActivity()).getCategoryManager().saveCategories(ordered, selected);
        }
    }

    /**
     * Counts the selected items and shows the count against the total, for example 3 of 10
     * selected gives the resource string formatted with 3 and 10.
     */
    public final void updateCounterText() {
        int counter = 0;
        for (SelectableChipItem item : items) {
            if (item.selected) {
                counter++;
            }
        }
        binding.interestsCounter.setText(
                binding.interestsCounter
                        .getContext()
                        .getString(R.string.feed_article_image_counter, counter, items.size()));
        // Uses the error color when nothing is selected, so an empty choice stands out; otherwise
        // it uses the secondary text color.
        binding.interestsCounter.setTextColor(
                ThemeUtils.resolveColor(
                        counter == 0
                                ? R.attr.colorError
                                : android.R.attr.textColorSecondary,
                        binding.interestsCounter.getContext()));
    }

    /**
     * Pushes one state snapshot into the views; it is called by the state observer and again from
     * onClick when the city chip changes, so it must be safe to repeat with the same state.
     */
    public final void applyState(@NonNull final NewsSettingsState state) {
        binding.settingsNewsEnabled.setCheckedState(state.newsEnabled);
        // The separator shows only when at least one of the four status buttons has something to
        // show.
        binding.separator.setVisibility(
                state.readerMode != null
                                || state.language != null
                                || state.city != null
                                || state.personalization != null
                        ? View.VISIBLE
                        : View.GONE);

        final String readerModeStatus = state.readerMode != null ? state.readerMode.getLabel(getResources()) : null;
        setStatusButtonText(binding.readerModeButton, readerModeStatus);

        final String languageStatus = state.language != null ? state.language.displayName : null;
        setStatusButtonText(binding.discoverSettingsLanguage, languageStatus);

        // The city name shows only while showCityName is true, so deselecting the city chip hides
        // the city button even though the state still has a city.
        final String cityStatus = showCityName && state.city != null ? state.city.name : null;
        setStatusButtonText(binding.localNewsCityButton, cityStatus);

        final String personalizationStatus =
                state.personalization != null ? getString(state.personalization.labelResId) : null;
        setStatusButtonText(binding.personalizationButton, personalizationStatus);

        if (state.categories instanceof CategoriesState.Loaded) {
            List<SelectableChipItem> newItems = ((CategoriesState.Loaded) state.categories).items;
            // The list is swapped and redrawn only when the new list differs by equals, so
            // repeated states keep chip positions, cached widths and the user's unsaved toggles.
            if (!previousItems.equals(newItems)) {
                previousItems = newItems;
                items = newItems;
                showCityName = true;
                categoryAdapter.notifyDataSetChanged();
            }
            updateCounterText();
        }

        // The interest section hides only for Unavailable, the grid shows only for Loaded, and the
        // spinner container shows only for Loading, so while loading the header and counter stay
        // visible above the spinner.
        binding.interestsContainer.setVisibility(
                !CategoriesState.Unavailable.INSTANCE.equals(state.categories) ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(
                state.categories instanceof CategoriesState.Loaded ? View.VISIBLE : View.GONE);
        binding.spinnerContainer.setVisibility(
                !CategoriesState.Loading.INSTANCE.equals(state.categories) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The counter object is taken from the component bound to the context at attach time,
        // before any of the methods that change its count can run.
        screenCounter = ViewUtils.getComponent(context).screenCounter;
    }

    @Override
    public final void onCreateView(
            @NonNull final LayoutInflater inflater, @NonNull final ViewGroup root) {
        super.onCreateView(inflater, root);

        // Inflated without attaching and then added by hand, so the root LinearLayout cast below
        // refers to this view and not to root.
        final var view = inflater.inflate(
                R.layout.discover_settings_content,
                root,
                false);
        root.addView(view);

        // missingId always holds the id being looked up, so when a lookup returns null, the
        // exception below names the first view that is absent from the layout.
        int missingId = R.id.discover_settings_language;
        StatusButton languageButton =
                (StatusButton) ViewBindings.findChildViewById(view, R.id.discover_settings_language);
        if (languageButton != null) {
            missingId = R.id.interests_container;
            LinearLayout interestsContainer =
                    (LinearLayout) ViewBindings.findChildViewById(view, R.id.interests_container);
            if (interestsContainer != null) {
                missingId = R.id.interests_counter;
                StylingTextView interestsCounter =
                        (StylingTextView) ViewBindings.findChildViewById(view, R.id.interests_counter);
                if (interestsCounter != null) {
                    missingId = R.id.local_news_city_button;
                    StatusButton cityButton =
                            (StatusButton) ViewBindings.findChildViewById(view, R.id.local_news_city_button);
                    if (cityButton != null) {
                        missingId = R.id.personalization_button;
                        StatusButton personalizationButton =
                                (StatusButton) ViewBindings.findChildViewById(view, R.id.personalization_button);
                        if (personalizationButton != null) {
                            missingId = R.id.reader_mode_button;
                            StatusButton readerModeButton =
                                    (StatusButton) ViewBindings.findChildViewById(view, R.id.reader_mode_button);
                            if (readerModeButton != null) {
                                missingId = R.id.recycler_view;
                                FadingRecyclerView list =
                                        (FadingRecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                if (list != null) {
                                    missingId = R.id.separator;
                                    SeparatorView separator =
                                            (SeparatorView) ViewBindings.findChildViewById(view, R.id.separator);
                                    if (separator != null) {
                                        LinearLayout rootLayout = (LinearLayout) view;
                                        missingId = R.id.settings_news_enabled;
                                        OperaSwitch newsSwitch =
                                                (OperaSwitch) ViewBindings.findChildViewById(view, R.id.settings_news_enabled);
                                        if (newsSwitch != null) {
                                            missingId = R.id.spinner;
                                            PullSpinner spinner =
                                                    (PullSpinner) ViewBindings.findChildViewById(view, R.id.spinner);
                                            if (spinner != null) {
                                                missingId = R.id.spinner_container;
                                                FrameLayout spinnerContainer =
                                                        (FrameLayout) ViewBindings.findChildViewById(view, R.id.spinner_container);
                                                if (spinnerContainer != null) {
                                                    // All twelve views were found, so the binding is
                                                    // complete; recyclerView keeps a second reference to
                                                    // the list, which the span lookup and the adapter
                                                    // use directly.
                                                    binding = new DiscoverSettingsContentBinding(
                                                            rootLayout,
                                                            languageButton,
                                                            interestsContainer,
                                                            interestsCounter,
                                                            cityButton,
                                                            personalizationButton,
                                                            readerModeButton,
                                                            list,
                                                            separator,
                                                            newsSwitch,
                                                            spinner,
                                                            spinnerContainer);
                                                    recyclerView = list;
                                                    ViewUtils.setWindowInsetsListener(
                                                            interestsCounter, new NewsListInsetsListener(this, 1));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup failed; the view has already been added to root by then.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Detaches the adapter before dropping it, then clears every listener installed in
        // onViewCreated, so no callback can reach a null binding after this method.
        recyclerView.setAdapter(null);
        categoryAdapter = null;

        languageButtonBinder.bind(null);
        listenerHolder.listener = null;
        binding.localNewsCityButton.setOnClickListener(null);

        // Dropping the lookup makes onConfigurationChanged a no-op until onViewCreated creates a
        // new one.
        spanSizeLookup = null;

        recyclerView = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The width available to chips may change with the configuration, so the cached span sizes
        // are marked stale and recomputed on the next layout.
        if (spanSizeLookup != null) {
            spanSizeLookup.invalidateSpanIndexCache();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Posts whatever selectedCategoryId the last chip toggle left, which may be null.
        EventDispatcher.post(new CategorySelectionEvent(selectedCategoryId));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the decrement in onStop.
        screenCounter.count++;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The check keeps the count from going negative if onStop runs without a matching onStart.
        if (screenCounter.count != 0) {
            screenCounter.count -= 1;
        }
        // Every time onStop runs, the chip order and selection are saved.
        syncSelectedCategories();
    }

    /**
     * Packs chips into rows of six spans based on each chip's measured width, and computes all
     * sizes in one pass the first time a position is asked for after an invalidation.
     */
    public final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public boolean spanSizesValid;

        public CategorySpanSizeLookup() {
            setSpanIndexCacheEnabled(true);
        }

        // Rows hold six spans; chips get even span sizes, and rows that end up
        // short are spread out again between their chips.
        @Override
        public final int getSpanSize(final int position) {
            // One full pass sets spanSize on every item; later calls just read the stored value
            // until invalidateSpanIndexCache() clears the flag.
            if (!spanSizesValid) {
                spanSizesValid = true;
                ArrayList<Integer> groupCategories = new ArrayList<>();
                int spanCounter = 0;

                // Clears sizes left from an earlier pass, because distributeSpans reads spanSize
                // from items in the current group.
                for (SelectableChipItem item : items) {
                    item.spanSize = 0;
                }
                for (int i = 0; i < items.size(); i++) {
                    final SelectableChipItem item = items.get(i);
                    final int cost = measureSpanSize(i);
                    // The measured cost is rounded up to an even span size: 1 becomes 2, 3 becomes
                    // 4, 5 becomes 6, and anything above 6 is capped at 6; for example, a chip 250
                    // px wide with 100 px units costs 3 and takes 4 spans.
                    item.spanSize = cost == 1 ? 2 : cost == 3 ? 4 : cost == 5 ? 6 : Math.min(6, cost);

                    // Group membership marks items that still fit in the current row of six; an
                    // item that overflows is not added here.
                    if (item.spanSize + spanCounter <= 6) {
                        groupCategories.add(i);
                    }

                    spanCounter += item.spanSize;

                    final boolean lastItem = i == items.size() - 1;

                    // A row is closed once the running total reaches six or the list ends.
                    if (spanCounter >= 6 || lastItem) {
                        if (!lastItem) {
                            // If only one chip fit and the overflowing one is not full width, the
                            // overflowing one is pulled into the group, so the two can share the
                            // row.
                            if (groupCategories.size() == 1 && item.spanSize != 6) {
                                groupCategories.add(i);
                            }
                            // Example: two chips of 4 spans each give a total of 8; the group
                            // [0,1] is redistributed, and if each needs at most 3 units, both get
                            // 3 and the row totals exactly 6.
                            if (groupCategories.size() == 2 && spanCounter != 6) {
                                spanCounter = distributeSpans(groupCategories);
                            } else {
                                spanCounter = 0;
                            }
                        } else {
                            // For the last item, it joins the group and the group's spans are
                            // redistributed, so the final row is spread across its chips.
                            if (groupCategories.size() <= 0
                                    && groupCategories.contains(i)) {
                                spanCounter = 0;
                            } else {
                                if (!groupCategories.contains(i)) groupCategories.add(i);
                                spanCounter = distributeSpans(groupCategories);
                            }
                        }
                        // If the closing item did not join the group, it starts the next row with
                        // its own span size as the running total; otherwise the next row starts
                        // empty.
                        if (!groupCategories.contains(i)) {
                            spanCounter = item.spanSize;
                            groupCategories.clear();
                            groupCategories.add(i);
                        } else {
                            groupCategories.clear();
                        }
                    }
                }
            }

            // Read after the pass, so every position gets its stored size.
            return items.get(position).spanSize;
        }

        @Override
        public final void invalidateSpanIndexCache() {
            super.invalidateSpanIndexCache();
            spanSizesValid = false;
        }

        public CategoryViewHolder measureHolder;

        /**
         * Returns how many sixths of the list's inner width a chip needs, rounded up; the chip is
         * bound and measured off screen once, and its width is cached on the item.
         */
        public final int measureSpanSize(final int position) {
            final int availableWidth =
                    recyclerView.getMeasuredWidth()
                            - recyclerView.getPaddingLeft()
                            - recyclerView.getPaddingRight();

            // Before the list has been laid out, its width is not positive, so every chip reports
            // a cost of 1, which maps to 2 spans.
            if (availableWidth <= 0) {
                return 1;
            } else {
                final int unitWidth = availableWidth / 6;
                final var item = items.get(position);
                // A single view holder is created once and reused for every measurement; the chip
                // is measured with unconstrained specs to get its natural width.
                if (item.measuredWidth == 0) {
                    if (measureHolder == null) {
                        measureHolder = categoryAdapter.createViewHolder(recyclerView, 0);
                    }
                    categoryAdapter.onBindViewHolder(measureHolder, position);
                    measureHolder.itemView.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    item.measuredWidth = measureHolder.itemView.getMeasuredWidth();
                }

                // For example, a list 600 px wide inside its padding gives units of 100 px, so a
                // chip 420 px wide needs ceil(4.2), which is 5.
                return (int) Math.ceil((float) item.measuredWidth / unitWidth);
            }
        }

        /**
         * Splits six spans evenly across the group and returns the spans left over, so the caller
         * can carry them on as the running total.
         */
        public final int distributeSpans(final ArrayList<Integer> groupCategories) {
            int groupSize = groupCategories.size();
            int spanCounter = 6;
            int spanPerCategory = 6 / groupSize;
            // Reverses the group in place, so the last chip is handled first; the caller clears
            // the list afterwards, so the changed order does not matter.
            Collections.reverse(groupCategories);

            for (final var groupPosition : groupCategories) {
                final int spanSize = measureSpanSize(groupPosition);
                // A chip too wide for an even share keeps its own size, bumped one step up and
                // rounded to even, and the share is recomputed for the rest: in a group of two,
                // the other chip then gets 6 / 1, which is 6.
                if (spanSize > spanPerCategory) {
                    final int spanAdjusted = items.get(groupPosition).spanSize + 1;
                    items.get(groupPosition).spanSize =
                            spanAdjusted == 1
                                    ? 2
                                    : spanAdjusted == 3
                                            ? 4
                                            : spanAdjusted == 5 ? 6 : Math.min(6, spanAdjusted);
                    groupSize--;
                    if (groupSize > 0) {
                        spanPerCategory = 6 / groupSize;
                    }
                } else {
                    // A chip that fits takes exactly the share, for example 3 each in a group of
                    // two, and its spans are subtracted from the six.
                    items.get(groupPosition).spanSize = spanPerCategory;
                    spanCounter -= spanPerCategory;
                }
            }

            // It is 0 when every chip took an even share; chips that kept their own size are not
            // subtracted.
            return spanCounter;
        }
    }

    public CategorySpanSizeLookup spanSizeLookup;

    /**
     * Binds items directly, so every change to items must be followed by a notify call, as done in
     * applyState and onClick.
     */
    public final class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
        @NonNull
        @Override
        public final CategoryViewHolder onCreateViewHolder(
                final ViewGroup parent, final int viewType) {
            final var itemView =
                    LayoutInflaters.inflate(
                            parent,
                            R.layout.news_category_settings_item,
                            parent,
                            false);
            return new CategoryViewHolder(itemView);
        }

        @Override
        public final void onBindViewHolder(@NonNull final CategoryViewHolder holder, final int position) {
            // Read on every bind, so toggling news off shows every chip unselected without
            // changing the items' own flags.
            final boolean newsEnabled =
                    ((OperaApplication) requireContext().getApplicationContext())
                            .getNewsSettings()
                            .isNewsEnabled();
            final var category = items.get(position);
            // The holder itself handles clicks, so it reads its adapter position when tapped, not
            // the position at bind time.
            holder.chip.setOnClickListener(holder);
            holder.chip.setText(category.title);
            holder.chip.setSelected(newsEnabled && category.selected);
            holder.chip.setHorizontallyScrolling(false);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @NonNull public final Chip chip;

        public CategoryViewHolder(final View itemView) {
            super(itemView);
            chip = (Chip) itemView;
        }

        /**
         * Toggles the tapped item in place; nothing is saved here, and the change reaches the
         * category manager only on the next syncSelectedCategories.
         */
        @Override
        public final void onClick(final View view) {
            final int position = getAdapterPosition();
            final SelectableChipItem category = items.get(position);
            category.selected = !category.selected;

            if (category instanceof NewsCategoryChipItem) {
                NewsCategoryChipItem chipItem = (NewsCategoryChipItem) category;
                NewsCategory newsCategory = chipItem.category;
                // The chip with id "cur_city_id" also drives showCityName, and the current state
                // is applied again at once, so the city button shows or hides without waiting for
                // a new state.
                if ("cur_city_id".equals(newsCategory.getId())) {
                    showCityName = category.selected;
                    final NewsSettingsState state = newsViewModel.getState().getValue();
                    if (state != null) {
                        applyState(state);
                    }
                }
                // Set for any category chip toggle: the chip's id when it is now selected,
                // otherwise null.
                selectedCategoryId = category.selected ? newsCategory.getId() : null;
            }

            // Only this chip is redrawn, then the counter is updated to match the new selection.
            categoryAdapter.notifyItemChanged(position);
            updateCounterText();
        }
    }

    @Override
    @NonNull
    public final BaseSettingsNewFragment.Listener getListener() {
        return reloadListener;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here rather than in onCreateView; it must exist before the observer below can
        // call applyState, which notifies it.
        categoryAdapter = new CategoryAdapter();

        ViewUtils.setWindowInsetsListener(binding.spinner, new BottomInsetListener(1));

        // Starts the spinner fully shown and in progress with the theme's accent color; its
        // container's visibility, set from the state, decides whether it is seen.
        final PullSpinner spinner = binding.spinner;
        spinner.drawable.color = ThemeColors.getAccentColor(spinner.getContext());
        spinner.invalidate();
        if (spinner.offset != 0) {
            spinner.offset = 0;
            spinner.onOffsetChanged();
        }
        spinner.state = 3;
        spinner.setAlpha(1.0F);
        spinner.pulling = false;
        spinner.setProgress(1.0F);
        spinner.setVisibility(View.VISIBLE);
        binding.spinner.setMode(2);

        // The span lookup reads items and recyclerView, so both the adapter and the list must
        // already be set before the grid first lays out.
        spanSizeLookup = new CategorySpanSizeLookup();
        GridLayoutManager layoutManager = new LayoutDirectionGridLayoutManager(recyclerView);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setAdapter(categoryAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getItemAnimator().setChangeDuration(1L);

        final var touchHelper = new ItemTouchHelper(
                new MovementCallback());
        // Attach the touch helper to the list, detaching it from any previous one first.
        touchHelper.attachToRecyclerView(recyclerView);

        final StatusButton button = binding.discoverSettingsLanguage;
        // The attacher is bound to the language button here and cleared in onDestroyView.
        languageButtonBinder.bind(button);

        listenerHolder.listener = new NewsSettingsListener(this, 3);

        binding.settingsNewsEnabled.toggleListener = new NewsSwitchListener(this, 0);

        // The reader mode button must have a tag in the layout, since toString is called on it
        // without a null check.
        final String tag = binding.readerModeButton.getTag().toString();
        binding.readerModeButton.setOnClickListener(new ReaderModeClickListener(this, tag));
        binding.localNewsCityButton.setOnClickListener(new SettingsRowClickListener(this, 26));
        binding.personalizationButton.setOnClickListener(new TermsDataCollectionOrCloseClickListener(this, 29));

        // Observing is tied to the root view, so state updates start only after the binding,
        // adapter and layout manager above are in place.
        FlowCollectors.collect(
                newsViewModel.getState(),
                getViewLifecycleOwner(),
                binding.rootView,
                null,
                new NewsSettingsStateObserver(this, 0));
    }

    /**
     * Sets which chips can be dragged; swiping is never enabled.
     */
    public final class MovementCallback extends ItemTouchHelper.Callback {
        // Unpinned categories can be dragged in every direction; swiping is off.
        @Override
        public final int getMovementFlags(final RecyclerView list, final RecyclerView.ViewHolder viewHolder) {
            final var dragFlags =
                    (items.get(viewHolder.getAdapterPosition()).pinned
                            ? 0
                            : ItemTouchHelper.LEFT
                                    | ItemTouchHelper.UP
                                    | ItemTouchHelper.RIGHT
                                    | ItemTouchHelper.DOWN);
            final var swipeFlags = 0;
            // Packs the flags the way ItemTouchHelper.Callback expects: drag in bits 16 to 23,
            // swipe in 8 to 15, and their union in the low byte; a pinned chip gets 0 in all
            // three, so it cannot be picked up.
            return dragFlags << 16 | swipeFlags << 8 | (dragFlags | swipeFlags);
        }

        // A dragged chip moves to the target's place, so the grid order is the order saved.
        @Override
        public final boolean onMove(final RecyclerView list, final RecyclerView.ViewHolder from,
                final RecyclerView.ViewHolder to) {
            items.add(to.getAdapterPosition(), items.remove(from.getAdapterPosition()));
            categoryAdapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
            spanSizeLookup.invalidateSpanIndexCache();
            return true;
        }

        @Override
        public final void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        }
    }

    static {
        INITIAL_STATE = 0;
    }
}
