/*
 * Declares no fields or methods, so it carries no data as written.
 */
package com.lordenia.model;

public class Symptom {
}
