// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location, pre-21
// API: an abstract class with an overridable onLocationResult). Only the member the app overrides.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {}
}
