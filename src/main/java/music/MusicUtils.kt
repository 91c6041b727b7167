package music

import android.content.ContentResolver
import android.database.Cursor
import android.provider.MediaStore
import app.music.library.Song
import app.util2.StackTraceUtils
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import com.evlavia.player.ui.MediaColumns

object MusicUtils {


    /**
     * Queries and returns a list of audio files stored on the device.
     *
     * Supports optional filtering using a custom selection string and selection arguments,
     * as well as configurable sort order.
     *
     * For each song found, the local database is asked for an offline cache entry with the
     * same file path; when one exists, its artist and path are used for the [Song].
     *
     * @param context             The [ContentResolver] used to query the [MediaStore].
     * @param database            Database holding the offline cache entries.
     * @param limit               Maximum number of songs to return (default: 50).
     * @param selection           Optional SQL selection string for filtering rows.
     *                            Defaults to `is_music != 0` to include only music files.
     * @param sortOrder           Optional SQL sort order clause (e.g., "title ASC").
     * @param selectionArgs       Optional arguments to be used in the selection string.
     * @return A list of [Song] objects representing the queried audio files.
     */
    suspend fun getAllSongInDevice(
        context: android.content.ContentResolver,
        database: AppDatabase,
        limit: Int = 50,
        selection: String? = null,
        sortOrder: String? = null,
        selectionArgs:Array<String>?=null
    ): MutableList<Song> {
        var cursor: Cursor? = null
        var count = 0
        val songs: MutableList<Song> = ArrayList()
        try {
            // A caller's selection replaces the music-only filter rather than adding to it.
            val selectionS: String = selection ?: "is_music != 0 "
            cursor = context.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaColumns.ID.value,
                    MediaColumns.ARTIST.value,
                    MediaColumns.TITLE.value,  // TITLE TO SHOW IN MUSIC PLAYER
                    MediaColumns.DATA.value,
                    MediaColumns.DISPLAY_NAME.value,
                    MediaColumns.DURATION.value,
                    MediaColumns.AUTHOR.value,
                    MediaColumns.ALBUM_ID.value,  // ALBUM ID
                    MediaColumns.ALBUM_NAME.value,
                ),
                selectionS,
                selectionArgs,
                sortOrder
            )
            while (cursor != null && cursor.moveToNext()) {
                // The limit is checked before counting, so at most limit rows become songs. With
                // limit 50 the 51st row stops the loop, and a limit of 0 or less returns an empty
                // list.
                if (count >= limit) break
                count++
                val deviceDatabase=database.dao.getOfflineCacheByPath(cursor.getString(MediaColumns.DATA.value) ?: "")
                // A cache entry's artist wins over MediaStore's. path stays empty without a cache
                // entry, while artPath always holds the MediaStore path.
                val song:Song=Song.create(
                    id = cursor.getString(MediaColumns.ID.value),
                    title = cursor.getString(MediaColumns.TITLE.value) ?:"",
                    artistName = deviceDatabase?.artist?: cursor.getString(MediaColumns.ARTIST.value) ?: "",
                    artPath = cursor.getString(MediaColumns.DATA.value) ?: "",
                    path = deviceDatabase?.path ?: "",
                    author = cursor.getString(MediaColumns.AUTHOR.value) ?: "",
                    duration = cursor.getLong(MediaColumns.DURATION.value),
                    albumId = cursor.getLong(MediaColumns.ALBUM_ID.value),
                    albumName = cursor.getString(MediaColumns.ALBUM_NAME.value),
                )
                songs.add(song)
            }
        } catch (e: Exception) {
            // Any failure, including a missing column, stops the loop, and the songs read so far
            // are still returned.
            val stacktrace= StackTraceUtils.getStackTrace2(e)[1]
        }finally {
            try {
                cursor?.close()
            } catch (e: Exception) {
                val stacktrace= StackTraceUtils.getStackTrace2(e)[1]
            }
        }
        return songs
    }





    /**
     * Any failure reading the column, such as the -1 index getColumnIndex gives for a column
     * outside the projection, is rethrown with the column name. The Int call inside resolves to
     * Cursor's own getString, not to this extension.
     */
    fun Cursor.getString(columnName: String): String {

        return try {
            // If the column is null in the database, this safely returns an empty string ""
            val index = getColumnIndex(columnName)
            (if (isNull(index)) null else getString(index)) ?: ""
        } catch (e: Throwable) {
            throw IllegalStateException("invalid column $columnName", e)
        }

    }
    /**
     * A null value reads as -1, so duration and albumId are -1 when MediaStore has none.
     */
    fun Cursor.getLong(columnName: String): Long {


        return try {
            // If the column is null in the database, this safely returns -1
            val index = getColumnIndex(columnName)
            return (if (isNull(index)) null else getLong(index)) ?: -1L
        } catch (e: Throwable) {
            throw IllegalStateException("invalid column $columnName", e)
        }

    }




}
