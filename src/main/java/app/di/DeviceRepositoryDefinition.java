/*
 * Each invoke call pulls the AppDatabase and then the ContentResolver from the given Koin scope
 * and passes them to the DeviceRepository constructor in that order.
 */
package app.di;

/**
 * Builds DeviceRepository from the container.
 */
public final class DeviceRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DeviceRepositoryDefinition INSTANCE = new DeviceRepositoryDefinition();

    public DeviceRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        // A null receiver fails with a NullPointerException at the first get call. A receiver that
        // is not a Scope fails here with a ClassCastException.
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        return new app.songlist2.DeviceRepository(
                (com.evlavia.player.basemodules.appdatabase.AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.evlavia.player.basemodules.appdatabase.AppDatabase.class), null, null),
                (android.content.ContentResolver) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(android.content.ContentResolver.class), null, null));
    }
}
