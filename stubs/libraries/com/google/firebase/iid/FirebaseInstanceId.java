// Stand-in for Firebase Instance ID: this app install's push token.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * There is no messaging server here, so the token is a random UUID made on first use and kept
 * for the life of the process (getInstance takes no Context to persist it with).
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String mToken;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (mToken == null) {
            mToken = UUID.randomUUID().toString();
        }
        return mToken;
    }
}
