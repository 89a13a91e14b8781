/*
 * Builds the premium onboarding start screen and routes its user actions to a
 * PremiumOnboardingPresenter. inflateContent picks a portrait or landscape layout and binds the
 * benefits pager, its dot indicator and the plans views. onViewCreated then styles the restore
 * button, attaches the benefits adapter and subscribes to presenter state. Restore menu clicks,
 * back presses and sync-portal results are all forwarded to the presenter. The back-press listener
 * is registered in onAttach and removed again in onDetach, which also clears the dispatcher field.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.ScreenFragment;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.billing.BillingManager;
import com.opera.android.custom_views.PageDotIndicator;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.WrapContentViewPager;
import com.opera.android.sync.SyncManager;
import com.opera.android.utilities.DisplayUtil;

public final class PremiumOnboardingFragment extends ScreenFragment
        implements BackPressDispatcher.Listener, OnboardingHost, OnboardingScreen {

    public static final int DEFAULT_INDEX = 0;

    @NonNull public final BillingHost billingHost;
    public PendingTask pendingTask;
    @NonNull public final ResultListenerHolder resultListenerHolder;

    /**
     * Assigned only in inflateContent; onViewCreated dereferences it without a null check, so the
     * benefits views must already be bound by then.
     */
    public BenefitsBinding benefitsBinding;
    /**
     * Set in onAttach from the hosting BrowserActivity and reset to null in onDetach, so it is non-null
     * only between those two calls.
     */
    public BackPressDispatcher backPressDispatcher;
    /**
     * Assigned alongside benefitsBinding, only when the pager and indicator were both found.
     */
    public PlansView plansView;

    @NonNull public final PremiumOnboardingPresenter presenter;
    @NonNull public final OnboardingHelper helper;

    public PremiumOnboardingFragment(
            @NonNull OnboardingState onboardingState,
            @NonNull BillingHost billingHost,
            @NonNull Tracker tracker,
            @NonNull SettingsStore settingsStore,
            @NonNull PurchaseFlow purchaseFlow,
            @NonNull BillingManager billingManager,
            @NonNull SyncManager syncManager,
            @NonNull AccountStore accountStore,
            @NonNull Clock clock) {
        super(createConfig());
        this.billingHost = billingHost;
        // The purchase flow is prepared here, before the presenter receives it.
        purchaseFlow.prepare();
        // The holder keeps a reference to this fragment now; its fragmentManager field is filled
        // in later by onCreate.
        resultListenerHolder = new ResultListenerHolder(this);
        helper = new OnboardingHelper();

        // This fragment is passed in two argument positions, matching the fact that it implements
        // both OnboardingHost and OnboardingScreen.
        presenter =
                new PremiumOnboardingPresenter(
                        this,
                        onboardingState,
                        this,
                        tracker,
                        settingsStore,
                        purchaseFlow,
                        billingManager,
                        syncManager,
                        accountStore,
                        clock);
    }

    /** Screen configuration with the container layout and the onboarding menu. */
    private static ScreenFragment.Config createConfig() {
        ScreenFragment.Config config =
                ScreenFragment.Config.Factory.withLayout(
                                R.layout.premium_new_onboarding_fragment_container)
                        .config;
        config.menuRes = R.menu.premium_onboarding_menu;
        return config;
    }

    @Override
    public final void inflateContent(
            @NonNull LayoutInflater inflater, @NonNull StatusBarDrawingFrameLayout container) {
        ViewGroup onboardingContainer =
                (ViewGroup) Views.require(container, R.id.onboarding_container);

        // The value 2 is Configuration.ORIENTATION_LANDSCAPE.
        int landscapeFlag = 2;
        Context context = requireContext();
        // Display metrics are refreshed before the screen-size check below reads them.
        DisplayUtil.updateMetrics(context);

        // The portrait layout is used unless the screen is both below the size threshold and in
        // landscape. For example, a phone rotated to landscape gets the landscape layout, while a
        // large screen in landscape keeps the portrait layout.
        if (DisplayUtil.isAtLeast(context, DisplayUtil.SCREEN_THRESHOLD)
                || getResources().getConfiguration().orientation != landscapeFlag) {
            // Portrait layout
            inflater.inflate(
                    R.layout.premium_new_onboarding_fragment, onboardingContainer, true);
        } else {
            // Landscape screen
            inflater.inflate(
                    R.layout.premium_new_onboarding_fragment_landscape,
                    onboardingContainer,
                    true);
        }

        View benefitsView = Views.require(onboardingContainer, R.id.benefits);
        // missingId always names the next view being looked up. It starts at view_pager and moves
        // to view_pager_indicator once the pager is found, so the exception at the end names the
        // first view that was missing.
        int missingId = R.id.view_pager;
        WrapContentViewPager pager =
                (WrapContentViewPager) ViewBindings.findChildViewById(benefitsView, R.id.view_pager);
        if (pager != null) {
            missingId = R.id.view_pager_indicator;
            PageDotIndicator indicator =
                    (PageDotIndicator)
                            ViewBindings.findChildViewById(benefitsView, R.id.view_pager_indicator);
            if (indicator != null) {
                // The root of the benefits view is cast to LinearLayout, so the benefits layout
                // must have a LinearLayout as its root.
                benefitsBinding =
                        new BenefitsBinding((LinearLayout) benefitsView, pager, indicator);

                // The plans element is expected to be a ViewStub. It is handed to PlansView
                // together with the button and the plan listener.
                ViewStub plansStub = (ViewStub) Views.require(onboardingContainer, R.id.plans);
                View planButton = Views.require(onboardingContainer, R.id.button);
                PlanButtonClickListener planListener = new PlanButtonClickListener(this, 23);
                plansView =
                        new PlansView(
                                plansStub,
                                planButton,
                                planListener);
                // Returning here is the only way to skip the exception below.
                return;
            }
        }
        // Reached when the pager or the indicator is null. For example, if the pager is found but
        // the indicator is not, the message carries the resource name of view_pager_indicator.
        String resourceName = benefitsView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // The button uses the same id as the restore menu item that onMenuItemClick checks for.
        TextView restoreButton =
                (TextView) Views.require(requireView(), R.id.premium_onboarding_restore);
        restoreButton.setAllCaps(false);

        // The styler is registered on the button and also applied once immediately.
        RestoreButtonStyler restoreButtonStyler = new RestoreButtonStyler(restoreButton, 13);
        ViewUtils.registerStyler(
                restoreButton,
                restoreButtonStyler);
        restoreButtonStyler.apply(restoreButton);

        // A fresh adapter is created on each call. It is attached before the indicator is linked
        // to the pager.
        benefitsBinding.viewPager.setAdapter(new BenefitsAdapter());
        benefitsBinding.viewPagerIndicator.setViewPager(benefitsBinding.viewPager);

        // Presenter state changes are delivered to a StateObserver that wraps this fragment.
        presenter.state.observe(getViewLifecycleOwner(), new StateObserver(this, 7));
    }

    @Override
    public final boolean onMenuItemClick(@NonNull MenuItem item) {
        // Only the restore item does any work: it reports action 2 and then asks the presenter's
        // restorer to restore purchases.
        if (item.getItemId() == R.id.premium_onboarding_restore) {
            presenter.reportAction(2);
            presenter.purchaseRestorer.restore();
        }
        // Every item, including unknown ones, is reported as handled.
        return true;
    }

    @Override
    public final int getCloseIcon(@NonNull Context context) {
        return R.drawable.ic_material_close;
    }

    @Override
    public final int getCloseLabel() {
        return R.string.close_button;
    }

    @NonNull
    @Override
    public final String getOnboardingId() {
        return "premium-onboarding-start-fragment";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getParentFragmentManager();

        // Results are routed through a ResultCallback built around the presenter with code 18.
        ResultCallback callback =
                new ResultCallback(
                        presenter, 18);
        ResultListenerHolder holder = resultListenerHolder;
        // The holder stores the manager, and the ForwardingResultListener wraps both the holder
        // and the callback. The listener is registered under the sync auth portal request key
        // using the holder's lifecycle owner.
        holder.fragmentManager = fragmentManager;
        ForwardingResultListener listener = new ForwardingResultListener(holder, callback);
        fragmentManager.setFragmentResultListener(
                "SyncAuthPortalFragment_request",
                holder.lifecycleOwner,
                listener);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        BaseActivity host = (BaseActivity) requireActivity();
        // The host activity is cast to BrowserActivity, so attaching to any other activity type
        // throws ClassCastException.
        backPressDispatcher = ((BrowserActivity) host).backPressDispatcher;
        backPressDispatcher.addListener(this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        backPressDispatcher.removeListener(this);
        backPressDispatcher = null;
    }

    @Override
    public final void handleBack(@NonNull FragmentManager fragmentManager) {
        // The presenter's navigation gets the first chance to consume the back press. Only when it
        // returns false does the fragment manager call run.
        if (!presenter.navigation.handleBack(1)) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public final void showNextScreen(boolean skipAnimation) {

        FragmentManager fragmentManager = getParentFragmentManager();
        // Builds a single transaction on this fragment's manager that acts on this fragment. An
        // operation holding code 7 and this fragment is added before the transaction is submitted.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.detach(this);

        transaction.attach(this);
        transaction.commit();
    }

    /**
     * One benefit card: title and description string resources, plus a theme attribute for the
     * illustration.
     */
    public static final class Benefit {

        @StringRes public final int titleRes;
        @StringRes public final int descriptionRes;
        @AttrRes public final int iconAttr;

        public Benefit(
                @StringRes int titleRes, @StringRes int descriptionRes, @AttrRes int iconAttr) {
            this.titleRes = titleRes;
            this.descriptionRes = descriptionRes;
            this.iconAttr = iconAttr;
        }
    }

    /**
     * The page object returned by instantiateItem. isViewFromObject matches pages by root, and
     * getItemPosition compares the benefits array reference.
     */
    public static final class BenefitPage {

        @NonNull public final View root;
        @NonNull public final Benefit[] benefits;

        public BenefitPage(ConstraintLayout root, Benefit[] benefits) {
            this.root = root;
            this.benefits = benefits;
        }
    }

    public static final class BenefitsAdapter extends BasePagerAdapter {

        /**
         * Three entries, so the pager always shows three pages, at positions 0 to 2.
         */
        @NonNull public final Benefit[] benefits =
                new Benefit[] {
                    new Benefit(
                            R.string.vpn_pro_new_onboarding_privacy_title,
                            R.string.vpn_pro_new_onboarding_privacy_description,
                            R.attr.premiumOnboardingIllustrationPrivacy),
                    new Benefit(
                            R.string.vpn_pro_new_onboarding_speed_title,
                            R.string.vpn_pro_new_onboarding_speed_description,
                            R.attr.premiumOnboardingIllustrationSpeed),
                    new Benefit(
                            R.string.vpn_pro_new_onboarding_protection_title,
                            R.string.vpn_pro_new_onboarding_protection_description,
                            R.attr.premiumOnboardingIllustrationProtection),
                };

        @Override
        public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            BenefitPage view = (BenefitPage) object;
            // Removes only the root view that instantiateItem added to the container.
            container.removeView(view.root);
        }

        @Override
        public final int getCount() {
            return benefits.length;
        }

        @Override
        public final int getItemPosition(@NonNull Object object) {
            BenefitPage view = (BenefitPage) object;
            // -1 is PagerAdapter.POSITION_UNCHANGED and -2 is POSITION_NONE. A page built from
            // this adapter's own array keeps its place, while a page built from any other array,
            // such as one from a previous adapter instance, is dropped and recreated.
            return view.benefits == benefits ? -1 : -2;
        }

        @NonNull
        @Override
        public final Object instantiateItem(int position, @NonNull ViewGroup container) {
            // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            Benefit benefit = benefits[position];
            View view =
                    LayoutInflater.from(container.getContext())
                            .inflate(R.layout.premium_new_onboarding_benefit_item, container, false);
            // missingId moves through description, image and title in lookup order, so the
            // exception below names the first view that is absent.
            int missingId = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
            if (description != null) {
                missingId = R.id.image;
                StylingImageView image = (StylingImageView) ViewBindings.findChildViewById(view, R.id.image);
                if (image != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        BenefitItemBinding benefitItem =
                                new BenefitItemBinding(root, description, image, title);
                        title.setText(benefit.titleRes);
                        description.setText(benefit.descriptionRes);

                        // The illustration styler is built from the benefit, code 1 and the item
                        // binding. It is registered on the image and applied immediately.
                        IllustrationStyler illustrationStyler =
                                new IllustrationStyler(benefit, 1, benefitItem);
                        ViewUtils.registerStyler(
                                image,
                                illustrationStyler);
                        illustrationStyler.apply(image);

                        container.addView(root);
                        // The page carries this adapter's array, so getItemPosition later reports
                        // it as unchanged.
                        return new BenefitPage(root, benefits);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            BenefitPage page = (BenefitPage) object;
            // An identity check; the view must be the exact root object that was inflated for this
            // page.
            return view == page.root;
        }
    }
}
