package search;

import hc.m_2;

import org.json.JSONException;
import org.json.JSONObject;

import sc.l_2;

import util.collections.j_2;
import util.collections.n_2;
import util.collections.p_2;

/** Remembers the URL of the widest thumbnail seen so far. */
public final class ThumbnailPicker extends j_2 implements l_2 {
    /**
     * Best width so far. Shared with the caller, which reads it after the array has been walked.
     */
    public final n_2 $maxWidth;
    public final p_2<String> $maxWidthUrl;

    public ThumbnailPicker(n_2 maxWidth, p_2<String> maxWidthUrl) {
        super(1);
        this.$maxWidth = maxWidth;
        this.$maxWidthUrl = maxWidthUrl;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            pickThumbnail(obj);
            return m_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void pickThumbnail(Object obj) throws JSONException {
        d1.a_2.f(obj, "json");
        JSONObject candidate = obj instanceof JSONObject ? (JSONObject) obj : null;
        // Entries that are not objects, or lack a width or url, are skipped and leave the current
        // best unchanged.
        if (candidate == null || !candidate.has("width") || !candidate.has("url")) {
            return;
        }
        JSONObject thumbnail = (JSONObject) obj;
        int width = thumbnail.getInt("width");
        String url = thumbnail.getString("url");
        // The strict comparison keeps the first of equally wide thumbnails. Because VideoParser
        // starts the width at 0, an entry with width 0 or less never wins.
        if (this.$maxWidth.a < width) {
            this.$maxWidth.a = width;
            p_2<String> maxWidthUrl = this.$maxWidthUrl;
            d1.a_2.e(url, "url");
            maxWidthUrl.a = url;
        }
    }

    // Lets checked JSON exceptions pass through invoke unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
