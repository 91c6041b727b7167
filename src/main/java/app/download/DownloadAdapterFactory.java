/*
 * A no-argument function that builds a fresh, empty DownloadAdapter on each call; the fragment
 * hands its shared INSTANCE to a lazy holder.
 */
package app.download;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadAdapterFactory extends Lambda implements Function0 {
    public static final DownloadAdapterFactory INSTANCE = new DownloadAdapterFactory();

    @Override
    public Object invoke() {
        return new DownloadAdapter();
    }

    public DownloadAdapterFactory() {
        super(0);
    }
}
