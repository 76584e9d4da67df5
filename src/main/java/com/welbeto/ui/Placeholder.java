/*
 * Declares an empty public class with no fields or methods.
 */
package com.welbeto.ui;

public class Placeholder {}
