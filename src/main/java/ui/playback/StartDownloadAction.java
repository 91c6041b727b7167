/*
 * Runs after the reward ad from RequestRewardAction and downloads the song held by
 * ShowWatchAdDialogAction, reached through owner.owner. It builds a one-item MediaInfoTransport
 * list and starts DownloadService with action 1, as DownloadAfterDismissAction does. It then shows
 * the start-download toast, without the extra DisplayUtils dialog.
 */
package ui.playback;

import android.content.Context;
import android.content.Intent;

import com.evlavia.player.basemodules.service.downloadmanager.service.DownloadService;

import download.MediaInfoTransport;
import app.util2.MappersKt;
import app.extensions.ToastDuration;
import app.extensions.ToastUtils;

import java.util.ArrayList;

public final class StartDownloadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RequestRewardAction owner;

    public StartDownloadAction(RequestRewardAction owner) {
        super(0);
        this.owner = owner;
    }

    public Object invoke() {
        // requireActivity throws if the fragment is detached by the time the ad finishes, so the
        // fragment must still be attached when this runs.
        Context activity = this.owner.owner.fragment.requireActivity();
        ArrayList<MediaInfoTransport> mediaInfos = kotlin.collections.CollectionsKt.arrayListOf(new MediaInfoTransport[]{MappersKt.mapToMediaTransport(this.owner.owner.song)});
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaInfos, "mediaInfos");
        Context context = activity;
        if (context != null) {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("extra_action", 1);
            intent.putParcelableArrayListExtra("extra_media_info", mediaInfos);
            context.startService(intent);
        }
        BasePlayerFragment fragment = this.owner.owner.fragment;
        ToastUtils.INSTANCE.showToast(fragment.getContext(), com.evlavia.player.R.string.toast_start_download, ToastDuration.SHORT);
        return kotlin.Unit.INSTANCE;
    }
}
