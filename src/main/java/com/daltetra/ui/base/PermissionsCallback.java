package com.daltetra.ui.base;

/**
 * Result of BaseActivity.requestPermissions.
 */
public interface PermissionsCallback {

    /**
     * True only when every requested permission was granted.
     */
    void onRequestAppPermissionsComplete(boolean permissionsGranted);
}
