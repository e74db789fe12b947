package com.daltetra.data.prefs;

import android.content.Context;

import com.daltetra.di.ApplicationContext;
import com.daltetra.di.PreferenceInfo;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the app's preferences in the named private file. Search type, filter position, "from
 * home" and the filter overlay flag live in the small files the screens themselves read and write,
 * so both sides see the same value.
 */
@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

    private static final String PREF_KEY_CURRENT_INSTALLED_VERSION = "currentInstalledVersion";
    private static final String PREF_KEY_SIGNED_IN = "signedIn";
    private static final String PREF_KEY_HARDWARE_GUID = "hardwareGUID";
    private static final String PREF_KEY_PROGRAM_ID = "programID";
    private static final String PREF_KEY_MEMBER_ID = "memberID";
    private static final String PREF_KEY_DEVICE_ID = "deviceID";
    private static final String PREF_KEY_CSRF_TOKEN = "CSRFtoken";
    // NotificationsFirebaseInstanceIdService writes this key into the same file.
    private static final String PREF_KEY_NOTIFICATION_TOKEN = "notificationToken";
    private static final String PREF_KEY_IS_DIGITAL = "isDigital";
    private static final String PREF_KEY_EXPIRATION_UNIX_TIME = "expirationUnixTime";
    private static final String PREF_KEY_LOCATION_PERMISSIONS_APPROVED = "locationPermissionsApproved";
    private static final String PREF_KEY_NOTIFICATION_PERMISSIONS_REQUESTED = "notificationPermissionsRequested";
    private static final String PREF_KEY_LOCATION_PERMISSIONS_DISABLED = "locationPermissionsDisabled";
    private static final String PREF_KEY_DEFAULT_LATITUDE = "defaultLatitude";
    private static final String PREF_KEY_DEFAULT_LONGITUDE = "defaultLongitude";
    private static final String PREF_KEY_DEFAULT_LOCATION_NAME = "defaultLocationName";
    private static final String PREF_KEY_LAUNCH_APP_SESSION_DATA_JSON = "apiLaunchAppResponseSessionDataJson";
    private static final String PREF_KEY_RECENT_SEARCH_ENTRIES_JSON = "recentSearchEntriesDataJson";
    private static final String PREF_KEY_RECENT_LOCATION_ENTRIES_JSON = "recentLocationEntriesDataJson";
    private static final String PREF_KEY_HAS_SHOWN_LOCATION_WARNING = "hasShownLocationWarning";
    private static final String PREF_KEY_HAS_UPGRADED_RECENTS = "hasUpgradedRecents";
    private static final String PREF_KEY_STATUS_BAR_HEIGHT = "statusBarHeight";

    // Files and keys shared with the screens
    private static final String PREF_FILE_SEARCH_TYPE = "isSearchType";
    private static final String PREF_KEY_SEARCH_TYPE = "searchType";
    private static final String PREF_FILE_POSITION = "position";
    private static final String PREF_KEY_POSITION = "lastPosition";
    private static final String PREF_FILE_FROM_HOME = "isfromhome";
    private static final String PREF_KEY_FROM_HOME = "fromHome";
    private static final String PREF_FILE_FILTER_TALK_BACK = "isfiltertalkbackon";
    private static final String PREF_KEY_FILTER_TALK_BACK = "filtertalkbackon";

    private static final int ID_NOT_SET = -1;

    private final EnhancedSharedPreferences mPrefs;

    private final EnhancedSharedPreferences mSearchTypePrefs;

    private final EnhancedSharedPreferences mPositionPrefs;

    private final EnhancedSharedPreferences mFromHomePrefs;

    private final EnhancedSharedPreferences mFilterTalkBackPrefs;

    @Inject
    public AppPreferencesHelper(@ApplicationContext Context context,
                                @PreferenceInfo String prefFileName) {
        mPrefs = EnhancedSharedPreferences.getSharedPreferences(prefFileName, context);
        mSearchTypePrefs = EnhancedSharedPreferences.getSharedPreferences(PREF_FILE_SEARCH_TYPE, context);
        mPositionPrefs = EnhancedSharedPreferences.getSharedPreferences(PREF_FILE_POSITION, context);
        mFromHomePrefs = EnhancedSharedPreferences.getSharedPreferences(PREF_FILE_FROM_HOME, context);
        mFilterTalkBackPrefs = EnhancedSharedPreferences.getSharedPreferences(PREF_FILE_FILTER_TALK_BACK, context);
    }

    @Override
    public String getCurrentInstalledVersion() {
        return mPrefs.getString(PREF_KEY_CURRENT_INSTALLED_VERSION, "");
    }

    @Override
    public void setCurrentInstalledVersion(String currentInstalledVersion) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_INSTALLED_VERSION, currentInstalledVersion).apply();
    }

    @Override
    public boolean getSignedIn() {
        return mPrefs.getBoolean(PREF_KEY_SIGNED_IN, false);
    }

    @Override
    public void setSignedIn(boolean signedIn) {
        mPrefs.edit().putBoolean(PREF_KEY_SIGNED_IN, signedIn).apply();
    }

    /**
     * Nothing else assigns this id, so the first read creates it.
     */
    @Override
    public String getHardwareGUID() {
        String hardwareGUID = mPrefs.getString(PREF_KEY_HARDWARE_GUID, "");
        if (hardwareGUID == null || hardwareGUID.isEmpty()) {
            hardwareGUID = UUID.randomUUID().toString();
            setHardwareGUID(hardwareGUID);
        }
        return hardwareGUID;
    }

    @Override
    public void setHardwareGUID(String hardwareGUID) {
        mPrefs.edit().putString(PREF_KEY_HARDWARE_GUID, hardwareGUID).apply();
    }

    @Override
    public int getProgramID() {
        return mPrefs.getInt(PREF_KEY_PROGRAM_ID, ID_NOT_SET);
    }

    @Override
    public void setProgramID(int programID) {
        mPrefs.edit().putInt(PREF_KEY_PROGRAM_ID, programID).apply();
    }

    @Override
    public int getMemberID() {
        return mPrefs.getInt(PREF_KEY_MEMBER_ID, ID_NOT_SET);
    }

    @Override
    public void setMemberID(int memberID) {
        mPrefs.edit().putInt(PREF_KEY_MEMBER_ID, memberID).apply();
    }

    @Override
    public int getDeviceID() {
        return mPrefs.getInt(PREF_KEY_DEVICE_ID, ID_NOT_SET);
    }

    @Override
    public void setDeviceID(int deviceID) {
        mPrefs.edit().putInt(PREF_KEY_DEVICE_ID, deviceID).apply();
    }

    @Override
    public String getCSRFtoken() {
        return mPrefs.getString(PREF_KEY_CSRF_TOKEN, "");
    }

    @Override
    public void setCSRFtoken(String CSRFtoken) {
        mPrefs.edit().putString(PREF_KEY_CSRF_TOKEN, CSRFtoken).apply();
    }

    @Override
    public String getNotificationToken() {
        return mPrefs.getString(PREF_KEY_NOTIFICATION_TOKEN, "");
    }

    @Override
    public void setNotificationToken(String notificationToken) {
        mPrefs.edit().putString(PREF_KEY_NOTIFICATION_TOKEN, notificationToken).apply();
    }

    @Override
    public boolean getIsDigital() {
        return mPrefs.getBoolean(PREF_KEY_IS_DIGITAL, false);
    }

    @Override
    public void setIsDigital(boolean isDigital) {
        mPrefs.edit().putBoolean(PREF_KEY_IS_DIGITAL, isDigital).apply();
    }

    @Override
    public long getExpirationUnixTime() {
        return mPrefs.getLong(PREF_KEY_EXPIRATION_UNIX_TIME, 0L);
    }

    @Override
    public void setExpirationUnixTime(long expirationUnixTime) {
        mPrefs.edit().putLong(PREF_KEY_EXPIRATION_UNIX_TIME, expirationUnixTime).apply();
    }

    @Override
    public boolean getLocationPermissionsApproved() {
        return mPrefs.getBoolean(PREF_KEY_LOCATION_PERMISSIONS_APPROVED, false);
    }

    @Override
    public void setLocationPermissionsApproved(boolean locationPermissionsApproved) {
        mPrefs.edit().putBoolean(PREF_KEY_LOCATION_PERMISSIONS_APPROVED, locationPermissionsApproved).apply();
    }

    /**
     * Reads false until set: the splash's one prompt asks for location and notifications
     * together, so a later start asks nothing more.
     */
    @Override
    public boolean getNotificationPermissionsRequested() {
        return mPrefs.getBoolean(PREF_KEY_NOTIFICATION_PERMISSIONS_REQUESTED, false);
    }

    @Override
    public void setNotificationPermissionsRequested(boolean notificationPermissionsRequested) {
        mPrefs.edit().putBoolean(PREF_KEY_NOTIFICATION_PERMISSIONS_REQUESTED, notificationPermissionsRequested).apply();
    }

    @Override
    public boolean getLocationPermissionsDisabled() {
        return mPrefs.getBoolean(PREF_KEY_LOCATION_PERMISSIONS_DISABLED, false);
    }

    @Override
    public void setLocationPermissionsDisabled(boolean locationPermissionsDisabled) {
        mPrefs.edit().putBoolean(PREF_KEY_LOCATION_PERMISSIONS_DISABLED, locationPermissionsDisabled).apply();
    }

    @Override
    public double getDefaultLatitude() {
        return Double.longBitsToDouble(mPrefs.getLong(PREF_KEY_DEFAULT_LATITUDE, 0L));
    }

    @Override
    public void setDefaultLatitude(double latitude) {
        mPrefs.edit().putLong(PREF_KEY_DEFAULT_LATITUDE, Double.doubleToRawLongBits(latitude)).apply();
    }

    @Override
    public double getDefaultLongitude() {
        return Double.longBitsToDouble(mPrefs.getLong(PREF_KEY_DEFAULT_LONGITUDE, 0L));
    }

    @Override
    public void setDefaultLongitude(double longitude) {
        mPrefs.edit().putLong(PREF_KEY_DEFAULT_LONGITUDE, Double.doubleToRawLongBits(longitude)).apply();
    }

    @Override
    public String getDefaultLocationName() {
        return mPrefs.getString(PREF_KEY_DEFAULT_LOCATION_NAME, "");
    }

    @Override
    public void setDefaultLocationName(String locationName) {
        mPrefs.edit().putString(PREF_KEY_DEFAULT_LOCATION_NAME, locationName).apply();
    }

    @Override
    public String getApiLaunchAppResponseSessionDataJson() {
        return mPrefs.getString(PREF_KEY_LAUNCH_APP_SESSION_DATA_JSON, "");
    }

    @Override
    public void setApiLaunchAppResponseSessionDataJson(String apiLaunchAppResponseSessionJson) {
        mPrefs.edit().putString(PREF_KEY_LAUNCH_APP_SESSION_DATA_JSON, apiLaunchAppResponseSessionJson).apply();
    }

    @Override
    public String getRecentSearchEntriesDataJson() {
        return mPrefs.getString(PREF_KEY_RECENT_SEARCH_ENTRIES_JSON, "");
    }

    @Override
    public void setRecentSearchEntriesDataJson(String recentSearchEntriesDataJson) {
        mPrefs.edit().putString(PREF_KEY_RECENT_SEARCH_ENTRIES_JSON, recentSearchEntriesDataJson).apply();
    }

    @Override
    public String getRecentLocationEntriesDataJson() {
        return mPrefs.getString(PREF_KEY_RECENT_LOCATION_ENTRIES_JSON, "");
    }

    @Override
    public void setRecentLocationEntriesDataJson(String recentLocationEntriesDataJson) {
        mPrefs.edit().putString(PREF_KEY_RECENT_LOCATION_ENTRIES_JSON, recentLocationEntriesDataJson).apply();
    }

    @Override
    public boolean getHasShownLocationWarning() {
        return mPrefs.getBoolean(PREF_KEY_HAS_SHOWN_LOCATION_WARNING, false);
    }

    @Override
    public void setHasShownLocationWarning(boolean hasShownLocationWarning) {
        mPrefs.edit().putBoolean(PREF_KEY_HAS_SHOWN_LOCATION_WARNING, hasShownLocationWarning).apply();
    }

    @Override
    public boolean getHasUpgradedRecents() {
        return mPrefs.getBoolean(PREF_KEY_HAS_UPGRADED_RECENTS, false);
    }

    @Override
    public void setHasUpgradedRecents(boolean hasUpgradedRecents) {
        mPrefs.edit().putBoolean(PREF_KEY_HAS_UPGRADED_RECENTS, hasUpgradedRecents).apply();
    }

    @Override
    public int getStatusBarHeight() {
        return mPrefs.getInt(PREF_KEY_STATUS_BAR_HEIGHT, 0);
    }

    @Override
    public void setStatusBarHeight(int statusBarHeight) {
        mPrefs.edit().putInt(PREF_KEY_STATUS_BAR_HEIGHT, statusBarHeight).apply();
    }

    /**
     * The screens store "1" or "" as text; "1" reads as 1, anything else as 0.
     */
    @Override
    public int getFromHome() {
        return "1".equals(mFromHomePrefs.getString(PREF_KEY_FROM_HOME, "")) ? 1 : 0;
    }

    @Override
    public void setFromHome(int fromHome) {
        mFromHomePrefs.edit().putString(PREF_KEY_FROM_HOME, fromHome == 1 ? "1" : "").apply();
    }

    /**
     * The screens store "1" or "0" as text; "1" reads as 1, anything else as 0.
     */
    @Override
    public int getFilterTalkBackOn() {
        return "1".equals(mFilterTalkBackPrefs.getString(PREF_KEY_FILTER_TALK_BACK, "0")) ? 1 : 0;
    }

    @Override
    public void setFilterTalkBackOn(int filterTalkBackOn) {
        mFilterTalkBackPrefs.edit().putString(PREF_KEY_FILTER_TALK_BACK, filterTalkBackOn == 1 ? "1" : "0").apply();
    }

    @Override
    public int getSearchType() {
        return mSearchTypePrefs.getInt(PREF_KEY_SEARCH_TYPE, 0);
    }

    @Override
    public void setSearchType(int searchType) {
        mSearchTypePrefs.edit().putInt(PREF_KEY_SEARCH_TYPE, searchType).apply();
    }

    @Override
    public int getPosition() {
        return mPositionPrefs.getInt(PREF_KEY_POSITION, -1);
    }

    @Override
    public void setPosition(int position) {
        mPositionPrefs.edit().putInt(PREF_KEY_POSITION, position).apply();
    }

    /**
     * Removes what sign-in and the launch call stored for the member. Device values (hardware id,
     * notification token, permission answers, recents) stay.
     */
    @Override
    public void removeUserSignInData() {
        mPrefs.edit()
                .remove(PREF_KEY_SIGNED_IN)
                .remove(PREF_KEY_PROGRAM_ID)
                .remove(PREF_KEY_MEMBER_ID)
                .remove(PREF_KEY_DEVICE_ID)
                .remove(PREF_KEY_CSRF_TOKEN)
                .remove(PREF_KEY_IS_DIGITAL)
                .remove(PREF_KEY_EXPIRATION_UNIX_TIME)
                .remove(PREF_KEY_DEFAULT_LATITUDE)
                .remove(PREF_KEY_DEFAULT_LONGITUDE)
                .remove(PREF_KEY_DEFAULT_LOCATION_NAME)
                .remove(PREF_KEY_LAUNCH_APP_SESSION_DATA_JSON)
                .apply();
    }
}
