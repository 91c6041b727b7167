/*
 * Runs the play-album action as a suspend lambda that AlbumActionListener.onPlay launches with a
 * null continuation. When started, invoke calls create to get a fresh instance bound to the real
 * continuation, then runs invokeSuspend, which hands the album's songs to
 * AlbumViewModel.playAllSong and returns without suspending.
 */
package album;

import com.evlavia.player.ui.uimain.album.AlbumViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.music.library.Song;

@DebugMetadata(c = "com.evlavia.player.ui.uimain.album.AlbumViewModel$playAlbum$1", f = "AlbumViewModel.kt", l = {}, m = "invokeSuspend")
public final class PlayAlbumCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumViewModel model;
    public final Album album;

    @Override
    public final Object invoke(Object object, Object obj2) {
        // The new instance from create keeps the same model and album, so each start runs on its
        // own object with its own continuation.
        return ((PlayAlbumCoroutine) create(object, ((Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    public PlayAlbumCoroutine(AlbumViewModel model, Album album, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.album = album;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new PlayAlbumCoroutine(model, album, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before any song is played.
        ResultKt.throwOnFailure(result);
        List<Song> songUIList = album.songs;
        // The album's song list is passed as it is, so an album with no songs passes an empty
        // list.
        model.playAllSong(songUIList);
        return Unit.INSTANCE;
    }
}
