/*
 * VPN widget status for the protected state; it fixes the green background, protected label, text
 * colour and final argument 2, and returns the caller's text whatever the context.
 */
package unnamed;

import android.content.Context;

import com.browser.opera.R;

import org.jetbrains.annotations.NotNull;

public final class VpnProtectedStatus extends VpnWidgetStatus {
    @NotNull
    public final String text;

    public VpnProtectedStatus(int count, @NotNull String title,@NotNull String text) {
        super(title, R.drawable.rounded_background_green, R.string.device_protected, R.color.vpn_pro_widget_status_text_color_protected, count, 2);
        this.text = text;
    }

    @Override
    @NotNull
    public final String getText(@NotNull Context context) {
        return this.text;
    }
}
