package app.di;

import com.evlavia.player.ui.uidownload.listdownloaded.DownloadedViewModel;
import download.list.DownloadedRepository;
import musicservice.MusicServiceConnection;

public final class DownloadedViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DownloadedViewModelDefinition INSTANCE = new DownloadedViewModelDefinition();

    public DownloadedViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each cast must name the same class as its lookup's class token; a mismatch still
        // compiles and shows up only at run time as ClassCastException.
        return new DownloadedViewModel(
                (DownloadedRepository) receiver.a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadedRepository.class), null, null),
                (MusicServiceConnection) receiver.a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null)
        );
    }
}
