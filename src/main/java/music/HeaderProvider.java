package music;

import java.util.HashMap;
import java.util.Map;

/**
 * Request headers for the online search page: a desktop browser and the web client that the
 * pbj=1 JSON form of the page answers to.
 */
public enum HeaderProvider {
    DEFAULT;

    public Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.110 Safari/537.36");
        headers.put("Accept-Language", "en-US,en;q=0.9");
        headers.put("X-YouTube-Client-Name", "1");
        headers.put("X-YouTube-Client-Version", "2.20211221.00.00");
        return headers;
    }
}
