/*
 * Finds the current home app and picks the first Badger whose launcher list holds that app's
 * package. That Badger then sends the count. Every failure becomes a false return rather than an
 * exception.
 */
package com.lordenia.badger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Sets the app icon's badge count through the Badger that supports the current home launcher.
 */
public class ShortcutBadger {
    /**
     * Badgers are tried in list order; only DefaultBadger is registered.
     */
    private static final List<Badger> BADGERS = Arrays.<Badger>asList(new DefaultBadger());

    /**
     * Returns true when a Badger for the home launcher took the count; false when there is no home
     * launcher, none of the Badgers supports it, or the Badger failed.
     */
    public static boolean applyCount(Context context, int badgeCount) {
        PackageManager pm = context.getPackageManager();
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = pm.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) {
            return false;
        }
        Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
        // Null when the app has no launch intent; DefaultBadger then throws, and applyCount turns
        // that into false.
        ComponentName component = launch == null ? null : launch.getComponent();
        for (Badger badger : BADGERS) {
            // The first matching Badger decides the result: if it fails, false is returned without
            // trying later Badgers.
            if (badger.getSupportLaunchers().contains(info.activityInfo.packageName)) {
                try {
                    badger.executeBadge(context, component, badgeCount);
                    return true;
                } catch (ShortcutBadgeException e) {
                    return false;
                }
            }
        }
        return false;
    }
}
