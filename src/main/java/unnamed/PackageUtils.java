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
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY, which keeps only activities that accept
            // the default category; the first match is taken as the store app.
            List queryActivities = queryActivities(context, intent, 65536);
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

    public static PackageInfo getPackageInfoOrNull(long j, @NonNull Context context, @NonNull String str) {
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                return PackageManagerCompat.getInfo(context.getPackageManager(), str, j);
            }
            // Flags are narrowed to int here, so bits above 31 are dropped.
            return context.getPackageManager().getPackageInfo(str, (int) j);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static PackageInfo getPackageInfo(@NonNull Context context, @NonNull String str) {
        return getPackageInfoOrNull(0, context, str);
    }

    // Returns the text between the third and fourth dot of the given name.
    @NonNull
    public static String getPackageSegment(@NonNull String str) {
        // 46 is '.'. The loop finds the third dot, and the text up to the next dot (or the end) is
        // returned. Example: com.example.app.beta.x has its third dot at 15 and the next at 20,
        // giving beta. A name with fewer than three dots gives the empty string.
        int i = 0;
        int i2 = -1;
        while (i < 3) {
            i2 = str.indexOf(46, i2 + 1);
            if (i2 == -1) {
                break;
            }
            i++;
        }
        if (i2 > 0) {
            int indexOf = str.indexOf(46, i2 + 1);
            if (indexOf == -1) {
                return str.substring(i2 + 1);
            }
            return str.substring(i2 + 1, indexOf);
        }
        return "";
    }

    @NonNull
    public static String getAppVersionName(@NonNull Context context) {
        return getPackageInfo(context, context.getPackageName()).versionName;
    }

    public static boolean isPackageInstalled(@NonNull Context context, @NonNull String str) {
        // Installed means the lookup with no flags found the name.
        return getPackageInfo(context, str) != null;
    }

    public static boolean isSystemApp(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo(context, context.getPackageName());
        if (packageInfo == null) {
            return false;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // Bit 1 is ApplicationInfo.FLAG_SYSTEM; missing info counts as not a system app.
        if (applicationInfo == null || (applicationInfo.flags & 1) == 0) {
            return false;
        }
        return true;
    }

    @NonNull
    public static List<ResolveInfo> queryActivities(@NonNull Context context, @NonNull Intent intent, long j) {
        if (Build.VERSION.SDK_INT >= 33) {
            return PackageManagerCompat.queryActivityList(context.getPackageManager(), intent, j);
        }
        return context.getPackageManager().queryIntentActivities(intent, (int) j);
    }

    public static boolean targetsQPlus(@NonNull Context context) {
        // True only when both the running API level and the app's targetSdkVersion are 29 or above.
        boolean z = Build.VERSION.SDK_INT >= 29 && context.getApplicationInfo().targetSdkVersion >= 29;
        return z;
    }
}
