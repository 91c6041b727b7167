package recommend

import music.ConstantsHolder
import org.json.JSONObject
import org.jsoup.Jsoup
import java.net.URLEncoder

/**
 * Stand-in for the app's online recommender, the source of stream links for songs the database
 * cache does not hold (its server is not named in the code): asks <online.server>/stream?id=<id>
 * for {"url": ...}, as media.StreamUrlRepository does, when the setting "online.server" is set.
 * Without it, or when no url comes back, it knows no link and the download service skips the song.
 * Called from the download service's background coroutine.
 */
class MusicRecommender {
    fun getCacheRecommend(mediaId: String): String? {
        val server = System.getProperty(ConstantsHolder.SERVER_PROPERTY, "")
        if (server.isEmpty()) return null
        return try {
            val body = Jsoup.connect("$server/stream?id=${URLEncoder.encode(mediaId, "UTF-8")}")
                .ignoreContentType(true).execute().body()
            JSONObject(body).optString("url").takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }
}
