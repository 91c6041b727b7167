package media

/**
 * Finds a fresh stream url for an online song. The stream source is not known, so no url is ever
 * found: the player then skips to the next song.
 */
class StreamUrlRepository {
    suspend fun getStreamUrl(sourceId: String): String? = null
}
