package app.di;

import com.evlavia.player.ui.uihistory.HistoryViewModel;
import app.history.HistoryRepository;
import musicservice.MusicServiceConnection;

public final class HistoryViewModelDefinition extends tc.j_2 implements sc.p_2 {
    public static final HistoryViewModelDefinition INSTANCE = new HistoryViewModelDefinition();

    public HistoryViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // HistoryRepository is the type HistoryRepositoryDefinition builds; each call returns a
        // new HistoryViewModel, with both dependencies looked up in written order.
        return new HistoryViewModel(
                (HistoryRepository) receiver.a(tc.q_2.a(HistoryRepository.class), null, null),
                (MusicServiceConnection) receiver.a(tc.q_2.a(MusicServiceConnection.class), null, null)
        );
    }
}
