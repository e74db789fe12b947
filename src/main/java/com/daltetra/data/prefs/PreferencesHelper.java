package com.daltetra.data.prefs;

/**
 * Values kept on the device between launches: the signed-in member, the launch data of the last
 * session, permission answers and a few screen states.
 */
public interface PreferencesHelper {

    String getCurrentInstalledVersion();

    void setCurrentInstalledVersion(String currentInstalledVersion);

    boolean getSignedIn();

    void setSignedIn(boolean signedIn);

    /**
     * A random id for this installation, created on first read and kept afterwards.
     */
    String getHardwareGUID();

    void setHardwareGUID(String hardwareGUID);

    /**
     * The three ids read -1 until they are stored.
     */
    int getProgramID();

    void setProgramID(int programID);

    int getMemberID();

    void setMemberID(int memberID);

    int getDeviceID();

    void setDeviceID(int deviceID);

    String getCSRFtoken();

    void setCSRFtoken(String CSRFtoken);

    String getNotificationToken();

    void setNotificationToken(String notificationToken);

    boolean getIsDigital();

    void setIsDigital(boolean isDigital);

    /**
     * Membership expiry in seconds since the epoch.
     */
    long getExpirationUnixTime();

    void setExpirationUnixTime(long expirationUnixTime);

    boolean getLocationPermissionsApproved();

    void setLocationPermissionsApproved(boolean locationPermissionsApproved);

    /**
     * True while one more permission prompt is pending; it reads true until it is set.
     */
    boolean getNotificationPermissionsRequested();

    void setNotificationPermissionsRequested(boolean notificationPermissionsRequested);

    boolean getLocationPermissionsDisabled();

    void setLocationPermissionsDisabled(boolean locationPermissionsDisabled);

    double getDefaultLatitude();

    void setDefaultLatitude(double latitude);

    double getDefaultLongitude();

    void setDefaultLongitude(double longitude);

    String getDefaultLocationName();

    void setDefaultLocationName(String locationName);

    String getApiLaunchAppResponseSessionDataJson();

    void setApiLaunchAppResponseSessionDataJson(String apiLaunchAppResponseSessionJson);

    String getRecentSearchEntriesDataJson();

    void setRecentSearchEntriesDataJson(String recentSearchEntriesDataJson);

    String getRecentLocationEntriesDataJson();

    void setRecentLocationEntriesDataJson(String recentLocationEntriesDataJson);

    boolean getHasShownLocationWarning();

    void setHasShownLocationWarning(boolean hasShownLocationWarning);

    boolean getHasUpgradedRecents();

    void setHasUpgradedRecents(boolean hasUpgradedRecents);

    int getStatusBarHeight();

    void setStatusBarHeight(int statusBarHeight);

    /**
     * 1 once a tab other than Home has been opened, else 0.
     */
    int getFromHome();

    void setFromHome(int fromHome);

    /**
     * 1 while the filter overlay is open, else 0.
     */
    int getFilterTalkBackOn();

    void setFilterTalkBackOn(int filterTalkBackOn);

    /**
     * 0 for a keyword search, 1 for a location search.
     */
    int getSearchType();

    void setSearchType(int searchType);

    /**
     * Position of the filter pill that opened the filter overlay, -1 for none.
     */
    int getPosition();

    void setPosition(int position);

    /**
     * Removes the signed-in member's ids, token, membership and session data.
     */
    void removeUserSignInData();
}
