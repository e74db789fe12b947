/*
 * Fills a URL template by replacing every [[PrivacyKey]] with the key, and every [[UnixTimeStamp]]
 * and [[TimeStamp]] with the same timestamp number.
 */
package com.daltetra.utils.passport;

public class WebViewUtils {

    private WebViewUtils() {
        // This utility class is not publicly instantiable
    }

    public static String replaceWebViewUrlParams(String url, String key, long timeStamp) {
        url = url.replace("[[PrivacyKey]]", key);
        url = url.replace("[[UnixTimeStamp]]", String.valueOf(timeStamp));
        url = url.replace("[[TimeStamp]]", String.valueOf(timeStamp));
        return url;
    }
}
