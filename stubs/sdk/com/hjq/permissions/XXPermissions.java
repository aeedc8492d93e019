/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions), served only by JitPack: a small working
 * replacement that asks the system. Permissions already held are reported at once; the others are requested by a
 * headless PermissionFragment added to the fragment's child FragmentManager. WRITE_EXTERNAL_STORAGE counts as held
 * from Android 10 on, where the app writes to shared storage through MediaStore.
 */
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) if (!this.permissions.contains(p)) this.permissions.add(p);
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) permission(group);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!held(fragment.requireContext(), p)) missing.add(p);
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        PermissionFragment request = new PermissionFragment();
        request.permissions = new ArrayList<>(permissions);
        request.callback = callback;
        fragment.getChildFragmentManager().beginTransaction().add(request, PermissionFragment.TAG).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String[]... groups) {
        for (String[] group : groups) for (String p : group) if (!held(context, p)) return false;
        return true;
    }

    static boolean held(Context context, String permission) {
        if (Permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
