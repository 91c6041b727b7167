package queue

import android.support.v4.media.MediaMetadataCompat

/**
 * The tag of a player item: the id of its now-playing row and the song's metadata.
 */
class NowPlayingTag(val id: Long, val metadata: MediaMetadataCompat)
