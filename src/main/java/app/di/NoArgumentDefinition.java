package app.di;

import remote.RemoteDataSource;

public final class NoArgumentDefinition extends tc.j_2 implements sc.p_2 {
    public static final NoArgumentDefinition INSTANCE = new NoArgumentDefinition();

    public NoArgumentDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // A new RemoteDataSource on every call; neither argument feeds into it beyond the calls
        // above.
        return new RemoteDataSource();
    }
}
