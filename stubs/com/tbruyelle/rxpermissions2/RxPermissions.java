/*
 * Checks permissions with ContextCompat and asks for the missing ones through a headless fragment;
 * where the library throws IllegalArgumentException for a null or empty permission list, here
 * requestEach emits nothing and request emits true.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions 0.10, not served). Built from an
 * activity or a fragment, it checks permissions with ContextCompat and asks for the missing ones
 * through a headless RxPermissionsFragment added to that activity or fragment; the answers come
 * back as Observables, each when subscribed to.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private RxPermissionsFragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** One answer per permission, in the given order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> ask(permissions == null ? new String[0] : permissions));
    }

    /** Whether all the permissions are granted, once every answer is in. */
    public Observable<Boolean> request(final String... permissions) {
        final int count = permissions == null ? 0 : permissions.length;
        return requestEach(permissions).toList().toObservable().map(list -> {
            if (list.size() < count) {
                return false;
            }
            for (Permission permission : list) {
                if (!permission.granted) {
                    return false;
                }
            }
            return true;
        });
    }

    private Observable<Permission> ask(String[] permissions) {
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            RxPermissionsFragment headless = getFragment();
            PublishSubject<Permission> subject = headless.getSubject(permission);
            if (subject == null) {
                toAsk.add(permission);
                subject = PublishSubject.create();
                headless.setSubject(permission, subject);
            }
            answers.add(subject);
        }
        if (!toAsk.isEmpty()) {
            getFragment().requestPermissions(toAsk.toArray(new String[0]));
        }
        return Observable.concat(Observable.fromIterable(answers));
    }

    private RxPermissionsFragment getFragment() {
        if (fragment == null) {
            fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        }
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
