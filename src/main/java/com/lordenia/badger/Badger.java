/*
 * Implementations set a launcher icon badge count for a component and report which launchers they
 * support.
 */
package com.lordenia.badger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {
    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

    List<String> getSupportLaunchers();
}
