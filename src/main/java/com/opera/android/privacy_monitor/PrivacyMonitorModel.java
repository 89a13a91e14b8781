/*
 * What the privacy monitor shows for one page: its URL, its connection and certificate details,
 * and whether the footer gives way to the incognito note.
 */
package com.opera.android.privacy_monitor;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.opera.android.browser.BrowserTab;

import org.chromium.content_public.browser.WebContents;

import J.N;
import unnamed.CertificateInfo;
import unnamed.SecurityLevel;

public final class PrivacyMonitorModel {
    @NonNull
    public final MutableLiveData<String> url;
    @NonNull
    public final MutableLiveData<CertificateInfo> certificate;
    @NonNull
    public final MutableLiveData<Boolean> displaceFooter;

    public PrivacyMonitorModel(@NonNull String url, @NonNull CertificateInfo certificateInfo, boolean incognito) {
        this.url = new MutableLiveData<>(url);
        this.certificate = new MutableLiveData<>(certificateInfo);
        this.displaceFooter = new MutableLiveData<>(incognito);
    }

    @NonNull
    public static CertificateInfo certificateOf(@NonNull BrowserTab tab) {
        WebContents webContents = tab.getWebContents();
        return new CertificateInfo(SecurityLevel.values()[N.MpCt7siL(webContents)], webContents.getConnectionInfo());
    }
}
