/*
 * Handles the options chosen in a SongOptionsDialog opened on the now-playing screen; the per-song
 * options act on the single song passed in. Playlist, queue and play-next options go through the
 * add-to-playlist sheet or the activity's view model, and share passes the song path to
 * DisplayUtils.share. Download runs behind a storage-permission check, and the sleep timer opens
 * the alarm dialog. The equalizer option reads the music service's audio session id and asks the
 * system for an audio-effect panel, falling back to toasts when it cannot.
 */
package nowplaying.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.repository.ActivityHost;
import com.evlavia.player.R;
import com.evlavia.player.basemodules.service.exoplayer.media.MusicService;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.music.library.Song;
import song.options.SongOptionsDialog;
import ui.playlist.AddToPlaylistSheet;
import app.extensions.DisplayUtils;
import app.extensions.ToastDuration;
import app.extensions.ToastUtils;

import java.util.Objects;

public final class SongMenuListener implements SongOptionsDialog.OptionsListener {

    /**
     * The options dialog is kept so addToPlaylist can dismiss it once the playlist sheet has been
     * shown.
     */
    public final SongOptionsDialog dialog;

    public final NowPlayingActivity activity;

    public SongMenuListener(SongOptionsDialog songOptionsDialog, NowPlayingActivity nowPlayingActivity) {
        this.dialog = songOptionsDialog;
        this.activity = nowPlayingActivity;
    }

    @Override
    public final void addToPlaylist(Song song) {
        song.toString();
        StackTraceElement element = new Throwable().getStackTrace()[1];
        AddToPlaylistSheet addToPlaylistSheet = AddToPlaylistSheet.Companion.newInstance(song);
        // onDismiss leads to PlaylistDialogCallback, which closes the sheet and opens the
        // create-playlist dialog for this song.
        addToPlaylistSheet.onDismiss = new PlaylistDialogCallback(addToPlaylistSheet, this, song);
        addToPlaylistSheet.show(this.activity.getSupportFragmentManager(), "ChoosePlaylist");
        // The options dialog is dismissed only after the sheet's show call, with state loss
        // allowed.
        this.dialog.dismissAllowingStateLoss();
    }

    @Override
    public final void share(Song song) {
        // Sharing uses the song path as it is, whether local or remote.
        DisplayUtils.share(this.activity, song.getPath());
    }

    @Override
    public final void addToPlayingList(Song song) {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        nowPlayingActivity.getViewModel().addSongToQueue(song);
    }

    @Override
    public final void equalizer() {
        ActivityHost context = this.activity;
        Objects.requireNonNull(MusicService.Companion);
        // The session id is read from a static field of MusicService each time the option is
        // chosen.
        Integer audioSessionId = MusicService.audioSessionId;
        int intValue;
        if (audioSessionId != null) {
            intValue = audioSessionId;
        } else {
            // With no session id, -4 is used, so the check below reports it instead of requesting
            // the panel.
            intValue = -4;
        }
        // -4 is reported as having no audio session id
        if (intValue == -4) {
            ToastUtils.INSTANCE.show(context.getContext(), R.string.no_audio_id, ToastDuration.LONG);
        } else {
            try {
                // The system audio-effect panel action receives the session id and content type 0,
                // which AudioEffect defines as music.
                Intent intent = new Intent("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL");
                intent.putExtra("android.media.extra.AUDIO_SESSION", intValue);
                intent.putExtra("android.media.extra.CONTENT_TYPE", 0);
                context.launchIntent(intent, 0, null, null);
            } catch (ActivityNotFoundException e) {
                ToastUtils.INSTANCE.show(context.getContext(), R.string.no_equalizer, ToastDuration.LONG);
            }
        }
    }

    @Override
    public final void removeFromPlaylist(Song song) {
    }

    @Override
    public final void addNext(Song song) {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // Play-next goes to addSongToPlayNext, unlike addToPlayingList, which calls
        // addSongToQueue.
        nowPlayingActivity.getViewModel().addSongToPlayNext(song);
        song.toString();
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public final void delete(Song song) {
    }

    @Override
    public final void download(Song song) {
        final class PlaySongAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                SongMenuListener.this.activity.downloadSong(song);
                return Unit.INSTANCE;
            }

            PlaySongAction() {
                super(0);
            }
        }
        // The download starts only inside the callback given to checkStoragePermission, using the
        // song captured from this call.
        this.activity.checkStoragePermission(new PlaySongAction());
    }

    @Override
    public final void sleepTimer() {
        // Same alarm dialog that NowPlayingListener.onAlarmClick opens.
        NowPlayingActivity.showAlarmDialog(this.activity);
    }
}
