package download.list;

import com.evlavia.player.ui.uidownload.listdownloaded.DownloadedViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Suspend lambda that reloads the downloaded songs through LoadAllSongInDeviceContinuation.
 */
public final class LoadDownloadedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadedViewModel model;
    public int label;

    public LoadDownloadedCoroutine(DownloadedViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Object invoke(Object object, Object obj2) {
        return ((LoadDownloadedCoroutine) create(object, ((Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new LoadDownloadedCoroutine(model, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (new LoadAllSongInDeviceContinuation(model).invokeSuspend(this) == suspended) {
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
