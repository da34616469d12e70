// Stand-in for rxpermissions2's RxPermissions (com.tbruyelle.rxpermissions2), which no registry
// serves: asks for runtime permissions through a headless fragment and hands the answers on as an
// RxJava 2 Observable.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Asks for the permissions not granted yet and emits one Permission for each name, in order. */
    public Observable<Permission> requestEach(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        Observable<Object> asked = missing.isEmpty() ? Observable.<Object>just(permissions)
                : fragment().request(missing.toArray(new String[0]));
        return asked.flatMap(answered -> Observable.fromArray(permissions).map(permission -> new Permission(permission,
                ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED,
                activity.shouldShowRequestPermissionRationale(permission))));
    }

    /** Asks as requestEach does, and emits one Permission for them all: granted when each is. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(answers -> {
            boolean granted = true;
            boolean rationale = false;
            for (Permission answer : answers) {
                granted &= answer.granted;
                rationale |= answer.shouldShowRequestPermissionRationale;
            }
            return new Permission(String.join(", ", permissions), granted, rationale);
        }).toObservable();
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Receives the answers to the requests it makes. */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Object> answered;

        Observable<Object> request(String[] permissions) {
            answered = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return answered;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE && answered != null) {
                answered.onNext(permissions);
                answered.onComplete();
            }
        }
    }
}
