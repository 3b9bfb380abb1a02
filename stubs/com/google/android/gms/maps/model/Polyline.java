// Stand-in for Google Play services maps' Polyline (com.google.android.gms:play-services-maps), which
// works only through the Google Play services app: a line on the map, as its PolylineOptions gave it.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final List<Polyline> polylines;
    private final Runnable onChange;

    /**
     * Made by GoogleMap.addPolyline from a copy of the options' points; it adds the line to
     * polylines (the map's list) and redraws through onChange.
     */
    public Polyline(PolylineOptions options, List<Polyline> polylines, Runnable onChange) {
        this.points = Collections.unmodifiableList(new ArrayList<>(options.points));
        this.color = options.color;
        this.width = options.width;
        this.polylines = polylines;
        this.onChange = onChange;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    /** Takes the line off its map. */
    public void remove() {
        if (polylines.remove(this)) {
            onChange.run();
        }
    }
}
