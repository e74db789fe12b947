/*
 * Stores each refreshed Firebase registration token in a named preferences file under the key
 * notificationToken, where other code can read the current token.
 */
package com.daltetra.notifications;

import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.daltetra.data.prefs.EnhancedSharedPreferences;
import com.daltetra.utils.CommonUtils;

public class NotificationsFirebaseInstanceIdService extends FirebaseInstanceIdService {
    /**
     * Called when a new Firebase registration token is generated.
     */
    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        saveNotificationToken(token);
    }

    private void saveNotificationToken(String token) {
        // A null or empty token is stored as an empty string, so the key is overwritten rather
        // than keeping an older token.
        if (CommonUtils.isNullOrEmpty(token))
            token = "";

        SharedPreferences sharedPreferences = EnhancedSharedPreferences.getSharedPreferences("15VeEW9ktf", getApplicationContext());

        sharedPreferences
                .edit()
                .putString("notificationToken", token)
                .apply();
    }
}
