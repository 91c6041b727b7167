/*
 * Koin definition function that builds a DeviceViewModel from an app.songlist2.DeviceRepository
 * and the MusicServiceConnection in the scope.
 */
package app.di;

/**
 * Builds DeviceViewModel from the container.
 */
public final class DeviceViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DeviceViewModelDefinition INSTANCE = new DeviceViewModelDefinition();

    public DeviceViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // The type requested is app.songlist2.DeviceRepository; resolution is by that class with
        // no qualifier or parameters, and get throws if nothing is registered under it.
        return new com.evlavia.player.ui.displaydevicelist.DeviceViewModel(
                (app.songlist2.DeviceRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.songlist2.DeviceRepository.class), null, null),
                (service.MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(service.MusicServiceConnection.class), null, null));
    }
}
