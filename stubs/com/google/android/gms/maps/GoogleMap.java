// Stand-in for Google Play services maps' GoogleMap (com.google.android.gms:play-services-maps), which
// works only through the Google Play services app. This map keeps what it is given (markers, lines,
// camera, padding, map type, switches) and its MapCanvasView draws them simply: Web Mercator around
// the camera target, which sits in the middle of the padded area. Camera moves are immediate (no
// animation); the camera-idle listener is called from the main looper after each move, pan or zoom.
// getMarkers() and getPolylines() let tests read back what the map holds; performMarkerClick() is what
// a tap on a marker does.
package com.google.android.gms.maps;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMarkerClickListener {
        /** Returns true when it handled the click, so the default (info window, centring) is skipped. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final double MAX_LATITUDE = 85.05112878;

    private final MapCanvasView view;
    private final Runnable redraw;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cameraIdle = this::notifyCameraIdle;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings;
    private final Rect padding = new Rect();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    // A bounds move asked for before the view had a size; it is fitted once the size is known.
    private CameraUpdate pendingBounds;
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;

    GoogleMap(MapCanvasView view) {
        this.view = view;
        this.redraw = view::invalidate;
        this.uiSettings = new UiSettings(redraw);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        redraw.run();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Kept only: the stand-in has no location to show. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines, redraw);
        polylines.add(polyline);
        redraw.run();
        return polyline;
    }

    /** The markers on the map (removed ones left out), in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** The lines on the map (removed ones left out), in the order they were added. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            pendingBounds = update;
            fitPendingBounds();
        } else {
            pendingBounds = null;
            setCamera(update.target, update.zoom);
        }
    }

    /** Moves at once, like moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Space in px kept clear at the map's edges; the camera target sits in the middle of the rest. */
    public void setPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
        redraw.run();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /**
     * What a tap on the marker does: the click listener, and unless it returns true, the marker's
     * info window and the camera centred on it. Returns whether the listener handled it.
     */
    public boolean performMarkerClick(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return true;
        }
        marker.showInfoWindow();
        setCamera(marker.getPosition(), cameraPosition.zoom);
        return false;
    }

    // ---- for MapCanvasView ----

    /** Where the point is drawn, in view px. */
    PointF toScreen(LatLng point) {
        LatLng target = cameraPosition.target;
        double scale = worldSize(cameraPosition.zoom);
        double dx = worldX(point.longitude) - worldX(target.longitude);
        // The shorter way round the world.
        if (dx > 0.5) {
            dx -= 1;
        } else if (dx < -0.5) {
            dx += 1;
        }
        double dy = worldY(point.latitude) - worldY(target.latitude);
        return new PointF((float) (centerX() + dx * scale), (float) (centerY() + dy * scale));
    }

    /** A drag: the map's content moves by dx, dy px. The idle listener is called at the drag's end. */
    void panBy(float dx, float dy) {
        LatLng target = cameraPosition.target;
        double scale = worldSize(cameraPosition.zoom);
        double x = worldX(target.longitude) - dx / scale;
        double y = Math.max(0, Math.min(1, worldY(target.latitude) - dy / scale));
        x -= Math.floor(x);
        cameraPosition = new CameraPosition(fromWorld(x, y), cameraPosition.zoom);
        redraw.run();
    }

    void zoomBy(float amount) {
        setCamera(cameraPosition.target, cameraPosition.zoom + amount);
    }

    void onSizeChanged() {
        fitPendingBounds();
    }

    void cameraMoved() {
        handler.removeCallbacks(cameraIdle);
        handler.post(cameraIdle);
    }

    Rect getPadding() {
        return padding;
    }

    // ---- camera ----

    private void setCamera(LatLng target, float zoom) {
        cameraPosition = new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        redraw.run();
        cameraMoved();
    }

    // Centres the bounds and takes the highest zoom that keeps them inside the padded view, less the
    // update's own padding. Before the view has a size only the centre is taken.
    private void fitPendingBounds() {
        if (pendingBounds == null) {
            return;
        }
        LatLngBounds bounds = pendingBounds.bounds;
        double west = worldX(bounds.southwest.longitude);
        double east = worldX(bounds.northeast.longitude);
        double north = worldY(bounds.northeast.latitude);
        double south = worldY(bounds.southwest.latitude);
        LatLng center = fromWorld((west + east) / 2, (north + south) / 2);
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            setCamera(center, cameraPosition.zoom);
            return;
        }
        int inset = 2 * pendingBounds.padding;
        pendingBounds = null;
        double width = Math.max(1, view.getWidth() - padding.left - padding.right - inset);
        double height = Math.max(1, view.getHeight() - padding.top - padding.bottom - inset);
        double tile = worldSize(0);
        double zoomX = east > west ? log2(width / ((east - west) * tile)) : MAX_ZOOM;
        double zoomY = south > north ? log2(height / ((south - north) * tile)) : MAX_ZOOM;
        setCamera(center, (float) Math.min(zoomX, zoomY));
    }

    private void notifyCameraIdle() {
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    // ---- projection: world coordinates run 0..1 from the west and from the north ----

    private float centerX() {
        return padding.left + (view.getWidth() - padding.left - padding.right) / 2f;
    }

    private float centerY() {
        return padding.top + (view.getHeight() - padding.top - padding.bottom) / 2f;
    }

    // The world is 256 dp wide at zoom 0 and doubles with each zoom level.
    private double worldSize(float zoom) {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static LatLng fromWorld(double x, double y) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
