/*
 * Routes choices from a song options dialog in DeviceSongListActivity to that activity or its view
 * model. Adding to a playlist chains callbacks: the sheet's onDismiss is a CreatePlaylistAction,
 * whose dialog passes the name to PlaylistNameCallback, which calls the view model's
 * addToPlaylist. Downloads go through the activity's storage permission check, which receives a
 * PlaySongAction that starts the download.
 */
package app.songlist2;

import com.evlavia.player.ui.displaydevicelist.DeviceSongListActivity;

import app.music.library.Song;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.extensions.DisplayUtils;

import ui.playlist.AddToPlaylistSheet;

import song.options.SongOptionsDialog;

import kotlin.jvm.internal.Lambda;

public final class DeviceSongActionListener implements SongOptionsDialog.OptionsListener {
  /**
   * The options dialog that opened this listener, closed once the playlist sheet is shown.
   */
  public final SongOptionsDialog dialog;
  public final DeviceSongListActivity activity;

  public DeviceSongActionListener(SongOptionsDialog songOptionsDialog, DeviceSongListActivity deviceSongListActivity) {
    this.dialog = songOptionsDialog;
    this.activity = deviceSongListActivity;
  }

  @Override
  public void addToPlaylist(Song song) {
    // A null song fails here with an exception before any UI work.
    Intrinsics.checkNotNullParameter(song, "song");
    song.toString();
    StackTraceElement stackTraceElement = (new Throwable()).getStackTrace()[1];

    AddToPlaylistSheet sheet = AddToPlaylistSheet.Companion.newInstance(song);
    // The dismiss handler is set before show so it is in place however the sheet is closed.
    sheet.onDismiss = new CreatePlaylistAction(sheet, this, song);
    // The tag names the sheet fragment inside the activity's fragment manager.
    sheet.show(this.activity.getSupportFragmentManager(), "ChoosePlaylist");
    // The options dialog is closed only after the sheet has been handed to the fragment manager.
    this.dialog.dismissAllowingStateLoss();
  }

  @Override
  public void share(Song song) {
    Intrinsics.checkNotNullParameter(song, "song");
    DisplayUtils.share(this.activity, song.getShareText());
  }

  @Override
  public void addToPlayingList(Song song) {
    Intrinsics.checkNotNullParameter(song, "song");
    this.activity.getViewModel().addToPlayingList(song);
  }

  @Override
  public void removeFromPlaylist(Song song) {
    Intrinsics.checkNotNullParameter(song, "song");
  }

  @Override
  public void addNext(Song song) {
    Intrinsics.checkNotNullParameter(song, "song");
    this.activity.getViewModel().addNext(song);
    song.toString();
    StackTraceElement stackTraceElement = (new Throwable()).getStackTrace()[1];
  }

  @Override
  public void delete(Song song) {
    Intrinsics.checkNotNullParameter(song, "song");
  }

  @Override
  public void download(Song song) {
    Intrinsics.checkNotNullParameter(song, "song");
    // The download is passed as a callback, so whether and when it runs is decided by
    // checkStoragePermission.
    this.activity.checkStoragePermission(new PlaySongAction(song));
  }

  @Override
  public void equalizer() {
  }

  @Override
  public void sleepTimer() {
  }

  /**
   * Inner callback that reaches the activity through the enclosing listener and downloads the
   * captured song, returning Unit as a Kotlin function value must.
   */
  public final class PlaySongAction extends Lambda implements Function0 {
    public final Song song;

    public PlaySongAction(Song song) {
      super(0);
      this.song = song;
    }

    @Override
    public Object invoke() {
      DeviceSongActionListener deviceSongActionListener = DeviceSongActionListener.this;
      deviceSongActionListener.activity.downloadSong(this.song);
      return Unit.INSTANCE;
    }
  }

}
