/*
 * Holds one shared Glide option set that shows a default thumbnail when the requested model is
 * null and caches only the source data on disk.
 */
package app.common;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evlavia.player.R;

public final class ThumbnailOptions {
    public static final RequestOptions options = new RequestOptions()
            .fallback(R.drawable.icon_thumb_default)
            .diskCacheStrategy(DiskCacheStrategy.DATA);
}
