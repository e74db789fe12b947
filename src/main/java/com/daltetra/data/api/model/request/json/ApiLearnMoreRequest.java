/*
 * Builds a small Gson body with a device type, a device width and an app version, without any of
 * the auth fields the other requests inherit.
 */
package com.daltetra.data.api.model.request.json;

import com.google.gson.annotations.Expose;

public class ApiLearnMoreRequest {
    /**
     * These private constants duplicate the ones in the auth base class, because this class does
     * not extend it; changing one copy leaves the other as it was.
     */
    private final static String DEVICE_TYPE = "android";
    private final static String VERSION_NUMBER = "5.9.13";

    @Expose
    private String DeviceType = DEVICE_TYPE;
    @Expose
    private int DeviceWidth;
    @Expose
    private String AppVersion;


    public ApiLearnMoreRequest(int deviceWidth) {
        DeviceWidth = deviceWidth;
        AppVersion = VERSION_NUMBER;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public int getDeviceWidth() {
        return DeviceWidth;
    }

    public void setDeviceWidth(int deviceWidth) {
        DeviceWidth = deviceWidth;
    }


    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }
}
