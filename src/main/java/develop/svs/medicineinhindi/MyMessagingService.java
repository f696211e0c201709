/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a local
 * notification whose tap opens Home_Activity. onMessageReceived passes the payload's title and
 * body to showNotification. That method builds the notification with a bundled sound and a
 * vibration, creates the matching channel on Android 8 and later, and posts it.
 */
package develop.svs.medicineinhindi;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Data-only messages carry no notification payload
        if (message.getNotification() == null) {
            return;
        }
        showNotification(message.getNotification().getTitle(),message.getNotification().getBody());
    }

    private void showNotification(String title, String body) {

        // CLEAR_TOP with SINGLE_TOP brings an existing Home_Activity to the front instead of
        // stacking a new one.
        Intent intent = new Intent(getApplicationContext(), Home_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent and refreshes it on
        // each message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        // An android.resource URI to the raw sound, so both the builder and the channel can play
        // it.
        String sound = "android.resource://" + getPackageName() + "/" + R.raw.iphone_sound;
        Uri uri = Uri.parse(sound);

        // The channel id must match the channel created below; the pattern {0, 500} means no
        // delay, then 500 ms of vibration.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "MyNotifications")

                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(uri)
                .setVibrate(new long[] { 0, 500 })
                .setContentIntent(pendingIntent);

        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // From Android 8 the channel, not the notification, holds the sound and the vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps its first sound and vibration, so
            // changes to these settings need a new channel id.
            NotificationChannel channel = new NotificationChannel("MyNotifications", "MyNotifications", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(uri, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            channel.setVibrationPattern(new long[] { 0, 500 });
            notificationManagerCompat.createNotificationChannel(channel);
        }
        // The fixed id 999 makes each new message replace the previous notification instead of
        // adding another.
        notificationManagerCompat.notify(999, notificationBuilder.build());
    }
}
