/*
 * Function0 that closes a progress dialog and starts the download of one song. It maps the Song to
 * a MediaInfoTransport in a one-item list and starts DownloadService with action 1 and the list as
 * parcelable extras. It then calls DisplayUtils.showDialog and shows the start-download toast.
 */
package ui.playback;

import android.content.Context;
import android.content.Intent;

import com.evlavia.player.basemodules.service.downloadmanager.service.DownloadService;

import download.MediaInfoTransport;
import app.util2.MappersKt;
import app.music.library.Song;
import app.ui.ProgressDialog;
import app.extensions.DisplayUtils;
import app.extensions.ToastDuration;
import app.extensions.ToastUtils;

import java.util.ArrayList;

public final class DownloadAfterDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BasePlayerFragment fragment;
    public final ProgressDialog dialog;
    public final Song song;

    public DownloadAfterDismissAction(BasePlayerFragment fragment, ProgressDialog dialog, Song song) {
        super(0);
        this.fragment = fragment;
        this.dialog = dialog;
        this.song = song;
    }

    public Object invoke() {
        this.dialog.dismiss();
        Context activity = this.fragment.requireActivity();
        ArrayList<MediaInfoTransport> mediaInfos = kotlin.collections.CollectionsKt.arrayListOf(new MediaInfoTransport[]{MappersKt.mapToMediaTransport(this.song)});
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaInfos, "mediaInfos");
        Context context = activity;
        // requireActivity throws when the fragment is detached, so the context here is non-null
        // and the service always starts once this point is reached.
        if (context != null) {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("extra_action", 1);
            intent.putParcelableArrayListExtra("extra_media_info", mediaInfos);
            context.startService(intent);
        }

        DisplayUtils.showDialog(fragment.requireActivity(), false, null, null, 7);
        ToastUtils.INSTANCE.showToast(fragment.getContext(), com.evlavia.player.R.string.toast_start_download, ToastDuration.SHORT);
        return kotlin.Unit.INSTANCE;
    }
}
