/*
 * Finds a web page's privacy issues from its security level: a connection that is not secure, or
 * a site known to be dangerous. Pages that are not web pages have none.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.browser.BrowserUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public final class PrivacyIssues {
    public enum Type {
        INSECURE_CONNECTION,
        DANGEROUS_SITE
    }

    public static final Set<Type> DEFAULT_TYPES = EnumSet.allOf(Type.class);

    private PrivacyIssues() {
    }

    @NonNull
    public static Collection<Type> find(int securityLevel, @NonNull Set<Type> types, @NonNull String url) {
        List<Type> issues = new ArrayList<>();
        if (!BrowserUtils.isWebUrl(url)) {
            return issues;
        }
        SecurityLevel level = SecurityLevel.values()[securityLevel];
        if (types.contains(Type.INSECURE_CONNECTION) && level != SecurityLevel.SECURE) {
            issues.add(Type.INSECURE_CONNECTION);
        }
        if (types.contains(Type.DANGEROUS_SITE) && level == SecurityLevel.DANGEROUS) {
            issues.add(Type.DANGEROUS_SITE);
        }
        return issues;
    }
}
