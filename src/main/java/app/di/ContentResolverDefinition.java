/*
 * Koin definition function that supplies the ContentResolver used by the album, device-list,
 * detail-album and song-source definitions.
 */
package app.di;

/**
 * The application context's content resolver.
 */
public final class ContentResolverDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ContentResolverDefinition INSTANCE = new ContentResolverDefinition();

    public ContentResolverDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // Needs a Context registered in the scope; each call asks that Context for its resolver
        // afresh.
        return ((android.content.Context) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(android.content.Context.class), null, null)).getContentResolver();
    }
}
