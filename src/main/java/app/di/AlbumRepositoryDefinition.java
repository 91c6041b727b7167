/*
 * Koin definition function that builds an AlbumRepository from a ContentResolver and the
 * AppDatabase found in the scope.
 */
package app.di;

/**
 * Builds AlbumRepository from the container.
 */
public final class AlbumRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final AlbumRepositoryDefinition INSTANCE = new AlbumRepositoryDefinition();

    public AlbumRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // Both dependencies are looked up by type with no qualifier or parameters, in constructor
        // order ContentResolver then AppDatabase; if either type is not registered, get throws and
        // nothing is built.
        return new album.AlbumRepository(
                (android.content.ContentResolver) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(android.content.ContentResolver.class), null, null),
                (com.evlavia.player.basemodules.appdatabase.AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.evlavia.player.basemodules.appdatabase.AppDatabase.class), null, null));
    }
}
