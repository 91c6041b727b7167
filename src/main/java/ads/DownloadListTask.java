/*
 * The reward action for a list download, passed to showRewardAd by DownloadListLauncher. It adds
 * one to the stored download count, maps each song to a media transport, starts DownloadService
 * with the list, shows the start toast and runs the optional onConfirm callback. Unlike
 * DialogDownloadTask, it dismisses no dialog, catches no exception and calls no further ad.
 */
package ads;

import android.content.Context;
import android.content.Intent;

import com.evlavia.player.R;
import com.evlavia.player.basemodules.service.downloadmanager.service.DownloadService;
import com.evlavia.player.basemodules.sharepreference.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import app.util2.MappersKt;
import app.music.library.Song;

public final class DownloadListTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadListLauncher launcher;

    public DownloadListTask(DownloadListLauncher downloadListLauncher) {
        super(0);
        this.launcher = downloadListLauncher;
    }

    @Override
    public Object invoke() {
        PreferenceStore.Companion.getClass();
        PreferenceStore.INSTANCE.addDownloadCount(1);
        // The activity, songs and callback are all read from the RewardDialogShower two references
        // up.
        Context context = this.launcher.parent.adManager;
        List<Song> list = this.launcher.parent.mediaItems;
        // Capacity hint: the list's size when it is a collection, otherwise 10.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Song song : list) {
            arrayList.add(MappersKt.mapToMediaTransport(song));
        }
        ArrayList mediaInfos = new ArrayList(arrayList);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaInfos, "mediaInfos");
        // If the activity is null, the service start is skipped, but the toast call below still
        // uses it.
        if (context != null) {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("extra_action", 1);
            intent.putParcelableArrayListExtra("extra_media_info", mediaInfos);
            context.startService(intent);
        }
        this.launcher.parent.adManager.showToast(R.string.toast_start_download);
        kotlin.jvm.functions.Function0 function0 = this.launcher.parent.onConfirm;
        if (function0 != null) {
            function0.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
