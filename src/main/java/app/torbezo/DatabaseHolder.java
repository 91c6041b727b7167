/*
 * Holds one AppDatabase instance, set once in the constructor and exposed as a final field.
 */
package app.torbezo;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;

public final class DatabaseHolder {
    public final AppDatabase appDatabase;

    public DatabaseHolder(AppDatabase mAppDatabase) {
        appDatabase = mAppDatabase;
    }
}
