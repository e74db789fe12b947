// Stand-in for Firebase Instance ID: the service told when the token changes.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Each start of the service is one token refresh: onTokenRefresh runs on the main thread, then
 * the service stops.
 */
public class FirebaseInstanceIdService extends Service {

    /**
     * Called when the token changed; read it with FirebaseInstanceId.getInstance().getToken().
     */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
