/*
 * The privacy monitor's first page: how secure the connection is, and a row that opens the
 * connection and certificate page.
 */
package com.opera.android.privacy_monitor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.browser.opera.R;

import unnamed.BaseFragment;
import unnamed.CertificateInfo;
import unnamed.FragmentNavigator;

public final class PrivacyMonitorOverviewFragment extends BaseFragment {
    /**
     * Indexed by SecurityLevel ordinal below, so the order must follow the enum's constants; the
     * four entries cover ordinals 0 to 3, and any higher ordinal would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] STATUS_TEXTS = {R.string.privacy_monitor_status_none,
            R.string.privacy_monitor_status_secure, R.string.privacy_monitor_status_not_secure,
            R.string.privacy_monitor_status_dangerous};

    @NonNull
    public final PrivacyMonitorModel model;
    @NonNull
    public final PrivacyMonitorSheet.BackStack backStack;
    @NonNull
    public final CertificateInfo certificateInfo;
    public final boolean incognito;

    /**
     * All four values are handed on unchanged to the CertificateFragment that the connection row
     * opens.
     */
    public PrivacyMonitorOverviewFragment(@NonNull PrivacyMonitorModel model,
            @NonNull PrivacyMonitorSheet.BackStack backStack, @NonNull CertificateInfo certificateInfo,
            boolean incognito) {
        this.model = model;
        this.backStack = backStack;
        this.certificateInfo = certificateInfo;
        this.incognito = incognito;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.privacy_monitor_overview_fragment, container, false);
        TextView status = view.findViewById(R.id.privacy_monitor_status);
        // For example, ordinal 2 picks privacy_monitor_status_not_secure, and ordinal 0 picks
        // privacy_monitor_status_none.
        status.setText(STATUS_TEXTS[certificateInfo.securityLevel.ordinal()]);
        // Each tap builds a new CertificateFragment and asks the parent fragment to show it; the
        // parent must implement FragmentNavigator, otherwise the tap throws ClassCastException.
        view.findViewById(R.id.privacy_monitor_connection_row).setOnClickListener(v ->
                ((FragmentNavigator) requireParentFragment()).showFragment(getParentFragmentManager(),
                        new CertificateFragment(model, backStack, certificateInfo, incognito), true));
        return view;
    }
}
