/** Stand-in for XXPermissions (not served here): checks the permissions with ContextCompat and asks the
 *  system for the missing ones, as the library does, reporting the system's answer. */
package com.hjq.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /**
     * Both flag setters do nothing here, unlike the library, which keeps them and uses them when
     * it checks requests.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void setScopedStorage(boolean scopedStorage) {
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Calls onGranted(all, true) when every permission is held, else onDenied(the missing ones, false).
     * An activity first asks the system for the missing ones, as the library does, and reports on its answer.
     */
    public void request(OnPermissionCallback callback) {
        List<String> denied = denied();
        if (denied.isEmpty() || !(context instanceof ComponentActivity)) {
            report(callback, denied);
            return;
        }
        ActivityResultRegistry registry = ((ComponentActivity) context).getActivityResultRegistry();
        List<ActivityResultLauncher<String[]>> asking = new ArrayList<>();
        asking.add(registry.register("XXPermissions:" + UUID.randomUUID(), new ActivityResultContracts.RequestMultiplePermissions(), answer -> {
            asking.get(0).unregister();
            report(callback, denied());
        }));
        asking.get(0).launch(denied.toArray(new String[0]));
    }

    private void report(OnPermissionCallback callback, List<String> denied) {
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
        } else {
            // never is always false here, whereas the library passes true when a permission is
            // denied for good and can only be granted in the settings.
            callback.onDenied(denied, false);
        }
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's page in the system settings. */
    public static void startPermissionActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
