package com.weltaza.weltaza.eventbus;

/**
 * Asks the rewards component to show its Liked tab.
 */
public class ShowLikedScreenEvent {
}
