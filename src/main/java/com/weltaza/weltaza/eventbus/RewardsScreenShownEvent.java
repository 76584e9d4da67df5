package com.weltaza.weltaza.eventbus;

/**
 * A tab of the rewards screen has been shown; its name goes to JS with the analytics events.
 */
public class RewardsScreenShownEvent {
    public final String screenName;

    public RewardsScreenShownEvent(String screenName) {
        this.screenName = screenName;
    }
}
