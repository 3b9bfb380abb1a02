// Stand-in for Google Play services maps' BitmapDescriptor (com.google.android.gms:play-services-maps),
// which works only through the Google Play services app: a marker's icon. Here only the default pin in
// a hue, made by BitmapDescriptorFactory.defaultMarker.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
