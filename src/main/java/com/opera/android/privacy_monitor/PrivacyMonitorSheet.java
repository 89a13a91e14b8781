/*
 * Hosts the privacy monitor as a dialog, anchored when an anchor is given, that stacks detail
 * pages in a fragment container. setUpSheet wires the URL header, footer, buttons and first
 * overview page, and marks the monitor as seen. showFragment pushes pages under one tag, and
 * onBackStackChanged follows the back stack's size. BackStack separately keeps a Boolean per page whose
 * last value feeds FooterBinder. emphasizeUrl colors parts of the URL by security level.
 */
package com.opera.android.privacy_monitor;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.browser.opera.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.GeneralPrefs;
import com.opera.android.custom_views.AnchoringViewGroup;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.StylingTextView;

import java.util.ArrayDeque;
import java.util.ArrayList;

import unnamed.ActionButtonClickListener;
import unnamed.AnchoredSheetDialog;
import unnamed.BackButtonClickListener;
import unnamed.BaseFragment;
import unnamed.BaseSheetFragment;
import unnamed.CertificateInfo;
import unnamed.FooterButtonClickListener;
import unnamed.FooterModeObserver;
import unnamed.FooterStateObserver;
import unnamed.FragmentNavigator;
import unnamed.PrivacyMonitorSheetBinding;
import unnamed.SecurityLevel;
import unnamed.SharedElementTransition;
import unnamed.SheetCertificateObserver;
import unnamed.SheetDialog;
import unnamed.ThemeAttrs;
import unnamed.ThemeContexts;
import unnamed.ThemedColors;
import unnamed.ThemedSheetDialog;
import unnamed.TooltipHelper;
import unnamed.UriUtils;
import unnamed.UrlLayoutCallback;
import unnamed.UrlObserver;
import unnamed.ViewUtils;

public final class PrivacyMonitorSheet extends BaseSheetFragment implements FragmentManager.OnBackStackChangedListener, FragmentNavigator {

    public static final int defaultStyle;

    public ViewGroup rootView;

    public PrivacyMonitorSheetBinding binding;

    @NonNull
    public final CertificateInfo certificateInfo;

    @NonNull
    public final PrivacyMonitorModel model;

    public final AnchoringViewGroup.Anchor anchorGroup;

    @NonNull
    public final BackStack backStack = new BackStack();

    public final boolean incognito;

    public final int themeMode;

    public static void setUpSheet(PrivacyMonitorSheet sheet) {
        // Must run after binding is set, because every step reads its views.
        TooltipHelper.setTooltip(sheet.binding.backButton, R.string.tooltip_general_header_back_button, 0);

        PrivacyMonitorModel model = sheet.model;

        model.url.observe(sheet, new UrlObserver(sheet));

        model.certificate.observe(sheet, new SheetCertificateObserver(sheet, 16));

        new FooterBinder(sheet.binding.footerButton, sheet.binding.footerGroup, sheet.binding.scrollView,
                sheet.backStack, model.displaceFooter, model.url, sheet);

        sheet.binding.footerButton.setOnClickListener(new FooterButtonClickListener(sheet, 19));
        sheet.binding.backButton.setOnClickListener(new BackButtonClickListener(sheet, 19));
        sheet.binding.actionButton.setOnClickListener(new ActionButtonClickListener(sheet, 23));

        sheet.getChildFragmentManager().addOnBackStackChangedListener(sheet);
        // The first page is added with backToBackStack false, so it never gets a shared element
        // transition.
        sheet.showFragment(sheet.getChildFragmentManager(), new PrivacyMonitorOverviewFragment(model, sheet.backStack,
                sheet.certificateInfo, sheet.incognito), false);

        ViewUtils.onLayout(sheet.binding.urlText, new UrlLayoutCallback(sheet, 8));

        // This pref makes PrivacyMonitorPromotion.shouldShowPromotion false, so the toolbar bubble
        // is no longer offered once the sheet has been set up.
        GeneralPrefs.Editor prefsEditor = GeneralPrefs.get(sheet.requireContext()).edit();
        prefsEditor.editor.putBoolean("privacy_monitor.shown", true);
        prefsEditor.apply();
    }

    public PrivacyMonitorSheet(AnchoringViewGroup.Anchor anchorGroup, @NonNull PrivacyMonitorModel model,
                               @NonNull CertificateInfo certificateInfo, boolean isIncognito, int themeMode) {
        super();
        this.anchorGroup = anchorGroup;
        this.model = model;
        this.certificateInfo = certificateInfo;
        this.incognito = isIncognito;
        this.themeMode = themeMode;
    }

    @Override
    public final void popFragments(@NonNull FragmentManager fragmentManager) {
        fragmentManager.popBackStack("PrivacyMonitorFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public final void showFragment(@NonNull FragmentManager fragmentManager, @NonNull BaseFragment fragment,
                                   boolean backToBackStack) {
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        View sharedSourceView = null;
        // Every page goes into fragment_container under the same tag that popFragments passes, so
        // all pages share one name on the back stack.
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.addToBackStack("PrivacyMonitorFragment");

        // A shared element transition is used only when backToBackStack is set and the current
        // page returns a view from getView(); that view and its transition name become the shared
        // element.
        if (backToBackStack) {
            Fragment current = fragmentManager.findFragmentById(R.id.fragment_container);
            if (current != null) {
                sharedSourceView = current.getView();
            }
        }

        if (sharedSourceView != null) {
            SharedElementTransition transform = new SharedElementTransition();
            fragment.setSharedElementEnterTransition(transform);
            transaction.setReorderingAllowed(true);
            transaction.addSharedElement(sharedSourceView, sharedSourceView.getTransitionName());
        } else {
            // Without a shared element a fixed transition value is set instead.
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }

        transaction.commit();
    }

    @Override
    public final void onBackStackChanged() {
        // Example: with one entry the back button is hidden because there is no earlier page to
        // return to; with two or more it shows; with zero, dismiss() is called.
        int backStackEntryCount = getChildFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount == 0) {
            dismiss();
        } else if (backStackEntryCount == 1) {
            binding.backButton.setVisibility(View.GONE);
        } else {
            binding.backButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        // Removes this sheet from the manager's list and clears view references before the
        // superclass teardown, so no stale binding outlives the view.
        getChildFragmentManager().removeOnBackStackChangedListener(this);
        binding = null;
        rootView = null;
        super.onDestroy();
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no anchor, themeMode 0 gives a plain SheetDialog and any other value gives one
        // themed through incognitoAwareTheme; with an anchor, themeMode is ignored.
        if (anchorGroup == null) {
            return themeMode == 0 ? new SheetDialog(this, requireContext())
                    : new ThemedSheetDialog(this, new ThemeContexts.AttrContext(requireContext(), R.attr.incognitoAwareTheme));
        }
        return new AnchoredSheetDialog(this, requireContext(), anchorGroup);
    }

    public final void emphasizeUrl(@NonNull String urlString, @NonNull SecurityLevel emphasisType) {
        StylingTextView view = binding.urlText;
        Context context = view.getContext();
        int greenColor = ThemeAttrs.getColor(context, R.attr.colorSuccess, R.color.baseline_light_success).getDefaultColor();
        int redColor = ThemedColors.getErrorColor(context).getDefaultColor();
        int darkColor = ThemedColors.getDimmedTextColor(context).getDefaultColor();

        Uri uri = Uri.parse(urlString);
        String scheme = uri.getScheme();
        String hostname = UriUtils.getHost(uri);
        int schemePosition = TextUtils.isEmpty(scheme) ? 0 : urlString.indexOf(scheme);
        int schemeLength = TextUtils.isEmpty(scheme) ? 0 : scheme.length();
        int hostnamePosition = TextUtils.isEmpty(hostname) ? 0 : urlString.indexOf(hostname, schemePosition + schemeLength);
        int hostnameLength = TextUtils.isEmpty(hostname) ? 0 : hostname.length();
        int schemeEndPosition = schemePosition + schemeLength;
        int hostnameEndPosition = hostnamePosition + hostnameLength;

        SpannableStringBuilder spannableStr = new SpannableStringBuilder(urlString);

        // Scheme styling by the ordinal of emphasisType: 0 and 2 dim it unless it is data, 1 makes
        // it green and bold, 3 makes it red and struck through. Other ordinals leave it plain.
        if (schemeLength > 0) {
            switch (emphasisType.ordinal()) {
                case 0:
                case 2:
                    if (!"data".equals(urlString.subSequence(schemePosition, schemeEndPosition).toString())) {
                        spannableStr.setSpan(new UrlEmphasizer$ForegroundColorEmphasisSpan(darkColor), schemePosition,
                                schemeEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case 1:
                    spannableStr.setSpan(new UrlEmphasizer$ForegroundColorEmphasisSpan(greenColor), schemePosition,
                            schemeEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStr.setSpan(new UrlEmphasizer$BoldEmphasisSpan(), schemePosition, schemeEndPosition,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 3:
                    spannableStr.setSpan(new UrlEmphasizer$ForegroundColorEmphasisSpan(redColor), schemePosition,
                            schemeEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStr.setSpan(new UrlEmphasizer$StrikethroughEmphasisSpan(), schemePosition,
                            schemeEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
            }

            // Dims the separator between scheme and host, the :// in the example.
            if (hostnameLength > 0) {
                spannableStr.setSpan(new UrlEmphasizer$ForegroundColorEmphasisSpan(darkColor), schemeEndPosition,
                        hostnamePosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Everything after the host is dimmed, /path in the example. With no host, a data URL is
        // dimmed from after its scheme to the end, while other host-less URLs keep that part
        // plain.
        if (hostnameLength > 0) {
            spannableStr.setSpan(new UrlEmphasizer$ForegroundColorEmphasisSpan(darkColor), hostnameEndPosition,
                    urlString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (schemeLength > 0 && "data".equals(urlString.subSequence(schemePosition, schemeEndPosition).toString())) {
            spannableStr.setSpan(new UrlEmphasizer$ForegroundColorEmphasisSpan(darkColor), schemeEndPosition,
                    urlString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        view.setText(spannableStr);
    }

    /**
     * Turns three states into footerState and hands it to a FooterModeObserver bound to
     * lifecycleOwner; button, group and scrollView are kept for that observer.
     */
    public static final class FooterBinder {

        @NonNull
        public final View button;

        @NonNull
        public final View group;

        @NonNull
        public final FadingScrollView scrollView;

        public enum FooterMode {
            SHOW_INCOGNITO_FOOTER,
            SHOW_SITE_SETTINGS,
            HIDE_ALL,
        }

        public FooterBinder(MaterialButton button, Group group, FadingScrollView scrollView, BackStack backStack,
                            MutableLiveData shouldDisplaceFooterState, MutableLiveData isContentScrollable,
                            LifecycleOwner lifecycleOwner) {
            this.button = button;
            this.group = group;
            this.scrollView = scrollView;

            // All three sources are attached to footerState with one shared FooterStateObserver,
            // which also receives them in its constructor.
            MediatorLiveData footerState = new MediatorLiveData<>();
            FooterStateObserver observer = new FooterStateObserver(footerState, backStack, isContentScrollable,
                    shouldDisplaceFooterState);
            footerState.addSource(backStack.visible, observer);
            footerState.addSource(isContentScrollable, observer);
            footerState.addSource(shouldDisplaceFooterState, observer);
            footerState.observe(lifecycleOwner, new FooterModeObserver(FooterBinder.this, 12));
        }
    }

    /**
     * Holds one Boolean per open detail page and mirrors the last one in visible. Callers must
     * call refresh after each change, since visible is not updated on its own.
     */
    public static final class BackStack {

        @NonNull
        public final ArrayDeque entries;

        @NonNull
        public final MutableLiveData<Boolean> visible;

        public BackStack() {
            entries = new ArrayDeque<>();
            visible = new MutableLiveData<>(false);
        }

        public final void refresh() {
            if (entries.isEmpty()) {
                // Example: entries [true] gives visible true; once emptied, visible falls back to
                // false. getLast is cast to Boolean, so only Booleans may be added.
                visible.setValue(false);
            } else {
                visible.setValue((Boolean) entries.getLast());
            }
        }
    }

    static {
        defaultStyle = 0;
    }

    /** Inflates the sheet's views; setUpSheet then wires them. */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PrivacyMonitorSheetBinding.inflate(inflater, container);
        rootView = binding.rootView;
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            setUpSheet(this);
        }
    }
}
