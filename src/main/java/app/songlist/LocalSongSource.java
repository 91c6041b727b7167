/*
 * A repository on BaseRepository, built with the given AppDatabase; it adds no members of its own.
 */
package app.songlist;

import android.content.ContentResolver;

import androidx.annotation.NonNull;

import app.repository.BaseRepository;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;

public final class LocalSongSource extends BaseRepository {
    public LocalSongSource(@NonNull AppDatabase mAppDatabase, @NonNull ContentResolver mContentResolver) {
        super(mAppDatabase);
    }
}
