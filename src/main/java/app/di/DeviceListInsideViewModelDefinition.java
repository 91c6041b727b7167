/*
 * Produces a DeviceListInsideViewModel for the Koin container. invoke takes the resolving Scope
 * and the call's DefinitionParameters, checks that both are non-null, then asks the scope for the
 * view model's two collaborators and passes them to its constructor.
 */
package app.di;

import com.evlavia.player.ui.uimain.devicelist.DeviceListInsideViewModel;
import devicelist.DeviceListInsideMainRepository;
import service.MusicServiceConnection;

public final class DeviceListInsideViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * One shared instance is enough because the lambda holds no fields, and every invoke call
     * builds a new view model.
     */
    public static final DeviceListInsideViewModelDefinition INSTANCE = new DeviceListInsideViewModelDefinition();

    public DeviceListInsideViewModelDefinition() {
        // The 2 is the arity that Kotlin's Lambda reports, matching the two arguments of
        // Function2.
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // DeviceListInsideMainRepository is the type DeviceListRepositoryDefinition builds. Both
        // lookups go through the same receiver, left to right; a wrong cast fails only at run
        // time.
        return new DeviceListInsideViewModel(
                (DeviceListInsideMainRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DeviceListInsideMainRepository.class), null, null),
                (MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null)
        );
    }
}
