// Stand-in for Google Play services maps' OnMapReadyCallback (com.google.android.gms:play-services-maps),
// which works only through the Google Play services app: what SupportMapFragment.getMapAsync calls once
// the map exists. A Java interface, so the Kotlin callers' lambdas convert to it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
