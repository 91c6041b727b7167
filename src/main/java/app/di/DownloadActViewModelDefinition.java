package app.di;

import com.evlavia.player.ui.uidownload.DownloadActViewModel;
import musicservice.MusicServiceConnection;
import download.DownloadRepository;

public final class DownloadActViewModelDefinition extends tc.j_2 implements sc.p_2 {
    public static final DownloadActViewModelDefinition INSTANCE = new DownloadActViewModelDefinition();

    public DownloadActViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // DownloadRepository is the type DownloadRepositoryDefinition builds; keep each cast and
        // its class token the same class, since only the run-time cast checks them.
        return new DownloadActViewModel(
                (DownloadRepository) receiver.a(tc.q_2.a(DownloadRepository.class), null, null),
                (MusicServiceConnection) receiver.a(tc.q_2.a(MusicServiceConnection.class), null, null)
        );
    }
}
