package app.di;

import com.evlavia.player.ui.uidownload.listdownloading.DownloadingViewModel;
import app.download.DownloadingRepository;
import musicservice.MusicServiceConnection;

public final class DownloadingViewModelDefinition extends tc.j_2 implements sc.p_2 {
    public static final DownloadingViewModelDefinition INSTANCE = new DownloadingViewModelDefinition();

    public DownloadingViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // DownloadingRepository is the type DownloadTaskRepositoryDefinition builds; confusing it
        // with DownloadRepository would still compile, because each cast is checked only at run
        // time.
        return new DownloadingViewModel(
                (DownloadingRepository) receiver.a(tc.q_2.a(DownloadingRepository.class), null, null),
                (MusicServiceConnection) receiver.a(tc.q_2.a(MusicServiceConnection.class), null, null)
        );
    }
}
