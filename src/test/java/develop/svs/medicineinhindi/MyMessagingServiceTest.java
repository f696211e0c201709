/*
 * Gives MyMessagingService raw message bundles and inspects what it posts through the
 * NotificationManager. A bundle with the gcm.n.* keys reads as a notification message and must
 * yield exactly one notification on the MyNotifications channel, with its title and body, a tap
 * that opens Home_Activity and the iphone_sound raw resource as the channel's sound. A bundle
 * holding only a data key must post nothing.
 */
package develop.svs.medicineinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyMessagingServiceTest {

    private static NotificationManager receive(Bundle message) {
        // setupService creates the service, and onMessageReceived is then called directly rather
        // than delivered by the messaging SDK.
        MyMessagingService service = Robolectric.setupService(MyMessagingService.class);
        service.onMessageReceived(new RemoteMessage(message));
        return service.getSystemService(NotificationManager.class);
    }

    @Test
    public void notificationMessagePostsOneNotificationThatOpensHome() {
        Bundle message = new Bundle();
        // With gcm.n.e, gcm.n.title and gcm.n.body set, RemoteMessage reports a notification
        // payload with this title and body.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Title");
        message.putString("gcm.n.body", "Body");
        NotificationManager manager = receive(message);

        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("MyNotifications", notification.getChannelId());
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Home_Activity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The expected sound is the raw resource addressed by the package name and its resource
        // id.
        assertEquals(Uri.parse("android.resource://develop.svs.medicineinhindi/" + R.raw.iphone_sound),
                manager.getNotificationChannel("MyNotifications").getSound());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        Bundle message = new Bundle();
        message.putString("key", "value");
        // Only a data key is present, so no notification payload exists and the manager stays
        // empty.
        assertTrue(shadowOf(receive(message)).getAllNotifications().isEmpty());
    }
}
