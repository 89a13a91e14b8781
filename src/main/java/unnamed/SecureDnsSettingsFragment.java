/*
 * Shows the secure DNS settings screen. It inflates and binds the layout, then wires the secure
 * DNS switch, the provider radio group and the custom server field to listeners, while the model's
 * VPN state drives an info or warning message. Custom server text is checked with N.MLC1dld3,
 * passed to N.MkRRLkEl with a new CancelableCallback when that check returns true, and always
 * saved as the custom template setting. The binding exists only from inflateViews until
 * onDestroyView. onViewCreated registers the model's settings observer, and onDestroyView removes
 * it and drops any pending callback.
 */
package unnamed;

import J.N;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.OperaIconedMessage;
import com.opera.android.custom_views.OperaRadioButton;
import com.opera.android.custom_views.OperaRadioGroup;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.SeparatorView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnManager;

public final class SecureDnsSettingsFragment extends SettingsFragmentBase
{

    /**
     * Static lookup from radio button id to provider, built once by createProvidersMap. A provider
     * whose ordinal has no button gets no entry.
     */
    @NonNull
    public static final SparseArray<SettingsManager.DnsProvider> providersById = createProvidersMap();
    @NonNull
    public final SecureDnsSettingsModel viewModel;
    @NonNull
    public final SnackbarController snackbarController;
    /**
     * Wraps the newest custom server request. When a wrapper is replaced, or the view is
     * destroyed, its callback field is cleared.
     */
    public CancelableCallback<Boolean> pendingValidation;
    /**
     * Set by updateCustomSelected and read in onStart to decide whether the provider error
     * snackbar is shown.
     */
    public boolean customSelected;
    /**
     * The last custom text handled, kept as a String so repeated change events with the same text
     * are ignored.
     */
    public String lastCustomText;

    /**
     * Null until inflateViews succeeds and again after onDestroyView; onCustomServerChanged
     * returns early while it is null.
     */
    public SecureDnsSettingsBinding binding;

    public SecureDnsSettingsFragment(@NonNull VpnManager vpnManager, @NonNull SecureDnsController dnsController, @NonNull SnackbarController snackbarController) {
        // The model is built here, so its settings observer already exists when onViewCreated
        // registers it.
        this.viewModel = new SecureDnsSettingsModel(vpnManager, dnsController);
        this.snackbarController = snackbarController;
    }


    @Override
    public int getLayoutId() { return -1; }

    @Override
    public void inflateViews(int id, @NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The layout is inflated without attaching and then added by hand, so the root is in the
        // container before its children are looked up.
        final View view = inflater.inflate(R.layout.secure_dns_settings, container, false);
        container.addView(view);
        // missingId is moved forward before each lookup, so on failure it names the first view not
        // found. For example, if the custom edit text is absent, the lookups stop there and the
        // exception names dns_provider_custom_edit_text.
        int missingId = R.id.dns_provider_cloudflare;
        OperaRadioButton cloudflareButton = (OperaRadioButton) ViewBindings.findChildViewById(view, R.id.dns_provider_cloudflare);
        if(cloudflareButton != null) {
            missingId = R.id.dns_provider_custom;
            OperaRadioButton customButton = (OperaRadioButton) ViewBindings.findChildViewById(view, R.id.dns_provider_custom);
            if(customButton != null) {
                missingId = R.id.dns_provider_custom_edit_text;
                OperaTextInputEditText operaTextInputEditText = (OperaTextInputEditText) ViewBindings.findChildViewById(view, R.id.dns_provider_custom_edit_text);
                if(operaTextInputEditText != null) {
                    missingId = R.id.dns_provider_custom_input_layout;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.dns_provider_custom_input_layout);
                    if(textInputLayout != null) {
                        missingId = R.id.dns_provider_device_default;
                        OperaRadioButton deviceDefaultButton = (OperaRadioButton) ViewBindings.findChildViewById(view, R.id.dns_provider_device_default);
                        if(deviceDefaultButton != null) {
                            missingId = R.id.dns_provider_google_public_dns;
                            OperaRadioButton googleButton = (OperaRadioButton) ViewBindings.findChildViewById(view, R.id.dns_provider_google_public_dns);
                            if(googleButton != null) {
                                missingId = R.id.dns_provider_group;
                                OperaRadioGroup operaRadioGroup = (OperaRadioGroup) ViewBindings.findChildViewById(view, R.id.dns_provider_group);
                                if(operaRadioGroup != null) {
                                    missingId = R.id.dns_provider_separator;
                                    SeparatorView separatorView = (SeparatorView) ViewBindings.findChildViewById(view, R.id.dns_provider_separator);
                                    if(separatorView != null) {
                                        missingId = R.id.info_third_party;
                                        StylingTextView stylingTextView = (StylingTextView) ViewBindings.findChildViewById(view, R.id.info_third_party);
                                        if(stylingTextView != null) {
                                            missingId = R.id.info_vpn;
                                            OperaIconedMessage operaIconedMessage = (OperaIconedMessage) ViewBindings.findChildViewById(view, R.id.info_vpn);
                                            if(operaIconedMessage != null) {
                                                missingId = R.id.use_secure_dns;
                                                OperaSwitch operaSwitch = (OperaSwitch) ViewBindings.findChildViewById(view, R.id.use_secure_dns);
                                                if(operaSwitch != null) {
                                                    // The root is cast to LinearLayout, so the layout's
                                                    // top element must be one.
                                                    this.binding = new SecureDnsSettingsBinding((LinearLayout) view, customButton, operaTextInputEditText, textInputLayout, operaRadioGroup, stylingTextView, operaIconedMessage, operaSwitch);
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

        // Reached only when some lookup returned null; the exception message carries that id's
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    private static SparseArray<SettingsManager.DnsProvider> createProvidersMap() {
        final SparseArray<SettingsManager.DnsProvider> providers = new SparseArray<>();
        // Each constant's ordinal picks its button id: 0 maps to dns_provider_device_default, 1 to
        // dns_provider_cloudflare, 2 to dns_provider_google_public_dns and 3 to
        // dns_provider_custom. Any other ordinal hits continue and is skipped.
        for (SettingsManager.DnsProvider value : SettingsManager.DnsProvider.values())
        {
            int id;
            switch (value.ordinal())
            {
                default:
                    continue;
                case 3:
                    id = R.id.dns_provider_custom;
                    break;
                case 2:
                    id = R.id.dns_provider_google_public_dns;
                    break;
                case 1:
                    id = R.id.dns_provider_cloudflare;
                    break;
                case 0:
                    id = R.id.dns_provider_device_default;
            }
            providers.put(id, value);
        }
        return providers;
    }

    /**
     * Unchanged text is ignored and empty text shows the hint. Text for which N.MLC1dld3 returns
     * true starts a new request; other text shows enter_dns_error. In every case except the early
     * returns, the text is then stored as the custom template and customSelected is recomputed.
     */
    public void onCustomServerChanged(CharSequence text)
    {
        if (this.binding == null) {
            return;
        }
        // TextUtils.equals treats two nulls as equal, so a null following a null is also ignored.
        if (TextUtils.equals(text, this.lastCustomText)) {
            return;
        }
        this.lastCustomText = StringUtils.toStringOrNull(text);
        if (TextUtils.isEmpty(text))
        {
            showEnterUrlHint();
        }
        else
        {
            String url = text.toString();
            if (N.MLC1dld3(url))
            {
                showEnterUrlHint();
                String s = text.toString();
                // The earlier wrapper's callback field is cleared before the new wrapper replaces
                // it, so at most one request keeps a callback.
                if (this.pendingValidation != null) {
                    this.pendingValidation.callback = null;
                }
                this.pendingValidation = new CancelableCallback<>(new ValidationCallback(this, 5, s));
                N.MkRRLkEl(s, this.pendingValidation);

            }
            else
            {
                // Text rejected by N.MLC1dld3 gets the enter_dns_error text on the input layout
                // instead of the hint.
                String error = this.getString(R.string.enter_dns_error);
                this.binding.dnsProviderCustomInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
                this.binding.dnsProviderCustomInputLayout.setErrorIconDrawable(null);
                this.binding.dnsProviderCustomInputLayout.setError(error);
            }
        }
        // The template is saved whether or not the text passed the check, so rejected text is
        // still stored under dns_over_https_custom_server_template.
        String template = text.toString();
        this.viewModel.dnsController.settings.putString("dns_over_https_custom_server_template", template);
        // Runs last, so customSelected reflects the group's checked id and the input layout after
        // this change.
        updateCustomSelected();
    }

    @Override
    public void onDestroyView()
    {
        // Cleanup mirrors onViewCreated. The pending callback is dropped, the settings observer
        // added there is removed, and binding is nulled so later text events return early.
        super.onDestroyView();
        if (this.pendingValidation != null) {
            this.pendingValidation.callback = null;
        }

        final SecureDnsSettingsModel model = this.viewModel;
        DnsSettingsObserver observer = model.settingsObserver;
        model.dnsController.observers.removeObserver(observer);
        binding = null;
    }

    public void showVpnWarning(VpnDnsState state)
    {
        // A null state leaves the message unchanged.
        if (state == null) {
            return;
        }
        // The chosen title fills both placeholders of secure_dns_vpn_warning.
        String title = state.isPro ? getString(R.string.vpn_pro_title) : getString(R.string.vpn_title);
        String message = getString(R.string.secure_dns_vpn_warning, title, title);
        binding.infoVpn.binding.messageText.setText(message);
        OperaIconedMessage operaIconedMessage = binding.infoVpn;
        // An active VPN uses the WARNING type, otherwise INFO. That type's styleRes attributes are
        // then read and applied to the message view.
        OperaIconedMessage.Type type = state.vpnActive ? OperaIconedMessage.Type.WARNING : OperaIconedMessage.Type.INFO;
        TypedArray array = operaIconedMessage.getContext().obtainStyledAttributes(type.styleRes, OperaIconedMessage.Type.STYLE_ATTRS);
        OperaIconedMessage.Type.styleApplier.apply(operaIconedMessage, array);
    }

    //called from onCustomServerChanged
    public void updateCustomSelected()
    {
        // True only when the group's checked id is the custom button's id and the input layout's
        // isErrorEnabled() is true. It reads binding directly, so it must run while the view exists.
        this.customSelected = (this.binding.dnsProviderGroup.checkedId == this.binding.dnsProviderCustom.getId() && this.binding.dnsProviderCustomInputLayout.isErrorEnabled());
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // customSelected is last computed on a custom text change, so this reflects the state
        // after the most recent edit.
        if (this.customSelected)
        {
            final ProviderErrorSnackbar providerErrorSnackbar = new ProviderErrorSnackbar();
            this.snackbarController.show(providerErrorSnackbar);
        }
    }

    public void showEnterUrlHint()
    {
        binding.dnsProviderCustomInputLayout.setErrorEnabled(false);
        binding.dnsProviderCustomInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        binding.dnsProviderCustomInputLayout.setErrorIconDrawable(null);
        final String s = getString(R.string.enter_dns_hint, "https://resolver.example/query");
        binding.dnsProviderCustomInputLayout.setHelperText(s);
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        LayoutTransition transition = this.binding.rootView.getLayoutTransition();

        // Appearing and disappearing transitions are turned off on both the root and the provider group.
        transition.disableTransitionType(LayoutTransition.APPEARING);
        transition.disableTransitionType(LayoutTransition.DISAPPEARING);


        LayoutTransition groupTransition = this.binding.dnsProviderGroup.getLayoutTransition();
        groupTransition.disableTransitionType(LayoutTransition.APPEARING);
        groupTransition.disableTransitionType(LayoutTransition.DISAPPEARING);



        // The third-party warning string marks its links with <terms> and <privacy> tag pairs.
        // TaggedSpans.build turns each tagged range into a span using the paired LinkClickAction.
        TaggedSpans.Tag[] links = new TaggedSpans.Tag[2];
        Context context = this.binding.infoThirdParty.getContext();
        links[0] = new TaggedSpans.Tag(new TermsLinkClickListener(3, context, null), "<terms>", "</terms>");
        links[1] = new TaggedSpans.Tag(new TermsLinkClickListener(2, context, null), "<privacy>", "</privacy>");
        SpannableString spannableString = TaggedSpans.build(getString(R.string.third_party_services_warning), links);
        // The movement method is set so that taps on the spans reach their click actions.
        this.binding.infoThirdParty.setMovementMethod(new ClickableText.TouchMovementMethod());
        this.binding.infoThirdParty.setText(spannableString, TextView.BufferType.SPANNABLE);


        this.binding.useSecureDns.toggleListener = new SecureDnsSwitchListener(this, 3);
        this.binding.dnsProviderGroup.listener = new ProviderGroupListener(this, 22);

        this.binding.dnsProviderCustomEditText.setOnFocusChangeListener(new CustomServerFocusListener(this, 1));
        this.binding.dnsProviderCustomEditText.setOnEditorActionListener(new CustomServerEditorActionListener(this, 0));
        this.binding.dnsProviderCustomEditText.addTextChangedListener(new CustomServerTextWatcher(this));

        // Observation is tied to the view's lifecycle owner, not the fragment's, and each update
        // goes through VpnStateObserver.
        viewModel.vpnState.observe(this.getViewLifecycleOwner(), new VpnStateObserver(this, 10));
        SecureDnsSettingsModel model = this.viewModel;
        // Registered here and removed in onDestroyView, so each view creation adds one
        // registration and each destruction removes it.
        model.dnsController.observers.addObserver(model.settingsObserver);
        ViewUtils.attachCallback(binding.infoVpn, new VpnInfoCallback(this, 12));
    }


}
