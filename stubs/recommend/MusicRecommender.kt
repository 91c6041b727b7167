package recommend

/**
 * Stand-in for the app's online recommender, whose server side (the source of stream links for
 * songs the database cache does not hold) is not available. It knows no link, so the download
 * service skips such songs.
 */
class MusicRecommender {
    fun getCacheRecommend(mediaId: String): String? = null
}
