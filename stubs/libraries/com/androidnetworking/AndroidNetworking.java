// Stand-in for Fast Android Networking: the start-up hook that hands it the OkHttpClient to use.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.internal.InternalNetworking;

import okhttp3.OkHttpClient;

/**
 * Entry point the Application calls at start.
 */
public class AndroidNetworking {

    private AndroidNetworking() {
    }

    /**
     * Every later request goes through the given client. Calling it again swaps the client.
     */
    public static void initialize(Context context, OkHttpClient okHttpClient) {
        InternalNetworking.setClient(okHttpClient);
    }
}
