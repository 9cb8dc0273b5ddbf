/*
 * Stand-in for Google Maps (it draws only through Google Play services, which Robolectric lacks):
 * only the members this app calls. See README, "Stand-ins".
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
