/*
 * An empty model class with no fields, constructors or methods.
 */
package com.lordenia.model;

public class Body {
}
