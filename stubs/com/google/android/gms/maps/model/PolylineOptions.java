// Stand-in for Google Play services maps' PolylineOptions (com.google.android.gms:play-services-maps),
// which works only through the Google Play services app: what GoogleMap.addPolyline makes a Polyline from.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xff000000;
    float width = 10f;
    boolean geodesic;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    /** ARGB colour of the line. */
    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** Width of the line in screen pixels. */
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    /** Kept only: the stand-in map draws straight segments either way. */
    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }
}
