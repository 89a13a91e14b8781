/*
 * Keeps the site permissions: for each PermissionType a default state and the sites that have
 * their own state, in SharedPreferences. Every change is posted as a PermissionsChangedEvent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Is one shared instance whose Store reads and writes permission states in the private
 * "permissions" SharedPreferences file. Defaults live under keys of the form default:TYPE and site
 * states under site:TYPE:site. Each setter and the reset post a PermissionsChangedEvent for the
 * type through AppEvents after writing. A missing default falls back to ASK or GRANTED, depending
 * on whether SettingsManager supports asking for the type.
 */
public final class PermissionManager {
    public static final PermissionManager instance = new PermissionManager();

    @NonNull
    public final Store store = new Store();

    private PermissionManager() {
    }

    public static final class Store {
        /**
         * Prefix of a type's default key; LOCATION's default, for example, is stored under
         * default:LOCATION.
         */
        private static final String DEFAULT = "default:";
        /**
         * Prefix of per-site keys, followed by the type name, a colon and the site, as in
         * site:CAMERA:s.
         */
        private static final String SITE = "site:";

        /**
         * Fetched anew from the application instance on each call, so the Store holds no fields.
         */
        private SharedPreferences preferences() {
            return OperaApplication.getInstance().getSharedPreferences("permissions", Context.MODE_PRIVATE);
        }

        @NonNull
        public PermissionState getDefaultState(@NonNull PermissionType type) {
            String value = preferences().getString(DEFAULT + type.name(), null);
            if (value != null) {
                // The stored value is the enum name written by setDefaultState, turned back with
                // valueOf.
                return PermissionState.valueOf(value);
            }
            return SettingsManager.isAskSupported(type) ? PermissionState.ASK : PermissionState.GRANTED;
        }

        public void setDefaultState(@NonNull PermissionType type, @NonNull PermissionState state) {
            preferences().edit().putString(DEFAULT + type.name(), state.name()).apply();
            AppEvents.post(new PermissionsChangedEvent(type));
        }

        @Nullable
        public PermissionState getSiteState(@NonNull PermissionType type, @NonNull String site) {
            String value = preferences().getString(SITE + type.name() + ":" + site, null);
            // null means the site has no state of its own, and callers fall back to the default.
            return value == null ? null : PermissionState.valueOf(value);
        }

        public void setSiteState(@NonNull PermissionType type, @NonNull String site, @Nullable PermissionState state) {
            String key = SITE + type.name() + ":" + site;
            // A null state removes the site's own entry, which hands the site back to the default.
            if (state == null) {
                preferences().edit().remove(key).apply();
            } else {
                preferences().edit().putString(key, state.name()).apply();
            }
            AppEvents.post(new PermissionsChangedEvent(type));
        }

        @NonNull
        public List<String> getSites(@NonNull PermissionType type) {
            List<String> sites = new ArrayList<>();
            // Scans every key, since SharedPreferences has no prefix lookup.
            for (String key : preferences().getAll().keySet()) {
                if (!key.startsWith(SITE)) {
                    continue;
                }
                String rest = key.substring(SITE.length());
                int colon = rest.indexOf(':');
                // Enum names hold no colon, so the first colon after the prefix ends the type and
                // all the rest is the site, even when the site itself has colons: rest
                // LOCATION:h:8080 gives type LOCATION and site h:8080.
                String site = rest.substring(colon + 1);
                // ALL_SITES matches every type, and the contains check keeps a site with several
                // types only once, so ALL_SITES gives the union of all sites.
                if ((type == PermissionType.ALL_SITES || rest.substring(0, colon).equals(type.name()))
                        && !sites.contains(site)) {
                    sites.add(site);
                }
            }
            // Sorted in natural string order, so the result does not depend on the map's iteration
            // order.
            Collections.sort(sites);
            return sites;
        }

        public void resetSites(@NonNull PermissionType type) {
            SharedPreferences.Editor editor = preferences().edit();
            for (String key : preferences().getAll().keySet()) {
                // With ALL_SITES the bare site: prefix removes every site entry of every type and
                // leaves the defaults. The trailing colon stops one type from matching another
                // whose name it starts: without it, resetting WEB3 would also remove
                // site:WEB3_NETWORK: keys.
                if (key.startsWith(type == PermissionType.ALL_SITES ? SITE : SITE + type.name() + ":")) {
                    editor.remove(key);
                }
            }
            // All removals go through one editor and are applied together.
            editor.apply();
            AppEvents.post(new PermissionsChangedEvent(type));
        }
    }
}
