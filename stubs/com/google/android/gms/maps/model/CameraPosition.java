// Stand-in for Google Play services maps' CameraPosition (com.google.android.gms:play-services-maps),
// which works only through the Google Play services app: where the camera looks (target) and its zoom
// level, read from GoogleMap.getCameraPosition().
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
