/*
 * The app's settings, kept as ints in SharedPreferences (a boolean is 0 or 1). Observers are told
 * the key of every setting that changes, whoever wrote it.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.opera.android.ListenerRegistry;
import com.opera.android.touch.TouchHandler;

import java.util.HashMap;
import java.util.Map;

import unnamed.PreferenceObserver;

/**
 * Reads fall back to DEFAULTS and then to 0, so a key that was never written reads as its default.
 * Writes go through apply(), so they are saved in the background while later reads in the same
 * process already see the new value.
 */
public class SettingsManager {
    /**
     * Holds only keys whose unset value is not 0, and every listed default is 1, so those settings
     * start on; any key missing here reads 0 in getInt.
     */
    private static final Map<String, Integer> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put("ga_usage_statistics", 1);
        DEFAULTS.put("collect_website_categories", 1);
        DEFAULTS.put("process_news_topics", 1);
        DEFAULTS.put("process_location", 1);
        DEFAULTS.put("personalized_default", 1);
        DEFAULTS.put("settings_news", 1);
    }

    @NonNull
    public final SharedPreferences preferences;
    private final ListenerRegistry<PreferenceObserver> observers = new ListenerRegistry<>();
    // Held here because SharedPreferences keeps its listeners only weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener changeListener =
            (prefs, key) -> {
                // A null key names no single setting, and observers take a key, so none of them is
                // called for it.
                if (key == null) {
                    return;
                }
                for (PreferenceObserver observer : observers) {
                    observer.onPreferenceChanged(key);
                }
            };

    public SettingsManager(@NonNull Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(changeListener);
    }

    public int getInt(@NonNull String key) {
        // Example: an unset "process_location" reads 1 from DEFAULTS and an unset "ad_blocking"
        // reads 0; a stored value always wins over either. A key written with putString must not
        // be read here, since SharedPreferences.getInt throws ClassCastException for a stored
        // String.
        Integer fallback = DEFAULTS.get(key);
        return preferences.getInt(key, fallback == null ? 0 : fallback);
    }

    public boolean getBoolean(@NonNull String key) {
        // Any nonzero stored int counts as true, not only 1.
        return getInt(key) != 0;
    }

    public void setInt(int value, @NonNull String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setValue(int value, @NonNull String key) {
        setInt(value, key);
    }

    public void setBoolean(boolean value, @NonNull String key) {
        // Booleans are stored as 1 or 0, so getInt and getBoolean read them back the same way.
        setInt(value ? 1 : 0, key);
    }

    public boolean getPersonalizedNews() {
        // Once "personalized_news" has been written, even as false, it alone decides. Until then
        // the shared "personalized_default" decides, and it defaults to 1, so a fresh install
        // reads true.
        return getBoolean(preferences.contains("personalized_news") ? "personalized_news" : "personalized_default");
    }

    public boolean getPersonalizedAds() {
        // Same fallback as getPersonalizedNews, so one write to "personalized_default" moves both
        // settings while neither has its own value.
        return getBoolean(preferences.contains("personalized_ads") ? "personalized_ads" : "personalized_default");
    }

    public boolean isNewsBlockedByPersonalization() {
        // News is blocked when personalized news is off or "process_news_topics" is 0; with both
        // at their default of 1, a fresh install is not blocked.
        return !getPersonalizedNews() || !getBoolean("process_news_topics");
    }

    public void addObserver(@NonNull PreferenceObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(@NonNull PreferenceObserver observer) {
        observers.remove(observer);
    }

    /**
     * Uses the same registry as addObserver and removeObserver, so an observer added through one
     * pair can be removed through the other.
     */
    public void addListener(@NonNull PreferenceObserver observer) {
        addObserver(observer);
    }

    public void removeListener(@NonNull PreferenceObserver observer) {
        removeObserver(observer);
    }

    public boolean getAdBlocking() {
        return getBoolean("ad_blocking");
    }

    public void setAdBlocking(boolean enabled) {
        setBoolean(enabled, "ad_blocking");
    }

    public boolean getCompression() {
        return getBoolean("compression");
    }

    public int getTurboImageQualityMode() {
        // Reads the preference directly with its own default 3, the mode of ImageQuality.MEDIUM,
        // because DEFAULTS has no entry for this key.
        return preferences.getInt("turbo_image_quality", 3);
    }

    /**
     * mode is the int kept under "turbo_image_quality". Modes run 1 to 4 and are not the ordinals:
     * OFF is ordinal 0 but mode 1.
     */
    public enum ImageQuality {
        OFF(1, com.browser.opera.R.string.image_quality_off),
        LOW(2, com.browser.opera.R.string.image_quality_low),
        MEDIUM(3, com.browser.opera.R.string.image_quality_medium),
        HIGH(4, com.browser.opera.R.string.image_quality_high);

        public final int mode;
        public final int labelRes;

        ImageQuality(int mode, int labelRes) {
            this.mode = mode;
            this.labelRes = labelRes;
        }

        @NonNull
        public String getLabel(@NonNull Resources resources) {
            return resources.getString(labelRes);
        }
    }

    public static final class Option {
        @NonNull
        public final String key;

        public Option(@NonNull String key) {
            this.key = key;
        }
    }

    /**
     * Returns false for ALL_SITES, TRANSLATE and TRACKER_BLOCKING, and true for every other
     * permission type.
     */
    public static boolean isAskSupported(@NonNull unnamed.PermissionType type) {
        switch (type) {
            case ALL_SITES:
            case TRANSLATE:
            case TRACKER_BLOCKING:
                return false;
            default:
                return true;
        }
    }

    /** The app's layout ("app_layout", stored as the ordinal). */
    public enum AppLayout { AUTO, PHONE, TABLET }

    /** Where the address bar sits ("addressbar_position", stored as the ordinal). */
    public enum AddressBarPosition { TOP, BOTTOM }

    @NonNull
    public AppLayout getLayoutSetting() {
        // The stored int is used as an array index: 0 is AUTO, 1 PHONE, 2 TABLET, and an unset key
        // reads 0, giving AUTO. A value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return AppLayout.values()[getInt("app_layout")];
    }

    @NonNull
    public AddressBarPosition getAddressBarPositionSetting() {
        // An unset key reads 0, so TOP; 1 is BOTTOM, and any other value is out of range as in
        // getLayoutSetting.
        return AddressBarPosition.values()[getInt("addressbar_position")];
    }

    public enum DnsProvider {
        DEVICE_DEFAULT, CLOUDFLARE, GOOGLE, CUSTOM
    }

    public void putString(@NonNull String key, @NonNull String value) {
        preferences.edit().putString(key, value).apply();
    }

    @NonNull
    public String getString(@NonNull String key) {
        // Never returns null: an unset key gives the empty default.
        return preferences.getString(key, "");
    }

    public boolean isConnected(@NonNull TouchHandler touchHandler) {
        // True once any string, even an empty one, is stored under "my_flow_device".
        return preferences.getString("my_flow_device", null) != null;
    }
}
