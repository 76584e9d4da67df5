package com.welbeto.ui;

/**
 * The bindable property ids under the name the binding classes use: the same ids as BR.
 */
public class BindingVariables extends BR {
}
