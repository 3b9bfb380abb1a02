// Stand-in for Google Play services maps' CameraUpdate (com.google.android.gms:play-services-maps),
// which works only through the Google Play services app: a camera move made by CameraUpdateFactory and
// carried out by GoogleMap.moveCamera/animateCamera. Either a target and zoom, or bounds and padding.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
