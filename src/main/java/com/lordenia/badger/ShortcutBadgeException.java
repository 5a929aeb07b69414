/*
 * A checked exception carrying only a message; ShortcutBadger reports it as false.
 */
package com.lordenia.badger;

/**
 * Thrown by a Badger that cannot set the badge.
 */
public class ShortcutBadgeException extends Exception {
    public ShortcutBadgeException(String message) {
        super(message);
    }
}
