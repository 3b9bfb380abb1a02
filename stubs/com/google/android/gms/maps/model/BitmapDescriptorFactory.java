// Stand-in for Google Play services maps' BitmapDescriptorFactory (com.google.android.gms:play-services-maps),
// which works only through the Google Play services app: the default marker pin in a hue (degrees on
// the colour wheel).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static final float HUE_GREEN = 120f;
    public static final float HUE_AZURE = 210f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
