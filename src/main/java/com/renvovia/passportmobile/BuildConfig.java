package com.renvovia.passportmobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String VSAC_APP_SECRET = "YOUR_VSAC_APP_SECRET";
    public static final String APPLICATION_ID = "com.renvovia.PassportMobile";
    public static final String BUILD_TYPE = "release";
    public static final String API_BASE_URL = "https://api-v5.backend.example/";
    public static final String API_KEY = "YOUR_API_KEY";
    public static final int VERSION_CODE = 95;
    public static final String VERSION_NAME = "5.9.13";
    public static final String VERSION_NUMBER = "5.9.13";
}
