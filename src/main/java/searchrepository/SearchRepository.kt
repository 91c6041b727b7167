/*
 * Finds device songs whose title contains the query, by passing a MediaStore selection to
 * MusicUtils, and converts each song into a SearchItem.
 */
package searchrepository

import android.content.ContentResolver
import android.provider.MediaStore
import app.repository.BaseRepository
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import com.evlavia.player.ui.MediaColumns
import music.MusicUtils
import search.SearchItem
import search.SearchResults

class SearchRepository(
    private val mAppDatabase: AppDatabase,
    private val mContentResolver: ContentResolver,
) : BaseRepository(mAppDatabase) {

    suspend fun getSongByQuery(query: String): SearchResults {
        // quotes are doubled so the query stays inside the SQL string literal
        val selection =
            "${MediaStore.Audio.AudioColumns.IS_MUSIC} != 0 AND ${MediaColumns.TITLE.value} LIKE '%" + query.replace("'", "''") + "%' "

       // Int.MAX_VALUE effectively removes any cap on the number of rows returned.
       val songs =  MusicUtils.getAllSongInDevice(
            mContentResolver,
            mAppDatabase,
            limit = Int.MAX_VALUE,
            selection = selection
        )

        return SearchResults().apply {
            // A null owner becomes an empty string, and every item is built with false as its
            // sixth argument.
            addAll(songs.map { SearchItem(it.mediaId, it.title, it.thumbnail, it.owner ?: "", it.duration, false, it.source) })
        }
    }
}
