/*
 * Runs a multi-page onboarding flow: subclasses supply the pages, and the fragment shows them in a
 * pager with a primary button, a skip button and an optional progress indicator. The pages list is
 * built once in onCreate. bindPages rebuilds the view tree, adapter, fader and pager controller from
 * that list when the view is created or restored and on every configuration change, and keeps the
 * page the user was on. Clicks go through onPrimaryAction to the page's callback or skip action,
 * then to goToNextPage, which fades the button label, advances the pager and calls onFinished
 * after the last page. The current page is always read through views.viewPager.mapPosition, so
 * views and adapter must be bound before these paths run.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.PageProgressIndicator;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.view.TouchIgnoringViewPager;
import com.opera.api.Callback;

import java.util.List;

public abstract class OnboardingFragment extends Fragment {

    /**
     * Page index used when no views are bound yet, so the first bind starts at the first page.
     */
    public static final int DEFAULT_PAGE = 0;

    /**
     * Root returned from onCreateView; bindPages clears and refills it, so the fragment keeps this
     * same view object across orientation changes.
     */
    @Nullable
    public FrameLayout container;
    /**
     * Set by bindPages and cleared in onDestroyView; while it is null, goToNextPage does nothing
     * and the next bindPages starts at DEFAULT_PAGE.
     */
    @Nullable
    public OnboardingViews views;
    @Nullable
    public OnboardingPagerAdapter adapter;
    /**
     * Wraps the current primary button; a non-null animator on it means the label is fading, and
     * onPrimaryAction then ignores clicks.
     */
    @Nullable
    public ActionButtonFader actionButton;
    @Nullable
    public PagerController pageController;
    /**
     * Filled once in onCreate and handed by reference to every adapter that bindPages creates.
     */
    @Nullable
    public List<OnboardingPage> pages;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // If the subclass returns no pages, onFinished runs at once, before any view is created.
        pages = createPages(requireContext());
        if (pages.isEmpty()) {
            onFinished();
        }
    }

    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container must exist before bindPages, which inflates into it and uses its context.
        this.container = new FrameLayout(inflater.getContext());
        bindPages();
        return this.container;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // With views gone, a late call into goToNextPage does nothing and a later bindPages
        // restarts from DEFAULT_PAGE.
        views = null;
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A rebuilt view's pager comes back on the page it showed; binding again labels that page.
        bindPages();
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinding picks the layout for the new orientation; bindPages reads the page index from
        // the old views first, so the user stays on the same page.
        bindPages();
    }

    /**
     * Needs adapter and views from bindPages, because the page whose leave action runs is found
     * through the pager.
     */
    @Override
    public final void onStop() {
        // Run the leave action of the current page, if it has one.
        Runnable leaveAction = adapter.pages.get(views.viewPager.mapPosition(views.viewPager.getCurrentItem())).leaveAction;
        if (leaveAction != null) {
            leaveAction.run();
        }
        super.onStop();
    }

    /**
     * Called when there are no pages to show or the last page has been completed.
     */
    public abstract void onFinished();

    /**
     * @return The list of pages to display.
     */
    @NonNull
    public abstract List<OnboardingPage> createPages(@NonNull Context context);

    /**
     * @return The page indicator color.
     */
    public abstract int getThemeColor();

    /**
     * @return Whether to show the page progress indicator.
     */
    public abstract boolean shouldShowIndicator();

    public final void bindPages() {
        // Remember the current page in case the view gets re-layed out, e.g. when turning the screen.
        int currentPage;
        if (views == null) {
            currentPage = DEFAULT_PAGE;
        } else {
            currentPage = views.viewPager.mapPosition(views.viewPager.getCurrentItem());
        }

        // The old views are removed only after the page index was read from them, since the old
        // pager is discarded here.
        container.removeAllViews();
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        View root;
        if (portrait) {
            root = LayoutInflater.from(container.getContext()).inflate(R.layout.startup_onboarding_fragment_container_portrait, container, false);
        } else {
            root = LayoutInflater.from(container.getContext()).inflate(R.layout.startup_onboarding_fragment_container_landscape, container, false);
        }
        container.addView(root);

        // Remembers the last looked-up id, so a missing view can be reported by name.
        int id;
        // Each lookup runs only if the previous view was found, so id ends on the first missing
        // one; for example, if skip_button is absent, the exception names skip_button and the
        // indicator and pager are never looked up.
        OnboardingViews boundViews = null;
        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(root, id = R.id.primary_button);
        if (primaryButton != null) {
            MaterialButton skipButton = (MaterialButton) ViewBindings.findChildViewById(root, id = R.id.skip_button);
            if (skipButton != null) {
                PageProgressIndicator pageIndicator = (PageProgressIndicator) ViewBindings.findChildViewById(root, id = R.id.view_page_indicator);
                if (pageIndicator != null) {
                    TouchIgnoringViewPager viewPager = (TouchIgnoringViewPager) ViewBindings.findChildViewById(root, id = R.id.view_pager);
                    if (viewPager != null) {
                        boundViews = new OnboardingViews(primaryButton, skipButton, pageIndicator, viewPager);
                    }
                }
            }
        }
        if (boundViews == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        views = boundViews;

        // Each bind creates a fresh adapter carrying the current orientation, which
        // instantiateItem uses to pick the page layout.
        adapter = new OnboardingPagerAdapter(pages, getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        views.viewPager.setAdapter(adapter);

        if (shouldShowIndicator()) {
            views.pageIndicator.setViewPager(views.viewPager);
            PageProgressIndicator indicator = views.pageIndicator;
            indicator.color = getThemeColor();
            indicator.invalidate();
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space in the layout.
            views.pageIndicator.setVisibility(View.INVISIBLE);
        }

        // The previous fader's animation is cancelled so its pending end action, such as setting
        // the next label, does not run after the rebind; a cancelled ViewPropertyAnimator skips
        // its end action.
        if (actionButton != null) {
            ViewPropertyAnimator oldAnimator = actionButton.animator;
            actionButton.animator = null;
            if (oldAnimator != null) {
                oldAnimator.cancel();
            }
        }
        actionButton = new ActionButtonFader(views.primaryButton);
        // The label comes from the restored page, not page zero, so currentPage must be a valid
        // index into pages.
        String buttonText = adapter.pages.get(currentPage).buttonText;
        ViewPropertyAnimator animator = actionButton.animator;
        actionButton.animator = null;
        if (animator != null) {
            animator.cancel();
        }
        views.primaryButton.setText(buttonText);
        views.skipButton.setVisibility(adapter.pages.get(currentPage).showNext ? View.VISIBLE : View.GONE);
        // Both buttons share one handler, and the flag chooses between the page's callback and its
        // skip action.
        views.primaryButton.setOnClickListener(v -> onPrimaryAction(true));
        views.skipButton.setOnClickListener(v -> onPrimaryAction(false));
        pageController = new PagerController(views.viewPager, PagerDefaults.INSTANCE);
        // The remembered index goes back through mapPosition before it is passed to
        // setCurrentItem, the same mapping used when it was read from getCurrentItem.
        views.viewPager.setCurrentItem(views.viewPager.mapPosition(currentPage));
    }

    /**
     * Both paths end in goToNextPage; on the primary path the page's callback decides when to
     * advance, and whether to at all, by invoking the PageAction it receives.
     */
    public final void onPrimaryAction(boolean primary) {
        if (actionButton.animator != null) {
            // If the action button is currently animating away, ignore any interaction with it. It is already gone.
            return;
        }

        int currentPage = views.viewPager.mapPosition(views.viewPager.getCurrentItem());
        OnboardingPage page = adapter.pages.get(currentPage);
        if (primary) {
            // Run callback for the primary action, then go to the next page, if possible.
            page.callback.onResult(this::goToNextPage);
        } else {
            // Run action for the alternative action, then go to the next page, if possible.
            page.skipAction.run();
            goToNextPage();
        }
    }

    public final void goToNextPage() {
        // If onDestroyView has cleared views by the time a PageAction is invoked, nothing happens.
        if (views == null) {
            return;
        }
        int currentPage = views.viewPager.mapPosition(views.viewPager.getCurrentItem());
        // Example with three pages: index 2 satisfies 2 >= 3 - 1, so onboarding finishes, while
        // index 1 moves on to page 2.
        if (currentPage >= adapter.pages.size() - 1) {
            // This is the last page, so finish onboarding.
            actionButton.fadeOut(() -> { });
            onFinished();
        } else {
            // This is not the last page, so update the text of the action button and go to the next page.
            OnboardingPage nextPage = adapter.pages.get(currentPage + 1);
            // The fader is held in a local so the end action sets the label of the fader that
            // started the fade.
            ActionButtonFader fader = actionButton;
            // The label changes only after the fade-out ends; if a fade is already running,
            // fadeOut ignores the call and the label is not updated.
            fader.fadeOut(() -> fader.label.setText(nextPage.buttonText));
            // The skip button's visibility follows the page being entered.
            views.skipButton.setVisibility(nextPage.showNext ? View.VISIBLE : View.GONE);
            pageController.showNextPage();
        }
    }

    /**
     * Pager adapter over the onboarding pages whose orientation is fixed at construction; each
     * page view is tagged with that orientation so a newer adapter can spot stale pages.
     */
    public static final class OnboardingPagerAdapter extends BasePagerAdapter {

        @NonNull
        public final List<OnboardingPage> pages;
        public final boolean portrait;

        public OnboardingPagerAdapter(@NonNull List<OnboardingPage> pages, boolean portrait) {
            this.pages = pages;
            this.portrait = portrait;
        }

        @Override
        public final int getCount() {
            return pages.size();
        }

        /**
         * Inflates the page layout for the adapter's orientation without attaching it, binds the
         * page's texts and illustration, then adds the view to the container itself.
         */
        @NonNull
        @Override
        public final Object instantiateItem(int position, @NonNull ViewGroup container) {
            Context context = container.getContext();
            View root;
            if (portrait) {
                root = LayoutInflater.from(context).inflate(R.layout.startup_onboarding_fragment_portrait, null, false);
            } else {
                root = LayoutInflater.from(context).inflate(R.layout.startup_onboarding_fragment_landscape, null, false);
            }

            // Remembers the last looked-up id, so a missing view can be reported by name.
            int id;
            // Uses the same chained lookup as bindPages, so id names the first missing view; the
            // root is cast to FadingScrollView in portrait and to LinearLayout in landscape, so
            // each layout's root must be of that type.
            PageViews views = null;
            StylingTextView description = (StylingTextView) ViewBindings.findChildViewById(root, id = R.id.description);
            if (description != null) {
                ImageView illustration = (ImageView) ViewBindings.findChildViewById(root, id = R.id.illustration);
                if (illustration != null) {
                    StylingTextView title = (StylingTextView) ViewBindings.findChildViewById(root, id = R.id.title);
                    if (title != null) {
                        if (portrait) {
                            views = new PageViews((FadingScrollView) root, illustration, title, description);
                        } else {
                            views = new PageViews((LinearLayout) root, illustration, title, description);
                        }
                    }
                }
            }
            if (views == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }

            OnboardingPage page = pages.get(position);
            ViewUtils.bindCallback(views.illustration, new ViewBindAction(views, 1, page));
            views.title.setText(page.title);
            views.description.setText(page.description);

            container.addView(views.root);
            // getItemPosition compares this Boolean tag with the adapter's own orientation.
            views.root.setTag(portrait);
            // The root view itself is the page's key object, which isViewFromObject relies on.
            return views.root;
        }

        @Override
        public final int getItemPosition(@NonNull Object view) {
            // -1 keeps the page, -2 makes the pager recreate it after an orientation change.
            return Boolean.valueOf(portrait).equals(((View) view).getTag()) ? -1 : -2;
        }

        @Override
        public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the key, so an identity check is enough.
            return view == object;
        }
    }

    /**
     * Fades a button label out, one fade at a time; a non-null animator marks a fade in progress.
     */
    public static final class ActionButtonFader {

        @NonNull
        public final TextView label;
        @Nullable
        public ViewPropertyAnimator animator;

        public ActionButtonFader(@NonNull Button view) {
            label = view;
        }

        /**
         * A call made while a fade runs returns at once, and its runnable is dropped, not queued.
         */
        public final void fadeOut(@NonNull Runnable runnable) {
            if (animator != null) {
                return;
            }

            animator = label.animate()
                    .setDuration(350)
                    .withEndAction(() -> {
                        // The animator is cleared before the runnable runs, so the runnable can
                        // start a new fade and clicks are accepted again.
                        animator = null;
                        runnable.run();
                        label.animate().alpha(1);
                    })
                    .alpha(0);
            animator.start();
        }
    }

    public interface PageAction {
        void run();
    }

    /**
     * Fixed data for one page: its texts, a callback that is given a PageAction to advance, a skip
     * action, an optional action that onStop runs, and whether the skip button shows when the page is
     * entered.
     */
    public static final class OnboardingPage {

        @NonNull
        public final String title;
        @NonNull
        public final String description;
        @NonNull
        public final String buttonText;
        @NonNull
        public final Callback<PageAction> callback;
        @NonNull
        public final Runnable skipAction;
        /**
         * goToNextPage reads this when moving onto the page, to show or hide the skip button.
         */
        public final boolean showNext;
        @Nullable
        public final Runnable leaveAction;
        public final int order;

        public OnboardingPage(
                int order,
                @NonNull String title,
                @NonNull String description,
                @NonNull String buttonText,
                @NonNull Callback callback,
                @NonNull Runnable skipAction,
                @Nullable RunnableAction leaveAction,
                boolean showNext
        ) {
            this.title = title;
            this.description = description;
            this.buttonText = buttonText;
            this.callback = callback;
            this.skipAction = skipAction;
            this.leaveAction = leaveAction;
            this.showNext = showNext;
            this.order = order;
        }
    }
}
