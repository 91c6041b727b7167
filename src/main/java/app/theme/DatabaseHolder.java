/*
 * Holds one AppDatabase reference, set at construction and final afterwards.
 */
package app.theme;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;

public final class DatabaseHolder {
    public final AppDatabase database;

    public DatabaseHolder(AppDatabase mAppDatabase) {
        this.database = mAppDatabase;
    }
}
