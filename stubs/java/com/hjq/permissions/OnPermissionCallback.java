/* Stand-in for XXPermissions' OnPermissionCallback (library not served): result of a permission request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    // Some (or all, when all == true) of the asked permissions are granted
    void onGranted(List<String> permissions, boolean all);

    // Some permissions are denied; never == true when one was denied for good
    void onDenied(List<String> permissions, boolean never);
}
