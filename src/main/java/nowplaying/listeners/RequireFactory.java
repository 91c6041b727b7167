package nowplaying.listeners;

public final class RequireFactory {
    /**
     * The argument goes to x0.e_2.c and is not kept. Every call returns a new instance.
     */
    public static tc.n_2 create(Object firstSharedState) {
        x0.e_2.c(firstSharedState);
        return new tc.n_2();
    }
}
