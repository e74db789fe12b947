/*
 * Turns incoming Firebase data messages into one system notification that opens
 * NotificationActivity when tapped. onMessageReceived copies the message's data map into a
 * JSONObject and parses it into an ApiMessagePayloadEntity. When parsing fails or gives no
 * positive notification ID, it builds a bare entity from the raw subject and message keys instead.
 * sendNotification puts the entity's ID and its JSON form into the launch intent's extras, and
 * picks the title and body text from whichever of subject and message are non-empty.
 */
package com.daltetra.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.daltetra.data.api.model.entity.ApiMessagePayloadEntity;
import com.daltetra.ui.notification.NotificationActivity;
import com.daltetra.utils.CommonUtils;
import com.renvovia.PassportMobile.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "NotificationsFirebaseMessagingService";

    /**
     * Extra keys under which sendNotification stores the notification ID and the payload JSON; the
     * class-name prefix keeps them apart from other extras in the same bundle.
     */
    public static final String BUNDLE_KEY_NOTIFICATION_ID = NotificationsFirebaseMessagingService.class.getSimpleName() + "_notification_extra_notification_id";
    public static final String BUNDLE_KEY_NOTIFICATION_MESSAGE_PAYLOAD = NotificationsFirebaseMessagingService.class.getSimpleName() + "_notification_extra_message_payload";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Process the data payload.
        if (remoteMessage.getData().size() > 0) {
            // Reached only when the data map has entries, so a message with no data entries shows
            // no notification at all.
            ApiMessagePayloadEntity payloadEntity = null;

            //Use below approach only for data (not notification) messages
            Map<String, String> data = remoteMessage.getData();
            JSONObject jsonPayload = new JSONObject();

            for (String key : remoteMessage.getData().keySet()) {
                try {
                    // Each value is a String and is stored as one. A JSONException stops the copy
                    // at that key, and the keys already copied are still parsed below.
                    jsonPayload.put(key, JSONObject.wrap(data.get(key)));
                } catch (JSONException e) {
                    Log.e(TAG,"Error iterating and building JSONObject: "+e);
                    break;
                }
            }

            try {
                // Any exception from parsing or from the cast is logged, which leaves
                // payloadEntity null so the fallback branch runs.
                payloadEntity = (ApiMessagePayloadEntity) new ApiMessagePayloadEntity().fromJSON(jsonPayload);
            } catch (Exception ex) {
                Log.e(TAG,"Error building NotificationEntity object: "+ex);
            }

            // A parsed payload is used only with a notification ID above zero. With ID 0 or a
            // failed parse, a new entity takes just the subject and message keys and keeps
            // whatever ID a new entity holds.
            if(payloadEntity != null && payloadEntity.getNotificationID() > 0) {
                sendNotification(payloadEntity);
            } else {
                payloadEntity = new ApiMessagePayloadEntity();

                if(data.containsKey("subject"))
                    payloadEntity.setSubject(data.get("subject"));
                if(data.containsKey("message"))
                    payloadEntity.setMessage(data.get("message"));

                sendNotification(payloadEntity);
            }
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messagePayload Notification object from FCM.
     */
    private void sendNotification(ApiMessagePayloadEntity messagePayload) {
        Intent intent = new Intent(this, NotificationActivity.class);
        // CLEAR_TOP reuses an existing NotificationActivity in the task and closes the activities
        // above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_NOTIFICATION_ID, messagePayload.getNotificationID());
        // The whole payload travels as JSON for the receiving screen to rebuild. The ID is also
        // stored separately as an int.
        bundle.putString(BUNDLE_KEY_NOTIFICATION_MESSAGE_PAYLOAD, messagePayload.toJson());

        intent.putExtras(bundle);

        // Request code 0 and notification ID 0 are fixed, so each new message replaces the
        // notification already shown; FLAG_UPDATE_CURRENT gives the reused PendingIntent this
        // message's extras, so the tap opens the message shown.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String title = null;
        String message = null;

        // Both fields present gives the subject as title and the message as body. Only one present
        // makes that one the title with no body. Neither leaves the title null.
        if(!CommonUtils.isNullOrEmpty(messagePayload.getSubject()) && !CommonUtils.isNullOrEmpty(messagePayload.getMessage())) {
            title = messagePayload.getSubject();
            message = messagePayload.getMessage();
        } else if(!CommonUtils.isNullOrEmpty(messagePayload.getSubject())) {
            title = messagePayload.getSubject();
        } else if(!CommonUtils.isNullOrEmpty(messagePayload.getMessage())) {
            title = messagePayload.getMessage();
        }

        // The channel ID comes from a string resource. On Android versions with notification
        // channels, a notification posted to a channel that does not exist is not shown.
        String channelID = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelID)
                        .setSmallIcon(R.drawable.ic_launcher_foreground)
                        .setContentTitle(title);

        // Body text and the expandable big-text style are set only when a body exists, so a
        // title-only notification stays on one line.
        if(!CommonUtils.isNullOrEmpty(message))
            notificationBuilder
                    .setContentText(message)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        notificationBuilder
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // If the notification service is unavailable, the built notification is dropped without
        // any log.
        if(notificationManager != null) {
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }
}
