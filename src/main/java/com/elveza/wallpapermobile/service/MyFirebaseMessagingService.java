/*
 * Turns incoming push messages that carry a notification payload into a system notification with a
 * big picture. onMessageReceived checks for that payload and calls sendNotification, which
 * downloads the image named by the image-url data key, builds the notification with the body as
 * text and the message data value as summary, then posts it. Tapping the notification opens
 * MainActivity. The title and body fields keep the last notification's values after it is shown.
 */
package com.elveza.wallpapermobile.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elveza.wallpapermobile.R;
import com.elveza.wallpapermobile.activity.MainActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    public MyFirebaseMessagingService() {

    }

    public String title;
    public String body;


    /**
     * Blocking download and decode; any failure, including a null or malformed URL, returns null,
     * and undecodable data also yields null. The connection is closed either way.
     */
    private Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void sendNotification(String messageBody,RemoteMessage remoteMessage) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   // Request code 0 with FLAG_ONE_SHOT makes the pending intent usable once, and CLEAR_TOP brings
   // an existing MainActivity forward by closing activities above it.
   PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        // The download finishes before the notification is built, so posting waits on it; a
        // missing key or a failed fetch leaves the bitmap null, and the notification is then built
        // with no picture.
        Bitmap remotePicture = getBitmapfromUrl(remoteMessage.getData().get("image-url"));

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,null)

                .setLargeIcon(remotePicture)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle("Wallpaper Mobile")
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .setSummaryText(remoteMessage.getData().get("message"))
                        .bigPicture(remotePicture))


                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)

                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The id is fixed at 0, so each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getData().size() > 0) {

        }
        if (remoteMessage.getNotification() != null) {

            // Only messages with a notification part reach sendNotification, so data-only messages
            // post nothing here.
            sendNotification(remoteMessage.getNotification().getBody(), remoteMessage);

            title=remoteMessage.getNotification().getTitle();
            body=remoteMessage.getNotification().getBody();
        }




    }

}
