// Stand-in for Fast Android Networking: holds the OkHttpClient shared by all requests.
package com.androidnetworking.internal;

import okhttp3.OkHttpClient;

/**
 * The client given last to AndroidNetworking.initialize, or a default one.
 */
public final class InternalNetworking {

    private static volatile OkHttpClient sHttpClient;

    private InternalNetworking() {
    }

    public static void setClient(OkHttpClient okHttpClient) {
        sHttpClient = okHttpClient;
    }

    public static OkHttpClient getClient() {
        OkHttpClient client = sHttpClient;
        if (client == null) {
            synchronized (InternalNetworking.class) {
                if (sHttpClient == null) {
                    sHttpClient = new OkHttpClient();
                }
                client = sHttpClient;
            }
        }
        return client;
    }
}
