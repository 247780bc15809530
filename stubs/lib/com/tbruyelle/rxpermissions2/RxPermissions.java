/*
 * Stand-in for the unserved runtime-permission library RxPermissions (without RxJava):
 * new RxPermissions(activity).request(permissions...).subscribe(granted -> ...) reports true at
 * once when every permission is already held; otherwise it asks the platform through a headless
 * Fragment and reports whether every permission was granted once the user has answered.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class RxPermissions {

    /** Receives the answer: true when every permission asked for is granted. */
    public interface Callback {
        void onResult(boolean granted);
    }

    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;
    private String[] permissions = new String[0];

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The permissions to ask for. */
    public RxPermissions request(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Asks for the permissions and reports the answer to callback. */
    public void subscribe(Callback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onResult(true);
            return;
        }
        // Unlike the library, which reuses one fragment for all requests, each request here adds a
        // new fragment, which removes itself after the answer.
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNow();
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    /** Headless fragment that receives the platform's answer, removes itself and reports it. */
    public static class RequestFragment extends Fragment {
        Callback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(granted);
        }
    }
}
