/*
 * Tests the secure DNS screen opened from the privacy settings. One test covers the switch, the
 * provider choice, the third-party notice with its clickable links, and the VPN info colour. The
 * other types into the custom server field and checks the hint, the errors, the stored template
 * and the probe result. Stored values are read back through the settings manager under the
 * controller's keys. The main looper is idled wherever a result arrives later.
 */
package com.opera.android.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.*;
import com.browser.opera.R;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BrowserActivity;
import com.opera.android.FullscreenWebActivity;
import com.opera.android.OperaApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import unnamed.SecureDnsController;
import unnamed.SecureDnsSettingsFragment;
import unnamed.TestScreens;

@RunWith(RobolectricTestRunner.class)
public class SecureDnsSettingsTest {
    private static SecureDnsSettingsFragment open(BrowserActivity activity) {
        return (SecureDnsSettingsFragment) TestScreens.openPrivacyRow(activity, "Secure DNS");
    }

    /** Switch and providers stored; third-party links open their pages; the VPN message follows the VPN. */
    @Test
    public void switchProvidersAndTermsLinks() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SecureDnsSettingsFragment screen = open(activity);
        SettingsManager settings = OperaApplication.get(activity).getSettingsManager();
        // Secure DNS starts off, and the custom provider stays disabled until it is turned on.
        assertFalse(screen.binding.useSecureDns.isChecked());
        assertFalse(screen.binding.dnsProviderCustom.isEnabled());
        screen.binding.useSecureDns.performClick();
        assertTrue(settings.getBoolean(SecureDnsController.ENABLED));
        assertTrue(screen.binding.dnsProviderCustom.isEnabled());
        // This provider is found by id rather than through the binding, and the choice is stored
        // as the enum's ordinal.
        screen.requireView().findViewById(R.id.dns_provider_cloudflare).performClick();
        assertEquals(SettingsManager.DnsProvider.CLOUDFLARE.ordinal(), settings.getInt(SecureDnsController.PROVIDER));

        TextView notice = screen.binding.infoThirdParty;
        // The notice's <terms> marker must have been replaced by link spans, two in all.
        assertFalse(notice.getText().toString().contains("<terms>"));
        ClickableSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first link opens the full-screen web activity and passes the page URL as an extra.
        links[0].onClick(notice);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.vendor.example/terms", page.getStringExtra(FullscreenWebActivity.EXTRA_URL));

        // The VPN info background changes colour as soon as the vpn setting is written, without
        // reopening the screen.
        assertEquals(0xFFE3F2FD, ((ColorDrawable) screen.binding.infoVpn.getBackground()).getColor());
        settings.setBoolean(true, "vpn");
        assertEquals(0xFFFFF3E0, ((ColorDrawable) screen.binding.infoVpn.getBackground()).getColor());
    }

    /** Custom server: empty shows the hint, invalid the error, valid is probed; all are saved. */
    @Test
    public void customServerIsCheckedAndSaved() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        SecureDnsSettingsFragment screen = open(controller.get());
        SettingsManager settings = OperaApplication.get(controller.get()).getSettingsManager();
        // Secure DNS is turned on first, because the custom option is disabled while it is off.
        screen.binding.useSecureDns.performClick();
        screen.binding.dnsProviderCustom.performClick();
        EditText field = screen.binding.dnsProviderCustomEditText;
        TextInputLayout layout = screen.binding.dnsProviderCustomInputLayout;

        // Each setText runs the field's check; an invalid address shows the error but is still
        // stored as the template.
        field.setText("not a server");
        assertEquals("Enter a valid https:// server address", layout.getError().toString());
        assertEquals("not a server", settings.getString(SecureDnsController.TEMPLATE));
        // An empty field clears the error and shows the helper text instead.
        field.setText("");
        assertFalse(layout.isErrorEnabled());
        assertEquals("Enter a DNS-over-HTTPS server, e.g. https://resolver.example/query", layout.getHelperText().toString());

        // A valid address is probed, and idling the looper lets the result arrive; a server that
        // answers clears the error and leaves customSelected false.
        field.setText("https://dns.example/query");
        ShadowLooper.idleMainLooper();
        assertFalse(layout.isErrorEnabled());
        assertEquals("https://dns.example/query", settings.getString(SecureDnsController.TEMPLATE));
        assertFalse(screen.customSelected);

        // A host under the reserved .invalid domain gives no answer, so the error names the server
        // and customSelected becomes true.
        field.setText("https://dns.invalid/query");
        ShadowLooper.idleMainLooper();
        assertEquals("The server https://dns.invalid/query did not answer", layout.getError().toString());
        assertTrue(screen.customSelected);
        // No snackbar is showing yet; one appears once the activity is stopped and started again.
        assertNull(screen.snackbarController.current);
        controller.pause().stop().start();
        ShadowLooper.idleMainLooper();
        // The snackbar's message is read from the message view of the first child of the
        // snackbar's view.
        assertEquals("Could not set the custom DNS provider", ((SnackbarContentLayout) ((android.view.ViewGroup)
                screen.snackbarController.current.snackbar.getView()).getChildAt(0)).getMessageView().getText().toString());
    }
}
