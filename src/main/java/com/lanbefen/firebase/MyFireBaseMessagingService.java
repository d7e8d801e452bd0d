/*
 * Handles Firebase Cloud Messaging events. A new token is stored in AppState.secretKey and in the
 * "ah_firebase" preferences under "FCMToken", then broadcast inside the app as
 * "registrationComplete". A message with a notification payload is posted as a system notification
 * on channel "M_CH_ID" and saved with a timestamp in NotificationDatabase, which the history
 * screen reads. Data fields are read only when no notification payload is present.
 * broadcastBalanceUpdates turns them into local "ScrollNotification" and "BalanceReceive"
 * broadcasts.
 */
package com.lanbefen.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanbefen.database.NotificationDatabase;
import com.lanbefen.userContent.AppState;

import in.brironia.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Random;

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFireBaseMessagingService.class.getSimpleName();

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        String refreshedToken = "Refreshed token: " + token;
        // The token is persisted before the local broadcast, so receivers can already read it from
        // AppState.
        saveToken(token);
        sendRegistrationToServer(token);

        // Notify UI that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", token);
        // LocalBroadcastManager delivers only to receivers registered inside this app process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
    /**
     * Keeps the token in AppState.secretKey for use elsewhere in the app.
     */
    private void sendRegistrationToServer(String token) {

        AppState.secretKey = token;

        String value = AppState.secretKey;
        String message = "sendRegistrationToServer: " + token;
    }
    private void saveToken(String token) {
        try {
            AppState.secretKey = token;
            // apply writes asynchronously. Any exception is printed and swallowed, and
            // AppState.secretKey has already been set on the line above.
            SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("FCMToken", token);
            editor.apply();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = "From: " + remoteMessage.getFrom();

        if (remoteMessage == null)
            return;
        NotificationDatabase notificationDatabase = new NotificationDatabase(this);
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String notificationText = "Body: " + remoteMessage.getNotification();
            String message = remoteMessage.getNotification().getBody();
            String messageText = "Body: " + message;
            Random rand = new Random();
            // The id is in 0 to 8. A later message that draws the same id replaces the
            // notification already shown under it, so at most nine are visible at once.
            int randam = rand.nextInt(9);
            // This channel id must match the one created for API 26 and above below.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this,"M_CH_ID");
            mBuilder.setSmallIcon(R.drawable.ic_fcm_notification_logo);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            mBuilder.setContentText((CharSequence)message);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(message);
            mBuilder.setStyle(bigTextStyle);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(soundUri);
            mBuilder.setVibrate(new long[]{500, 100, 500, 100});
            mBuilder.setLights(Color.WHITE,500,500);
            mBuilder.setAutoCancel(true);
            mBuilder.setColor(Color.parseColor("#FF2C17A6"));
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
            // Channels exist from API 26. Creating one again with an existing id does not reset
            // its importance, lights or vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel("M_CH_ID", getResources().getString(R.string.app_name), importance);
                mChannel.setDescription((message));
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.WHITE);
                mChannel.setVibrationPattern(new long[]{500, 100, 500, 100});
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.createNotificationChannel(mChannel);
                mNotificationManager.notify(randam, mBuilder.build());
            } else {
                // The app name is set as the content title only on this pre-26 branch.
                mBuilder.setContentTitle(getResources().getString(R.string.app_name));
                NotificationManagerCompat notificationManager =  NotificationManagerCompat.from(this);
                notificationManager.notify(randam, mBuilder.build());
            }
            // Uses the device's default locale and time zone, and is stored as text beside the
            // message.
            String datetime= DateFormat.getDateTimeInstance().format(new Date());
            notificationDatabase.addNotification(datetime, message);
            // Returning here means a message carrying both payloads never has its data fields
            // read.
            return;
        }
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            String dataText = "getData Body: " +  remoteMessage.getData().get("balance");
            // A missing key yields null, which broadcastBalanceUpdates treats as no scroll text.
            String scroll = remoteMessage.getData().get("ScrollNotification");
            broadcastBalanceUpdates(remoteMessage.getData().get("balance"),remoteMessage.getData().get("dmrBalance"), scroll);
        }
    }


    /**
     * The scroll text is broadcast on its own first, so it still goes out when the balance values
     * are rejected below.
     */
    private void broadcastBalanceUpdates(String balance, String dmrBalance, String message) {
        // check if message is not empty
        if (message != null && !message.isEmpty()) {
            // Pass the scrolling notification text to the UI.
            Intent registrationComplete = new Intent("ScrollNotification");
            registrationComplete.putExtra("ScrollNotification", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
        }

        // A missing balance falls back to AppState.rchBalance ("null" before a login, which the
        // number check below drops). A missing or empty dmrBalance drops
        // the balance update, though scroll text was already sent.
        if (balance == null) {
            balance = String.valueOf(AppState.rchBalance);
        }
        if(balance.isEmpty()){
            return;
        }
        if (dmrBalance == null) {
            return;
        }
        if(dmrBalance.isEmpty()){
            return;
        }
        // Only forward values that parse as numbers.
        try {
            // The parsed values are discarded and serve only as a check. "12.5" passes, while
            // "abc" throws and ends the method with no balance broadcast.
            Float.parseFloat(balance);
            Float.parseFloat(dmrBalance);
        }catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Pass the new balances to the UI.
        Intent registrationComplete = new Intent("BalanceReceive");
        // Both balances travel as the original strings, so receivers must parse them again.
        registrationComplete.putExtra("balance", balance);
        registrationComplete.putExtra("dmrBalance", dmrBalance);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

}
