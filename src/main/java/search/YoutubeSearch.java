/*
 * Runs a video search: search fetches the response body through fetchResultsHtml, walks a fixed
 * JSON path down to the first item section and hands each entry to VideoParser, which appends
 * non-live videos to the shared SearchResults, choosing the widest thumbnail with ThumbnailPicker
 * and turning the length text into milliseconds with toMs. No request is made while
 * AdRemoteConfig.instance.activeOnline is false. Every exception from fetching or parsing is
 * caught in search, so callers get whatever items were added before the failure, possibly none.
 */
package search;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import music.ConstantsHolder;
import music.HeaderProvider;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.ads.AdRemoteConfig;

import app.util2.StackTraceUtils;
import app.util2.TransportUtilsKt;

public final class YoutubeSearch {

    /** Adds every video of the result list that is not live to the results. */
    private final class VideoParser extends Lambda implements Function1 {
        /**
         * The same list that search returns, so items added before a later entry throws are kept.
         */
        public final SearchResults $results;

        public VideoParser(SearchResults results) {
            super(1);
            this.$results = results;
        }

        @Override
        public Object invoke(Object obj) {
            try {
                parseVideo(obj);
                return Unit.INSTANCE;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public final void parseVideo(Object obj) throws JSONException {
            int badgeCount;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "json");
            // The cast throws ClassCastException for an element that is not an object, unlike
            // ThumbnailPicker which skips such elements; entries without videoRenderer are
            // skipped.
            JSONObject item = (JSONObject) obj;
            if (!item.has("videoRenderer")) {
                return;
            }
            JSONObject videoItem = item.getJSONObject("videoRenderer");
            // live stays true only when the loop breaks on a LIVE_NOW badge; running past the last
            // badge clears it. With no badges array the count is 0 and the first check clears it
            // at once.
            boolean live = true;
            JSONArray badges = videoItem.optJSONArray("badges");
            if (badges != null) {
                badgeCount = badges.length();
            } else {
                badgeCount = 0;
            }
            boolean noThumbnail = false;
            int index = 0;
            while (true) {
                if (index >= badgeCount) {
                    live = false;
                    break;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(badges);
                JSONObject badge = badges.optJSONObject(index);
                String style = null;
                // A badge that is not an object or lacks metadataBadgeRenderer leaves style null,
                // which never matches.
                if (badge != null && (badge = badge.optJSONObject("metadataBadgeRenderer")) != null) {
                    style = badge.optString("style");
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(style, "BADGE_STYLE_TYPE_LIVE_NOW")) {
                    break;
                }
                index++;
            }
            if (live) {
                return;
            }
            String videoId = videoItem.getString("videoId");
            JSONArray jsonArray = videoItem.getJSONObject("thumbnail").getJSONArray("thumbnails");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonArray, "videoItem.getJSONObject(\u2026etJSONArray(\"thumbnails\")");
            ObjectRef thumbnailUrl = new ObjectRef();
            thumbnailUrl.element = "";
            IntRef maxWidth = new IntRef();
            maxWidth.element = 0;
            TransportUtilsKt.forEachJsonArray(jsonArray, new ThumbnailPicker(maxWidth, thumbnailUrl));
            // An empty URL means no thumbnail had a url together with a width above 0; the first
            // element's url is then used, which throws if the array is empty or that element has
            // no url.
            if (((CharSequence) thumbnailUrl.element).length() == 0) {
                noThumbnail = true;
            }
            if (noThumbnail) {
                String firstUrl = jsonArray.getJSONObject(0).getString("url");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firstUrl, "jsonArray.getJSONObject(0).getString(\"url\")");
                thumbnailUrl.element = firstUrl;
            }
            // Only the first run of title and of ownerText is read; a missing key or an empty runs
            // array throws out of parseVideo.
            String title = videoItem.getJSONObject("title").getJSONArray("runs").getJSONObject(0).getString("text");
            String owner = videoItem.getJSONObject("ownerText").getJSONArray("runs").getJSONObject(0).getString("text");
            // A missing lengthText leaves length empty, which toMs turns into 0.
            JSONObject lengthText = videoItem.optJSONObject("lengthText");
            String length = "";
            if (lengthText != null) {
                String simpleText = lengthText.optString("simpleText");
                if (simpleText != null) {
                    length = simpleText;
                }
            }
            SearchResults searchResults = this.$results;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(videoId, "videoId");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "title");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(owner, "owner");
            // Mask 96 makes the constructor use its defaults, so the item gets online true and
            // source null despite the false passed here.
            searchResults.add(new SearchItem(videoId, title, (String) thumbnailUrl.element, owner, YoutubeSearch.this.toMs(length), false, null, 96, null));
        }

        // Lets checked JSON exceptions pass through invoke unchanged.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public final SearchResults search(String query) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
        SearchResults searchResults = new SearchResults();
        // Checked before any network call; when false the empty list is returned.
        if (!AdRemoteConfig.instance.activeOnline) {
            return searchResults;
        }
        try {
            // Takes element 1 of the top-level array and only the first section of
            // sectionListRenderer; any missing key or index throws JSONException, caught below.
            JSONObject itemSection = new JSONArray(fetchResultsHtml(query)).getJSONObject(1).getJSONObject("response").getJSONObject("contents").getJSONObject("twoColumnSearchResultsRenderer").getJSONObject("primaryContents").getJSONObject("sectionListRenderer").getJSONArray("contents").getJSONObject(0).getJSONObject("itemSectionRenderer");
            JSONArray contentSearch = itemSection.getJSONArray("contents");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentSearch, "contentSearch");
            TransportUtilsKt.forEachJsonArray(contentSearch, new VideoParser(searchResults));
        } catch (Exception e) {
            StackTraceElement stackTraceElement = StackTraceUtils.getStackTrace2(e)[1];
        }
        return searchResults;
    }

    // Converts the colon-separated length text to milliseconds.
    private long toMs(String length) {
        try {
            // Splitting on colons and reversing puts seconds first, then minutes, hours and days;
            // parts past the fourth are ignored. For example 1:02:03 becomes 03, 02, 1, giving 3 +
            // 120 + 3600 = 3723 seconds.
            List parts = CollectionsKt.reversed(StringsKt.split(length, new String[]{":"}, false, 0));
            if (!(!parts.isEmpty())) {
                return -1L;
            }
            long seconds = 0;
            int index = 0;
            for (Object obj : parts) {
                int next = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                String part = (String) obj;
                if (index == 0) {
                    Integer value = StringsKt.toIntOrNull(part);
                    // A part that StringsKt.toIntOrNull returns null for adds 0 rather than failing.
                    seconds += value != null ? value.intValue() : 0;
                } else if (index == 1) {
                    Integer value = StringsKt.toIntOrNull(part);
                    seconds += (value != null ? value.intValue() : 0) * 60;
                } else if (index == 2) {
                    Integer value = StringsKt.toIntOrNull(part);
                    seconds += (value != null ? value.intValue() : 0) * 60 * 60;
                } else if (index == 3) {
                    Integer value = StringsKt.toIntOrNull(part);
                    // The products are computed as int before being added to the long, so a day
                    // count above 24855 overflows.
                    seconds += (value != null ? value.intValue() : 0) * 60 * 60 * 24;
                }
                index = next;
            }
            // Continuing the example, 3723 seconds becomes 3723000 ms.
            return seconds * 1000;
        } catch (Exception e) {
            String message = e.getMessage();
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            // -1 marks a length whose parsing raised an exception.
            return -1L;
        }
    }

    public final String fetchResultsHtml(String query) throws IOException {
        Map<String, String> headers = HeaderProvider.DEFAULT.headers();
        StringBuilder sb = new StringBuilder();
        // URLEncoder uses form encoding, so lo fi becomes lo+fi; pbj=1 and gl are fixed query
        // parameters, and the finished URL is passed through ConstantsHolder.host before
        // connecting.
        sb.append("https://www.youtube.com/results?search_query=" + URLEncoder.encode(query, "UTF-8") + "&pbj=1");
        sb.append("&gl=");
        sb.append(ConstantsHolder.countryCode);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sb.toString(), "url");
        Connection connect = Jsoup.connect(ConstantsHolder.host(sb.toString()));
        connect.headers(headers);
        // Needed because Jsoup's execute rejects responses whose content type is not HTML or XML,
        // and this body is parsed as JSON by search.
        connect.ignoreContentType(true);
        // execute throws on an HTTP error status, which search catches like any parse failure.
        return connect.execute().body();
    }
}
