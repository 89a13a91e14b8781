/*
 * Thin helpers over PackageManager for looking up package info, resolving activities and reading
 * basic facts about the running app. Lookups that take flags branch on the API level. From 33 the
 * long flags are wrapped in the new flag objects through PackageManagerCompat; below it they are
 * cast to int for the older overloads. A missing package comes back as null rather than as an
 * exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.opera.android.annotations.DoNotInline;

import java.util.List;

public final class PackageUtils {

    @DoNotInline
    public static final class PackageManagerCompat {
        private PackageManagerCompat() {
        }

        @NonNull
        public static List<ResolveInfo> queryActivityList(@NonNull PackageManager pm, @NonNull Intent intent, long flags) {
            return pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags));
        }

        @NonNull
        public static PackageInfo getInfo(@NonNull PackageManager pm, @NonNull String packageName, long flags) throws PackageManager.NameNotFoundException {
            return pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags));
        }

        public static ResolveInfo resolveActivityInfo(@NonNull PackageManager pm, @NonNull Intent intent, long flags) {
            return pm.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(flags));
        }

        public static PackageInfo getArchiveInfo(@NonNull PackageManager pm, @NonNull String packageName, long flags) {
            return pm.getPackageArchiveInfo(packageName, PackageManager.PackageInfoFlags.of(flags));
        }
    }

    public static String getMarketPackageName(@NonNull Context context) {
        Uri build = new Uri.Builder().scheme("market").authority("details").build();
        Intent intent = new Intent("android.intent.action.VIEW", build);
        try {
            // MATCH_DEFAULT_ONLY keeps only activities that accept
            // the default category; the first match is taken as the store app.
            List queryActivities = queryActivities(context, intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (queryActivities.isEmpty()) {
                return null;
            }
            ActivityInfo activityInfo = ((ResolveInfo) queryActivities.get(0)).activityInfo;
            if (activityInfo != null) {
                return activityInfo.packageName;
            }
            return null;
        } catch (NullPointerException unused) {
            return null;
        }
    }

    public static PackageInfo getPackageInfoOrNull(long flags, @NonNull Context context, @NonNull String packageName) {
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                return PackageManagerCompat.getInfo(context.getPackageManager(), packageName, flags);
            }
            // Flags are narrowed to int here, so bits above 31 are dropped.
            return context.getPackageManager().getPackageInfo(packageName, (int) flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static PackageInfo getPackageInfo(@NonNull Context context, @NonNull String packageName) {
        return getPackageInfoOrNull(0, context, packageName);
    }

    // Returns the text between the third and fourth dot of the given name.
    @NonNull
    public static String getPackageSegment(@NonNull String name) {
        // The loop finds the third dot, and the text up to the next dot (or the end) is
        // returned. Example: com.example.app.beta.x has its third dot at 15 and the next at 20,
        // giving beta. A name with fewer than three dots gives the empty string.
        int i = 0;
        int dotIndex = -1;
        while (i < 3) {
            dotIndex = name.indexOf('.', dotIndex + 1);
            if (dotIndex == -1) {
                break;
            }
            i++;
        }
        if (dotIndex > 0) {
            int nextDot = name.indexOf('.', dotIndex + 1);
            if (nextDot == -1) {
                return name.substring(dotIndex + 1);
            }
            return name.substring(dotIndex + 1, nextDot);
        }
        return "";
    }

    @NonNull
    public static String getAppVersionName(@NonNull Context context) {
        return getPackageInfo(context, context.getPackageName()).versionName;
    }

    public static boolean isPackageInstalled(@NonNull Context context, @NonNull String packageName) {
        // Installed means the lookup with no flags found the name.
        return getPackageInfo(context, packageName) != null;
    }

    public static boolean isSystemApp(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo(context, context.getPackageName());
        if (packageInfo == null) {
            return false;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // Missing info counts as not a system app.
        if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            return false;
        }
        return true;
    }

    @NonNull
    public static List<ResolveInfo> queryActivities(@NonNull Context context, @NonNull Intent intent, long flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            return PackageManagerCompat.queryActivityList(context.getPackageManager(), intent, flags);
        }
        return context.getPackageManager().queryIntentActivities(intent, (int) flags);
    }

    public static boolean targetsQPlus(@NonNull Context context) {
        // True only when both the running API level and the app's targetSdkVersion are 29 or above.
        return Build.VERSION.SDK_INT >= 29 && context.getApplicationInfo().targetSdkVersion >= 29;
    }
}
