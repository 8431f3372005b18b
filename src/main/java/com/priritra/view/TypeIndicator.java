/*
 * Declares an empty public class with no fields or methods.
 */
package com.priritra.view;

public class TypeIndicator {
}
