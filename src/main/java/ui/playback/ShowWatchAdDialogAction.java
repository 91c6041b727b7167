/*
 * Function0 that replaces the progress dialog with a SimpleDialog offering to watch a reward ad.
 * The dialog is given RequestRewardAction, which shows the ad and then downloads the song held
 * here. All strings come from the fragment's resources, so the fragment must be attached when this
 * runs.
 */
package ui.playback;

import android.content.Context;

import com.evlavia.player.R;

import ads.AdActivity;

import app.music.library.Song;
import app.ui.ProgressDialog;
import app.ui.SimpleDialog;

public final class ShowWatchAdDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AdActivity activity;
    public final BasePlayerFragment fragment;
    public final ProgressDialog dialog;
    public final Song song;

    public ShowWatchAdDialogAction(AdActivity activity, BasePlayerFragment fragment, ProgressDialog dialog, Song song) {
        super(0);
        this.activity = activity;
        this.fragment = fragment;
        this.dialog = dialog;
        this.song = song;
    }

    public final kotlin.Unit invoke() {
        this.dialog.dismiss();
        Context context = this.fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The local dialog shadows the ProgressDialog field, which has already been dismissed
        // above.
        SimpleDialog dialog = new SimpleDialog(context, false, 2, null);
        RequestRewardAction requestRewardAction = new RequestRewardAction(this);
        String title = fragment.getResources().getString(R.string.title_dialog_common_notification);
        // Joins two strings with a question mark and a blank line; for example, A and B become
        // "A?\n\nB".
        String body = fragment.getString(R.string.body_dialog_reward2)
            + "?\n" + "\n" + fragment.getString(R.string.body_dialog_reward3);
        String confirm = fragment.getString(R.string.common_watch_now);
        String cancel = fragment.getResources().getString(R.string.common_cancel);
        // Passes the dialog, RequestRewardAction, null, title, body, the cancel label, the confirm
        // label and 2.
        SimpleDialog.configure$default(dialog, requestRewardAction, null, title, body, cancel, confirm, 2);
        return kotlin.Unit.INSTANCE;
    }
}
