/*
 * Carries out a confirmed download of a list of songs. It dismisses the progress dialog, adds one
 * to the stored download count, converts each song to a media transport and starts DownloadService
 * with that list. It then shows a start toast, runs the optional onConfirm callback and finally
 * calls DisplayUtils.showAd. An IllegalArgumentException from these steps is swallowed, and Unit
 * is still returned.
 */
package ads;

import android.content.Context;
import android.content.Intent;

import com.evlavia.player.R;
import com.evlavia.player.basemodules.service.downloadmanager.service.DownloadService;
import com.evlavia.player.basemodules.sharepreference.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import app.ui.ProgressDialog;
import app.util2.MappersKt;
import app.music.library.Song;
import app.extensions.DisplayUtils;

/**
 * Everything invoke needs is captured at construction; mediaItems is iterated, so it has to be
 * non-null.
 */
public final class DialogDownloadTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AdActivity adManager;
    public final ProgressDialog dialog;
    public final List<Song> mediaItems;
    public final kotlin.jvm.functions.Function0 onConfirm;

    public DialogDownloadTask(AdActivity adActivity, ProgressDialog progressDialog, List<Song> list, kotlin.jvm.functions.Function0 function0) {
        super(0);
        this.adManager = adActivity;
        this.dialog = progressDialog;
        this.mediaItems = list;
        this.onConfirm = function0;
    }

    @Override
    public Object invoke() {
        try {
            // Dismissed before any other step. If it throws IllegalArgumentException, the
            // remaining steps still run.
            try {
                this.dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
            PreferenceStore.Companion.getClass();
            PreferenceStore.INSTANCE.addDownloadCount(1);
            Context context = this.adManager;
            List<Song> list = this.mediaItems;
            // Capacity hint: the list's size when it is a collection, otherwise 10.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Song song : list) {
                arrayList.add(MappersKt.mapToMediaTransport(song));
            }
            // Song order is kept, so the service receives the transports in list order.
            ArrayList mediaInfos = new ArrayList(arrayList);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaInfos, "mediaInfos");
            // The context is the activity itself; if it is null, the service is not started.
            if (context != null) {
                Intent intent = new Intent(context, DownloadService.class);
                intent.putExtra("extra_action", 1);
                intent.putParcelableArrayListExtra("extra_media_info", mediaInfos);
                context.startService(intent);
            }
            this.adManager.showToast(R.string.toast_start_download);
            // onConfirm is optional, and a null value skips it.
            kotlin.jvm.functions.Function0 function0 = this.onConfirm;
            if (function0 != null) {
                function0.invoke();
            }
            // default-argument call: mask 7 leaves the last three arguments at their defaults
            DisplayUtils.showAd(this.adManager, false, null, null, 7);
        } catch (IllegalArgumentException e) {
            // Reached on an IllegalArgumentException from any step after the dismiss. Later steps, including
            // the ad, are skipped, and invoke still returns normally.
            String message = e.getMessage();
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            StackTraceElement element = stackTrace[1];
        }
        return kotlin.Unit.INSTANCE;
    }
}
