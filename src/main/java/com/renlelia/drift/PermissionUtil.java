package com.renlelia.drift;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks for the permissions that the manifest declares.
 */
public class PermissionUtil {

    /**
     * Checked and requested as one list. A permission the manifest does not declare is never
     * granted.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * True when every permission is granted.
     */
    public static boolean verifyPermissions(Activity activity, String[] permissions) {
        // Gives true for an empty array, since nothing is then denied.
        return getDenyPermissions(activity, permissions).length == 0;
    }

    /**
     * The permissions that are not granted yet.
     */
    public static String[] getDenyPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        // Input order is kept, and a permission given twice is listed twice.
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The answer arrives in the activity's onRequestPermissionsResult with this requestCode.
        activity.requestPermissions(permissions, requestCode);
    }
}
