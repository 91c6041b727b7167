package app.topresult;

import app.music.library.Song;
import com.evlavia.player.ui.BasePlayerViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Suspend lambda that deletes a song's file and rows through DeleteSongFile.
 */
public final class DeleteFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BasePlayerViewModel model;
    public final Song song;
    public int label;

    public DeleteFileCoroutine(BasePlayerViewModel model, Song song, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.song = song;
    }

    @Override
    public final Object invoke(Object object, Object obj2) {
        return ((DeleteFileCoroutine) create(object, ((Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new DeleteFileCoroutine(model, song, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (new DeleteSongFile(model, song).invoke(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
