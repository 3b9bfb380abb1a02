// Stand-in for com.google.android.gms.location.LocationServices (play-services-location): the
// served library works only through the Google Play services app, which these machines lack.
// Only the member the app calls.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
