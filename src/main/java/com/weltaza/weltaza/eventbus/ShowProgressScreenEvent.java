package com.weltaza.weltaza.eventbus;

/**
 * Asks the rewards component to show its In Progress tab.
 */
public class ShowProgressScreenEvent {
}
