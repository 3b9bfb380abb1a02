// Stand-in for Google Play services maps' Marker (com.google.android.gms:play-services-maps), which
// works only through the Google Play services app: a pin on the map. It lives in its map's marker list
// (GoogleMap.getMarkers) until remove(); at most one marker of a map shows its info window.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final float hue;
    private final List<Marker> markers;
    private final Runnable onChange;
    private Object tag;
    private boolean infoWindowShown;

    /**
     * Made by GoogleMap.addMarker, which adds it to markers (the map's list) and redraws through
     * onChange. A position is required, as with the library.
     */
    public Marker(MarkerOptions options, List<Marker> markers, Runnable onChange) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position in MarkerOptions");
        }
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        // 0 is red, the library's default pin.
        this.hue = options.icon != null ? options.icon.hue : 0f;
        this.markers = markers;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** The pin's hue in degrees; the stand-in map draws the pin in it. */
    public float getHue() {
        return hue;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Shows this marker's title and snippet above it and closes any other marker's. */
    public void showInfoWindow() {
        if (!markers.contains(this)) {
            return;
        }
        for (Marker marker : markers) {
            marker.infoWindowShown = marker == this;
        }
        onChange.run();
    }

    /** Takes the marker off its map. */
    public void remove() {
        infoWindowShown = false;
        if (markers.remove(this)) {
            onChange.run();
        }
    }
}
