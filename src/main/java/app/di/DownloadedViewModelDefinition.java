package app.di;

import com.evlavia.player.ui.uidownload.listdownloaded.DownloadedViewModel;
import download.list.DownloadedRepository;
import musicservice.MusicServiceConnection;

public final class DownloadedViewModelDefinition extends tc.j_2 implements sc.p_2 {
    public static final DownloadedViewModelDefinition INSTANCE = new DownloadedViewModelDefinition();

    public DownloadedViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // Each cast must name the same class as its lookup's class token; a mismatch still
        // compiles and shows up only at run time as ClassCastException.
        return new DownloadedViewModel(
                (DownloadedRepository) receiver.a(tc.q_2.a(DownloadedRepository.class), null, null),
                (MusicServiceConnection) receiver.a(tc.q_2.a(MusicServiceConnection.class), null, null)
        );
    }
}
