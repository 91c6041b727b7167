/*
 * One-argument callback used as a create-playlist dialog's name handler; it adds the owning
 * action's song to the named playlist through the activity's view model.
 */
package app.songlist2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class PlaylistNameCallback extends Lambda implements Function1 {
  public final CreatePlaylistAction owner;

  public PlaylistNameCallback(CreatePlaylistAction createPlaylistAction) {
    super(1);
    this.owner = createPlaylistAction;
  }

  @Override
  public Object invoke(Object object) {
    // A non-String argument fails here with ClassCastException; a null one passes the cast and
    // fails on the check below.
    String playlistName = (String) object;
    Intrinsics.checkNotNullParameter(playlistName, "playlistName");
    CreatePlaylistAction createPlaylistAction = this.owner;
    createPlaylistAction.listener.activity.getViewModel().addToPlaylist(createPlaylistAction.song, playlistName);
    return Unit.INSTANCE;
  }
}
