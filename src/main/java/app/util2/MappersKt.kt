@file:JvmName("MappersKt")

package app.util2

import app.music.library.Song
import download.MediaInfoTransport
import playback.database.entity.PlaylistSongEntity
import search.SearchItem
import kotlin.reflect.KClass
import org.koin.ext.getFullName

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.java(): Class<T> {
    // Any KClass that is not a kotlin.jvm.internal.ClassBasedDeclarationContainer throws ClassCastException here.
    return (this as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass as Class<T>
}

/**
 * Returns a Java [Class] instance corresponding to the given [KClass] instance,
 * with primitive types replaced by their wrapper classes.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.javaObjectType(): Class<T> {
    val c = (this as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
    fun <T> Class<*>.kotlinPrimitiveToWrapper(): Class<T?> {
        return when (name) {
            "short" -> Short::class.javaObjectType
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "void" -> Void::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "float" -> Float::class.javaObjectType
            else -> this
        } as Class<T?>
    }
    // Only primitives are swapped: Int::class yields Integer rather than int. Other classes come
    // back unchanged.
    return if (c.isPrimitive) c.kotlinPrimitiveToWrapper<T>() as Class<T> else c as Class<T>
}


/**
 * The qualifier is appended as "<class>::<value>" only when its value is non-null.
 */
fun describeClass(clazz: KClass<*>, qualifier: org.koin.core.qualifier.Qualifier?): String =
    if (qualifier?.value != null) clazz.getFullName() + "::" + qualifier?.value else clazz.getFullName()

fun Song.mapToMediaTransport(): MediaInfoTransport {
    // A null artist becomes an empty string.
    return MediaInfoTransport(mediaId, title, source, imageUrl, artistsName ?: "")
}

fun Song.mapToSongPlaylist(id: Int, playlistId: Int, timeCreated: Long) : PlaylistSongEntity {
    // The timeCreated argument is stored as activeDate, while the entity's own dateAdded is always
    // -1. A non-zero id replaces that row of the playlist.
    return PlaylistSongEntity(
        id = id, idPlaylist = playlistId, idSong = mediaId, trackNumber = trackNumber, artistsName =  artistsName ?: "", albumName =  albumName ?: "",

        title = title, source = source, imageUrl = imageUrl, isOnline = isOnline,
        timeInMilis = duration, dateAdded = -1, activeDate = timeCreated
    )
}

fun PlaylistSongEntity.mapToSong() : Song {
    // activeDate maps back to Song.dateAdded, mirroring mapToSongPlaylist.
    return Song(
        mediaId = idSong, title = title, artistsName = artistsName, albumName = albumName, source = source,
        imageUrl = imageUrl, isOnline = isOnline, dateModified = -1, duration = timeInMilis,
        trackNumber = trackNumber, dateAdded = activeDate
    )
}

fun SearchItem.mapToSong() : Song {
    return Song(
        mediaId = getId(), title = getTitle(), artistsName = getOwner(), albumName = getOwner(),
        source = getSource() ?: "https://", imageUrl = getThumbnail(), isOnline = isOnline(), dateModified = -1,
        duration = getDuration(), trackNumber = -1, dateAdded = System.currentTimeMillis()
    )
}

