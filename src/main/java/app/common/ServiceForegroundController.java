/*
 * Ties the player notification's lifecycle to the music service's foreground state. When an
 * ongoing notification is posted, the service is started and promoted with that notification. When
 * the notification is cancelled, the service leaves the foreground, removes the notification and
 * stops itself. The service's isForeground flag is shared state that stops repeated promotion.
 */
package app.common;

import android.app.Notification;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.evlavia.player.basemodules.service.exoplayer.media.MusicService;

public final class ServiceForegroundController implements PlayerNotificationManager.NotificationListener {
    public final MusicService service;

    public ServiceForegroundController(MusicService musicService) {
        service = musicService;
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        // Frame of the caller; not used further.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        MusicService service = this.service;
        // Non-ongoing posts and posts made while already in the foreground do nothing here.
        if (ongoing && !service.isForeground) {
            // On Android 8 and later, a service started this way must call startForeground soon
            // afterwards, which the next line does.
            ContextCompat.startForegroundService(service.getApplicationContext(),
                    new Intent(service.getApplicationContext(), MusicService.class));
            service.startForeground(3, notification);
            service.isForeground = true;
        }
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        // Frame of the caller; not used further.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        MusicService service = this.service;
        service.stopForeground(true);
        service.isForeground = false;
        service.stopSelf();
    }
}
