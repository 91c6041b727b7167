/*
 * Robolectric shadows here carry calls between a media session and its controllers. The Session
 * shadow becomes the one current session when setCallback is called, and it keeps the metadata,
 * queue and session activity set on it. A Controller shadow made after that joins the session's
 * list, starts with its metadata, and reads its queue and activity on demand. The Controls shadow
 * posts each transport call to the session's callback on the session's handler. Order matters: a
 * controller built before any setCallback is never linked and never sees metadata changes.
 */
package start;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;

/**
 * The system's part between a media session and its controllers, which Robolectric leaves out: the
 * controllers' transport controls reach the session's callback, and the session's metadata and queue
 * reach the controllers. One session lives at a time (MusicService's). Use with
 * {@code @Config(shadows = {SessionLink.Session.class, SessionLink.Controller.class, SessionLink.Controls.class})}.
 */
public final class SessionLink {
    /**
     * The session that last had a callback set, or null until then. It is static so the separate
     * controller and controls shadows can find it. A later setCallback replaces it and leaves the
     * earlier session's controllers behind.
     */
    private static Session current;

    private SessionLink() {
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        private MediaSession.Callback callback;
        private Handler handler;
        private MediaMetadata metadata;
        private List<MediaSession.QueueItem> queue;
        private android.app.PendingIntent activity;
        /**
         * Controllers made while this session was current. setMetadata pushes each change to them,
         * and none is ever removed.
         */
        private final List<ShadowMediaController> controllers = new ArrayList<>();

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            current = this;
            this.callback = callback;
            // With no handler given, the callback runs on the main looper, so a dispatched call
            // waits until the test runs that looper (Host.waitFor, for one).
            this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            // Metadata reaches controllers at once. setQueue and setSessionActivity notify nobody:
            // controllers read those values only when asked.
            for (ShadowMediaController controller : controllers) controller.executeOnMetadataChanged(metadata);
        }

        @Implementation
        protected void setSessionActivity(android.app.PendingIntent activity) {
            this.activity = activity;
        }

        @Implementation
        protected void setQueue(List<MediaSession.QueueItem> queue) {
            this.queue = queue;
        }

        private void dispatch(java.util.function.Consumer<MediaSession.Callback> call) {
            // Calls made before setCallback are dropped, not queued. Posting means a control's
            // call reaches the callback only when the handler's looper next runs, never inside the
            // caller's own call.
            if (callback != null) handler.post(() -> call.accept(callback));
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            if (current != null) {
                current.controllers.add(this);
                // A new controller starts with the session's latest metadata, which is null if
                // none was set yet.
                setMetadata(current.metadata);
            }
        }

        @Implementation
        protected List<MediaSession.QueueItem> getQueue() {
            // Null both when no session exists and when the session never had a queue set.
            return current == null ? null : current.queue;
        }

        @Override
        @Implementation
        protected android.app.PendingIntent getSessionActivity() {
            return current == null ? null : current.activity;
        }
    }

    @Implements(MediaController.TransportControls.class)
    public static class Controls {
        @Implementation
        protected void play() {
            // Controls keeps no state of its own: every instance targets whichever session is
            // current, and does nothing when there is none.
            if (current != null) current.dispatch(MediaSession.Callback::onPlay);
        }

        @Implementation
        protected void pause() {
            if (current != null) current.dispatch(MediaSession.Callback::onPause);
        }

        @Implementation
        protected void seekTo(long position) {
            if (current != null) current.dispatch(c -> c.onSeekTo(position));
        }

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            if (current != null) current.dispatch(c -> c.onPlayFromMediaId(mediaId, extras));
        }

        @Implementation
        protected void sendCustomAction(String action, Bundle args) {
            if (current != null) current.dispatch(c -> c.onCustomAction(action, args));
        }
    }
}
