/*
 * Callback run on each element of a thumbnails JSON array that keeps the largest width seen and
 * its URL in two holders shared with the caller, which reads them once the walk ends.
 */
package search;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/** Remembers the URL of the widest thumbnail seen so far. */
public final class ThumbnailPicker extends Lambda implements Function1 {
    /**
     * Running maximum; YoutubeSearch starts it at 0, so only widths above 0 can ever be picked.
     */
    public final IntRef $maxWidth;
    public final ObjectRef<String> $maxWidthUrl;

    public ThumbnailPicker(IntRef maxWidth, ObjectRef<String> maxWidthUrl) {
        super(1);
        this.$maxWidth = maxWidth;
        this.$maxWidthUrl = maxWidthUrl;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            pickThumbnail(obj);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void pickThumbnail(Object obj) throws JSONException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "json");
        JSONObject candidate = obj instanceof JSONObject ? (JSONObject) obj : null;
        // Elements that are not objects, or that lack width or url, are skipped without touching
        // the holders.
        if (candidate == null || !candidate.has("width") || !candidate.has("url")) {
            return;
        }
        JSONObject thumbnail = (JSONObject) obj;
        // getInt throws JSONException if width cannot be read as a number, and that exception
        // leaves invoke.
        int width = thumbnail.getInt("width");
        String url = thumbnail.getString("url");
        // Strict comparison keeps the first of equal widths: for widths 168, 336, 336 the URL of
        // the second element wins.
        if (this.$maxWidth.element < width) {
            this.$maxWidth.element = width;
            ObjectRef<String> maxWidthUrl = this.$maxWidthUrl;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "url");
            maxWidthUrl.element = url;
        }
    }

    // Lets checked JSON exceptions pass through invoke unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
