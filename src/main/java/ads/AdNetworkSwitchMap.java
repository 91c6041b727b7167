/*
 * Six parallel int tables, indexed by AdActivity.AdNetwork ordinal, each filled the same way in
 * the static initializer: APPLOVIN maps to 1, ADMOB to 2 and IRONSOURCE to 3. Code that branches
 * on a network can read a table entry and switch on that small fixed integer instead of on the
 * enum itself. Each table is sized from values().length, so it grows with the enum, and any
 * constant other than these three keeps the array default of 0. All six tables hold identical
 * contents.
 */
package ads;

// Ordinal lookup tables used by switches over AdActivity.AdNetwork.
public final class AdNetworkSwitchMap {
    /**
     * Only this table is allocated at its declaration; the other five are allocated inside the
     * static block before being filled.
     */
    public static final int[] $SwitchMap$ads$AdActivity$AdNetwork = new int[AdActivity.AdNetwork.values().length];
    public static final int[] $SwitchMap$ads$AdActivity$AdNetwork$;
    public static final int[] $SwitchMap$ads$AdActivity$AdNetwork$$;
    public static final int[] $SwitchMap$ads$AdActivity$AdNetwork$$$;
    public static final int[] $SwitchMap$ads$AdActivity$AdNetwork$$$$;
    public static final int[] $SwitchMap$ads$AdActivity$AdNetwork$$$$$;

    static {
        AdActivity.AdNetwork appLovin = AdActivity.AdNetwork.APPLOVIN;
        // The index is the constant's ordinal and the stored value is the case number; constants
        // never assigned here read as 0.
        $SwitchMap$ads$AdActivity$AdNetwork[appLovin.ordinal()] = 1;
        AdActivity.AdNetwork adMob = AdActivity.AdNetwork.ADMOB;
        $SwitchMap$ads$AdActivity$AdNetwork[adMob.ordinal()] = 2;
        AdActivity.AdNetwork ironSource = AdActivity.AdNetwork.IRONSOURCE;
        $SwitchMap$ads$AdActivity$AdNetwork[ironSource.ordinal()] = 3;
        // Each following table is allocated and filled with the same three assignments, reusing
        // the enum references fetched above.
        $SwitchMap$ads$AdActivity$AdNetwork$ = new int[AdActivity.AdNetwork.values().length];
        $SwitchMap$ads$AdActivity$AdNetwork$[appLovin.ordinal()] = 1;
        $SwitchMap$ads$AdActivity$AdNetwork$[adMob.ordinal()] = 2;
        $SwitchMap$ads$AdActivity$AdNetwork$[ironSource.ordinal()] = 3;
        $SwitchMap$ads$AdActivity$AdNetwork$$ = new int[AdActivity.AdNetwork.values().length];
        $SwitchMap$ads$AdActivity$AdNetwork$$[appLovin.ordinal()] = 1;
        $SwitchMap$ads$AdActivity$AdNetwork$$[adMob.ordinal()] = 2;
        $SwitchMap$ads$AdActivity$AdNetwork$$[ironSource.ordinal()] = 3;
        $SwitchMap$ads$AdActivity$AdNetwork$$$ = new int[AdActivity.AdNetwork.values().length];
        $SwitchMap$ads$AdActivity$AdNetwork$$$[appLovin.ordinal()] = 1;
        $SwitchMap$ads$AdActivity$AdNetwork$$$[adMob.ordinal()] = 2;
        $SwitchMap$ads$AdActivity$AdNetwork$$$[ironSource.ordinal()] = 3;
        $SwitchMap$ads$AdActivity$AdNetwork$$$$ = new int[AdActivity.AdNetwork.values().length];
        $SwitchMap$ads$AdActivity$AdNetwork$$$$[appLovin.ordinal()] = 1;
        $SwitchMap$ads$AdActivity$AdNetwork$$$$[adMob.ordinal()] = 2;
        $SwitchMap$ads$AdActivity$AdNetwork$$$$[ironSource.ordinal()] = 3;
        $SwitchMap$ads$AdActivity$AdNetwork$$$$$ = new int[AdActivity.AdNetwork.values().length];
        $SwitchMap$ads$AdActivity$AdNetwork$$$$$[appLovin.ordinal()] = 1;
        $SwitchMap$ads$AdActivity$AdNetwork$$$$$[adMob.ordinal()] = 2;
        $SwitchMap$ads$AdActivity$AdNetwork$$$$$[ironSource.ordinal()] = 3;
    }
}
