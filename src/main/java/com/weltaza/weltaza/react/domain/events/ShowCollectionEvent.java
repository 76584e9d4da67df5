/*
 * Holds a collection's id and slug in public fields set by its constructor.
 */
package com.weltaza.weltaza.react.domain.events;

public class ShowCollectionEvent {

    public String id;
    public String slug;

    public ShowCollectionEvent(String id, String slug) {
        this.id = id;
        this.slug = slug;
    }
}
