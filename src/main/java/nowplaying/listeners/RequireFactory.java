package nowplaying.listeners;

public final class RequireFactory {
    /**
     * The argument goes to kotlin.ResultKt.throwOnFailure and is not kept. Every call returns a new instance.
     */
    public static kotlin.jvm.internal.Ref.ObjectRef create(Object firstSharedState) {
        kotlin.ResultKt.throwOnFailure(firstSharedState);
        return new kotlin.jvm.internal.Ref.ObjectRef();
    }
}
