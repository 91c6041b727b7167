package media

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.ConstantsHolder
import org.json.JSONObject
import org.jsoup.Jsoup
import java.net.URLEncoder

/**
 * Stand-in for the stream source of online songs (its host is not named in the code): asks
 * <online.server>/stream?id=<id> for {"url": ...} when the setting "online.server" is set.
 * Without it, or when the answer holds no url, none is found and the player skips to the next song.
 */
class StreamUrlRepository {
    suspend fun getStreamUrl(sourceId: String): String? = withContext(Dispatchers.IO) {
        val server = System.getProperty(ConstantsHolder.SERVER_PROPERTY, "")
        if (server.isEmpty()) return@withContext null
        try {
            val body = Jsoup.connect("$server/stream?id=${URLEncoder.encode(sourceId, "UTF-8")}")
                .ignoreContentType(true).execute().body()
            JSONObject(body).optString("url").takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }
}
