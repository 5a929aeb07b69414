/*
 * Broadcasts a badge count for the app's launcher activity. It also lists the launcher packages
 * that ShortcutBadger matches against the current home app.
 */
package com.lordenia.badger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/**
 * Sends the BADGE_COUNT_UPDATE broadcast that many launchers listen for.
 */
public class DefaultBadger implements Badger {
    private static final String ACTION = "android.intent.action.BADGE_COUNT_UPDATE";

    @Override
    public void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException {
        // The broadcast must name a launcher activity, so a missing component fails the call
        // instead of sending anything.
        if (componentName == null) {
            throw new ShortcutBadgeException("no launcher activity");
        }
        Intent intent = new Intent(ACTION);
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", componentName.getPackageName());
        intent.putExtra("badge_count_class_name", componentName.getClassName());
        context.sendBroadcast(intent);
    }

    @Override
    public List<String> getSupportLaunchers() {
        // Compared with the package of the resolved home activity; a launcher missing from this
        // list never gets this broadcast.
        return Arrays.asList("com.android.launcher", "com.android.launcher3", "com.sec.android.app.launcher",
                "com.google.android.apps.nexuslauncher");
    }
}
