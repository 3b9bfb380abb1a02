// Stand-in for Google Play services maps' SupportMapFragment (com.google.android.gms:play-services-maps),
// which works only through the Google Play services app: an androidx Fragment whose view is a
// MapCanvasView, a plain drawn map. getMapAsync hands over that view's GoogleMap: at once when the view
// exists, otherwise (in call order) from the main looper once the view is created. A new view brings a
// new, empty GoogleMap, as with the library.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliverPending;
    private GoogleMap map;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null && pending.isEmpty()) {
            callback.onMapReady(map);
        } else {
            pending.add(callback);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return new MapCanvasView(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        map = ((MapCanvasView) view).getMap();
        handler.post(deliver);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(deliver);
        map = null;
        super.onDestroyView();
    }

    // Runs the waiting callbacks in call order (a callback that asks again is served in turn).
    private void deliverPending() {
        while (map != null && !pending.isEmpty()) {
            pending.remove(0).onMapReady(map);
        }
    }
}
