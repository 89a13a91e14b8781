/*
 * Robolectric tests of the privacy monitor sheet opened from the browser bar's button. They cover
 * the overview's URL emphasis, status text, footer and shown flag, and the certificate page with
 * its back button. They also check that the page survives a theme change, that back returns to the
 * overview and that the footer opens site settings. Finally they check the URL emphasis for
 * dangerous and data URLs and the connection texts.
 */
package com.opera.android.privacy_monitor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.*;
import android.view.View;
import android.widget.*;
import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.browser.BrowserTab;
import org.chromium.content_public.browser.WebContents;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import unnamed.SecurityLevel;

@RunWith(RobolectricTestRunner.class)
public class PrivacyMonitorSheetTest {
    /**
     * Loads the URL as a typed navigation, clicks the bar's privacy button, then idles so the
     * fragment transaction commits before the sheet is found by its tag.
     */
    private static PrivacyMonitorSheet open(BrowserActivity activity, String url) {
        BrowserTab tab = activity.tabManager.getActiveTab();
        tab.loadUrl(url, WebContents.TRANSITION_TYPED);
        activity.findViewById(R.id.browser_bar_privacy_button).performClick();
        idle();
        return (PrivacyMonitorSheet) activity.getSupportFragmentManager().findFragmentByTag("PrivacyMonitorSheet");
    }

    /**
     * Each container is read through its first child, which must be a TextView.
     */
    private static String text(FrameLayout container) {
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    private static String status(PrivacyMonitorSheet sheet) {
        return ((TextView) sheet.rootView.findViewById(R.id.privacy_monitor_status)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bar's button opens the sheet: overview, green scheme, footer; the certificate page and back. */
    @Test
    public void opensOverviewThenCertificatePageAndBack() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        PrivacyMonitorSheet sheet = open(activity, "https://example.com/path");

        Spanned url = (Spanned) sheet.binding.urlText.getText();
        assertEquals("https://example.com/path", url.toString());
        // Spans over 0 to 5 cover "https". A green colour and one style span there mark a secure
        // scheme.
        ForegroundColorSpan[] colors = url.getSpans(0, 5, ForegroundColorSpan.class);
        assertEquals(0xFF2E7D32, colors[0].getForegroundColor());
        assertEquals(1, url.getSpans(0, 5, StyleSpan.class).length);
        assertEquals("Your connection to this site is secure.", status(sheet));
        assertEquals(View.GONE, sheet.binding.backButton.getVisibility());
        assertEquals(View.VISIBLE, sheet.binding.footerButton.getVisibility());
        // Opening the sheet also sets the shown flag in the general preferences.
        assertTrue(GeneralPrefs.get(activity).prefs.getBoolean("privacy_monitor.shown", false));

        // The connection row opens the certificate page in the sheet's own child container; back
        // then shows and the footer hides.
        sheet.rootView.findViewById(R.id.privacy_monitor_connection_row).performClick();
        idle();
        CertificateFragment page = (CertificateFragment) sheet.getChildFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals("The connection is encrypted with TLS 1.3 using AES_128_GCM.\n"
                + "example.com uses a modern cipher suite.", text(page.binding.encryptionContainer));
        assertEquals("Certificate issued to example.com by Stand-in CA.", text(page.binding.identityContainer));
        assertEquals(View.VISIBLE, sheet.binding.backButton.getVisibility());
        assertEquals(View.GONE, sheet.binding.footerButton.getVisibility());
        // Setting app_theme to 1 and idling, then finding the same page instance, shows a theme
        // change does not rebuild the page.
        com.opera.android.OperaApplication.get(activity).getSettingsManager().setInt(1, "app_theme");
        idle();
        assertSame(page, sheet.getChildFragmentManager().findFragmentById(R.id.fragment_container));

        sheet.binding.backButton.performClick();
        idle();
        assertEquals(View.GONE, sheet.binding.backButton.getVisibility());
        assertTrue(sheet.getChildFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof PrivacyMonitorOverviewFragment);

        // The footer opens site settings in the activity's own container, not the sheet's.
        sheet.binding.footerButton.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof com.opera.android.settings.SiteSettingsFragment);
    }

    /** Dangerous: red struck-through scheme; data: dims all after the scheme; cipher and kx texts. */
    @Test
    public void emphasisAndConnectionTexts() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        PrivacyMonitorSheet sheet = open(activity, "http://example.org/");
        assertEquals("Your connection to this site is not secure.", status(sheet));

        // emphasizeUrl takes any URL and security level directly, without loading the page.
        sheet.emphasizeUrl("https://bad.example/x", SecurityLevel.DANGEROUS);
        Spanned url = (Spanned) sheet.binding.urlText.getText();
        assertEquals(0xFFB00020, url.getSpans(0, 5, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(1, url.getSpans(0, 5, StrikethroughSpan.class).length);

        sheet.emphasizeUrl("data:text/plain,hi", SecurityLevel.NONE);
        url = (Spanned) sheet.binding.urlText.getText();
        // For "data:text/plain,hi", the four characters of "data" get no colour, and one colour
        // span covers the text after the colon.
        assertEquals(0, url.getSpans(0, 4, ForegroundColorSpan.class).length);
        assertEquals(1, url.getSpans(5, url.length(), ForegroundColorSpan.class).length);

        // Built directly from the sheet's model, back stack and certificate info, then shown
        // through showFragment and idled so its binding exists.
        CertificateFragment page = new CertificateFragment(sheet.model, sheet.backStack, sheet.certificateInfo, false);
        sheet.showFragment(sheet.getChildFragmentManager(), page, false);
        idle();
        // A plain http page gives the not-encrypted text.
        assertEquals("The connection to this site is not encrypted.", text(page.binding.encryptionContainer));
        assertEquals("example.org uses an obsolete cipher suite.", page.formatCipherText(true));
        // A null key exchange is written as "unknown key exchange", placed between protocol and
        // cipher; the earlier TLS 1.3 text has no key exchange part.
        assertEquals("The connection is encrypted with TLS 1.2, unknown key exchange and AES_256_CBC.",
                page.formatConnectionText("TLS 1.2", null, "AES_256_CBC", false));
    }
}
