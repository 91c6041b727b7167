/*
 * Runs as a two-argument suspend block: invoke builds a fresh instance tied to the given
 * continuation through create and runs invokeSuspend. That step rethrows a failed resume result
 * and otherwise posts one RefreshPlaylistEvent on the default EventBus and returns Unit without
 * suspending. The first argument is ignored.
 */
package app.repository;

import org.greenrobot.eventbus.EventBus;

import app.model.wrapper.RefreshPlaylistEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Suspend block of the mini player's close: asks the player service to stop and release the queue.
 */
public final class StopPlaybackBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public StopPlaybackBlock(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object object, Object obj2) {
        return ((StopPlaybackBlock) create(object, ((Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new StopPlaybackBlock(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is thrown here, before the event is posted, so a failure posts nothing.
        ResultKt.throwOnFailure(result);
        EventBus.getDefault().post(new RefreshPlaylistEvent());
        return Unit.INSTANCE;
    }
}
