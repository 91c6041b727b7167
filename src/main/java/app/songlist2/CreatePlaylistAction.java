/*
 * Zero-argument callback used as an add-to-playlist sheet's dismiss handler. It closes the sheet,
 * opens a create-playlist dialog in the listener's activity, and lets PlaylistNameCallback add the
 * stored song under the entered name.
 */
package app.songlist2;

import app.music.library.Song;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ui.playlist.AddToPlaylistSheet;

import ui.playlist.CreatePlaylistDialog;

import kotlin.jvm.internal.Lambda;

public final class CreatePlaylistAction extends Lambda implements Function0 {
  public final AddToPlaylistSheet sheet;
  public final DeviceSongActionListener listener;
  public final Song song;

  public CreatePlaylistAction(AddToPlaylistSheet addToPlaylistSheet, DeviceSongActionListener deviceSongActionListener, Song song) {
    super(0);
    this.sheet = addToPlaylistSheet;
    this.listener = deviceSongActionListener;
    this.song = song;
  }

  @Override
  public Object invoke() {
    // The state-loss variant does not throw if the activity has already saved its state.
    this.sheet.dismissAllowingStateLoss();
    CreatePlaylistDialog createPlaylistDialog = new CreatePlaylistDialog(this.listener.activity);
    // Attached before showDialog so a confirmed name always reaches the callback.
    createPlaylistDialog.onNameConfirmed = new PlaylistNameCallback(this);
    createPlaylistDialog.showDialog();
    return Unit.INSTANCE;
  }
}
