package com.weltaza.weltaza.eventbus;

/**
 * Asks the rewards component to show its Earned tab.
 */
public class ShowEarnedScreenEvent {
}
