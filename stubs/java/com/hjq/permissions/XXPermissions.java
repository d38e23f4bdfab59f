/* Stand-in for XXPermissions (library not served): checks and requests runtime permissions,
   including MANAGE_EXTERNAL_STORAGE through its settings page, via the ActivityResultRegistry. */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final String MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private static boolean checkMode;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    // when on, request() fails for permissions missing from the manifest
    public static void setCheckMode(boolean checkMode) {
        XXPermissions.checkMode = checkMode;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) {
                this.permissions.add(p);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        final List<String> all = new ArrayList<>(permissions);
        if (checkMode) {
            checkDeclared(all);
        }
        List<String> missing = new ArrayList<>();
        for (String p : all) {
            if (!isGranted(activity, p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(all, true);
            return;
        }
        // This stub needs an androidx ComponentActivity and throws for any other activity, while
        // XXPermissions itself runs the request through a fragment it attaches to the activity.
        if (!(activity instanceof ComponentActivity)) {
            throw new IllegalArgumentException("Activity must be an androidx ComponentActivity");
        }
        ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
        String key = "XXPermissions#" + NEXT_KEY.getAndIncrement();
        // the launcher is unregistered once its single result is in
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        final Runnable done = () -> {
            holder[0].unregister();
            deliver(all, callback);
        };
        if (missing.contains(MANAGE) && Build.VERSION.SDK_INT >= 30) {
            ActivityResultLauncher<Intent> launcher = registry.register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> done.run());
            holder[0] = launcher;
            launcher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri(activity)));
        } else {
            // below 30 MANAGE_EXTERNAL_STORAGE means the two legacy storage permissions
            List<String> ask = new ArrayList<>();
            for (String p : missing) {
                if (MANAGE.equals(p)) {
                    ask.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    ask.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    ask.add(p);
                }
            }
            ActivityResultLauncher<String[]> launcher = registry.register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> done.run());
            holder[0] = launcher;
            launcher.launch(ask.toArray(new String[0]));
        }
    }

    public static boolean isGranted(Context context, String permission) {
        if (MANAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= 30) {
                return Environment.isExternalStorageManager();
            }
            return granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return granted(context, permission);
    }

    // opens the settings page for the permissions
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        String action = permissions != null && permissions.contains(MANAGE) && Build.VERSION.SDK_INT >= 30
                ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        activity.startActivity(new Intent(action, packageUri(activity)));
    }

    private void deliver(List<String> all, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : all) {
            if (isGranted(activity, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                if (!MANAGE.equals(p) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    never = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, granted.size() == all.size());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    private void checkDeclared(List<String> asked) {
        String[] declared;
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            declared = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        List<String> list = declared == null ? new ArrayList<String>() : Arrays.asList(declared);
        for (String p : asked) {
            if (!list.contains(p)) {
                throw new IllegalStateException("Permission not declared in the manifest: " + p);
            }
        }
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Uri packageUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }
}
