/*
 * The reward action for a single-song download. It adds one to the stored download count, wraps
 * the song from DownloadSingleParams as a one-element list of media transports, starts
 * DownloadService with that list and shows the start toast. Unlike the list version, no confirm
 * callback runs.
 */
package ads;

import android.content.Context;
import android.content.Intent;

import com.evlavia.player.R;
import com.evlavia.player.basemodules.service.downloadmanager.service.DownloadService;
import com.evlavia.player.basemodules.sharepreference.PreferenceStore;

import java.util.ArrayList;

import download.MediaInfoTransport;
import app.util2.MappersKt;

public final class DownloadSingleTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadSingleLauncher launcher;

    public DownloadSingleTask(DownloadSingleLauncher downloadSingleLauncher) {
        super(0);
        this.launcher = downloadSingleLauncher;
    }

    @Override
    public Object invoke() {
        PreferenceStore.Companion.getClass();
        PreferenceStore.INSTANCE.addDownloadCount(1);
        Context context = this.launcher.parent.activity;
        // The intent extra carries a list even for one song, so the single transport is wrapped in
        // an ArrayList.
        ArrayList mediaInfos = kotlin.collections.CollectionsKt.arrayListOf(new MediaInfoTransport[]{MappersKt.mapToMediaTransport(this.launcher.parent.song)});
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaInfos, "mediaInfos");
        // If the activity is null, the service start is skipped.
        if (context != null) {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("extra_action", 1);
            intent.putParcelableArrayListExtra("extra_media_info", mediaInfos);
            context.startService(intent);
        }
        this.launcher.parent.activity.showToast(R.string.toast_start_download);
        return kotlin.Unit.INSTANCE;
    }
}
