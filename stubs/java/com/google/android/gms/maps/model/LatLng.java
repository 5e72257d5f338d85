// Stand-in for Maps' LatLng (play-services-maps is not on the class path): a point in degrees,
// as the Places stand-in returns it.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
