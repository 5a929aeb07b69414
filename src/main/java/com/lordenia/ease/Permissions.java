package com.lordenia.ease;

/**
 * Three outcomes of a permission lookup, visible only within com.lordenia.ease.
 */
enum Permissions {GRANTED, DENIED, NOT_FOUND}
