package com.welbeto.data;

import static org.junit.Assert.assertEquals;

import com.welbeto.common.contentfilter.ContentFilter;
import com.welbeto.common.model.LatLng;

import org.junit.Test;

/** The content filter's geo area and the ordering point it falls back to. */
public class ContentFilterTest {
    @Test
    public void anAreaAroundACentreOrdersByTheCentreUnlessAPointWasSet() {
        LatLng centre = new LatLng(49.88, -119.49);
        ContentFilter around = new ContentFilter.Builder().setContextGeoArea(centre, 1000.0).build();
        assertEquals(centre, around.getOrderingPoint());
        // A closed square: four corners and the first one again.
        assertEquals(5, around.getContextGeoArea().length);
        assertEquals(around.getContextGeoArea()[0], around.getContextGeoArea()[4]);

        LatLng point = new LatLng(49.9, -119.4);
        ContentFilter kept = new ContentFilter.Builder().setOrderingPoint(point).setContextGeoArea(centre, 1000.0).build();
        assertEquals(point, kept.getOrderingPoint());
    }
}
