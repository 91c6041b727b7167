/*
 * Runs as a coroutine body that plays an album's songs in random order through the view model.
 * create builds a fresh instance bound to the same view model and album for each run. invoke
 * creates one and calls invokeSuspend directly, which shuffles the songs and hands them to
 * playAllSong without ever suspending.
 */
package album;

import com.evlavia.player.ui.uimain.album.AlbumViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.music.library.Song;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.evlavia.player.ui.uimain.album.AlbumViewModel$shuffleAlbum$1", f = "AlbumViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShuffleAlbumCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumViewModel viewModel;
    public final Album album;

    public ShuffleAlbumCoroutine(AlbumViewModel viewModel, Album album, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.album = album;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // The incoming value is ignored, and only the continuation differs between instances.
        return (Continuation<Unit>) (Continuation) new ShuffleAlbumCoroutine(viewModel, album, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShuffleAlbumCoroutine) (Continuation) create(p1, (Continuation<?>) (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object temp = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the coroutine was resumed with a failure, before any song is touched.
        ResultKt.throwOnFailure($result);
        List<Song> songs = new ArrayList<>(this.album.songs);
        // Shuffles a copy of the album's song list, so the album keeps its own order, and the
        // shuffled copy is then played.
        Collections.shuffle(songs);
        this.viewModel.playAllSong(songs);
        // It returns Unit rather than the suspended marker, so the coroutine finishes in this
        // single call.
        return Unit.INSTANCE;
    }
}
