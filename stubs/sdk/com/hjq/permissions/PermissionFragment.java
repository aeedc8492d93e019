/*
 * Part of the XXPermissions stand-in (see XXPermissions.java): a headless fragment that asks the system for the
 * permissions not yet held (ActivityResultContracts.RequestMultiplePermissions), reports the answer and removes itself.
 */
package com.hjq.permissions;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionFragment extends Fragment {
    static final String TAG = "XXPermissions";
    List<String> permissions;
    OnPermissionCallback callback;
    private final ActivityResultLauncher<String[]> launcher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Recreated by the system after the caller went away: nobody waits for an answer.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!XXPermissions.held(requireContext(), p)) missing.add(p);
        launcher.launch(missing.toArray(new String[0]));
    }

    private void onResult(Map<String, Boolean> result) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String p : permissions) {
            Boolean answer = result.get(p);
            if (answer != null ? answer : XXPermissions.held(requireContext(), p)) {
                granted.add(p);
            } else {
                denied.add(p);
                doNotAskAgain |= !shouldShowRequestPermissionRationale(p);
            }
        }
        OnPermissionCallback cb = callback;
        callback = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!granted.isEmpty()) cb.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) cb.onDenied(denied, doNotAskAgain);
    }
}
