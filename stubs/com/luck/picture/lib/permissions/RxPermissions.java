/*
 * Stand-in for the picture selector's RxPermissions (com.luck.picture.lib.permissions.RxPermissions,
 * gone from the served v2.7.3): asks for runtime permissions through a headless fragment of the
 * activity and answers with one Boolean, true when every permission is granted.
 */
package com.luck.picture.lib.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = fragment.requireActivity();
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions not yet granted; emits true once if all end up granted, else false.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (permissions == null || permissions.length == 0) {
                throw new IllegalArgumentException("RxPermissions.request requires at least one permission");
            }
            List<Observable<Boolean>> answers = new ArrayList<>(permissions.length);
            List<String> unrequested = new ArrayList<>();
            RxPermissionsFragment fragment = null;
            for (String permission : permissions) {
                // Only whether the permission is granted is tested. The library answers false at
                // once for a permission revoked by device policy, but here such a permission is
                // requested like any other.
                if (isGranted(permission)) {
                    answers.add(Observable.just(true));
                    continue;
                }
                if (fragment == null) {
                    fragment = fragment();
                }
                PublishSubject<Boolean> subject = fragment.getSubjectByPermission(permission);
                if (subject == null) {
                    subject = PublishSubject.create();
                    fragment.setSubjectForPermission(permission, subject);
                    unrequested.add(permission);
                }
                answers.add(subject);
            }
            if (!unrequested.isEmpty()) {
                fragment.requestPermissions(unrequested.toArray(new String[0]));
            }
            return Observable.concat(answers)
                    .buffer(permissions.length)
                    .map(granted -> {
                        for (Boolean each : granted) {
                            if (!each) {
                                return false;
                            }
                        }
                        return true;
                    });
        });
    }
}
