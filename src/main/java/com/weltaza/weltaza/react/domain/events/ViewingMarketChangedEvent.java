/*
 * An empty class with no fields, so only its type can tell one event from another.
 */
package com.weltaza.weltaza.react.domain.events;

public class ViewingMarketChangedEvent {
}
