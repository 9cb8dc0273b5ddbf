/*
 * Stand-in for Google Maps (it draws only through Google Play services, which Robolectric lacks):
 * only the members this app calls. The map keeps the markers added and the camera, and shows them
 * as lines of text: one line a marker (title and position), then the camera.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;
    private TextView view;

    void showOn(TextView textView) {
        view = textView;
        render();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        render();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        render();
    }

    private void render() {
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (MarkerOptions marker : markers) {
            text.append(marker.getTitle()).append(" ").append(marker.getPosition()).append('\n');
        }
        if (camera != null) {
            text.append("Kamera: ").append(camera.target).append(" zoom ").append(camera.zoom);
        }
        view.setText(text);
    }
}
