/*
 * Replaces a progress dialog with a confirmation dialog offering a reward ad before a list
 * download. It dismisses the progress dialog, builds the title, body, confirm and cancel texts
 * from resources, and configures a SimpleDialog with a DownloadListLauncher wrapping this object.
 * That launcher later reads the activity, songs and onConfirm from these fields. An
 * IllegalArgumentException from any step is caught, and Unit is still returned.
 */
package ads;

import com.evlavia.player.R;

import java.util.List;

import app.ui.ProgressDialog;
import app.ui.SimpleDialog;
import app.music.library.Song;

public final class RewardDialogShower extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AdActivity adManager;
    public final ProgressDialog dialog;
    public final List<Song> mediaItems;
    public final kotlin.jvm.functions.Function0 onConfirm;

    public RewardDialogShower(AdActivity adActivity, ProgressDialog progressDialog, List<Song> list, kotlin.jvm.functions.Function0 function0) {
        super(0);
        this.adManager = adActivity;
        this.dialog = progressDialog;
        this.mediaItems = list;
        this.onConfirm = function0;
    }

    @Override
    public Object invoke() {
        try {
            // Unlike DialogDownloadTask, an IllegalArgumentException from this dismiss skips
            // building the whole dialog.
            this.dialog.dismiss();
            SimpleDialog simpleDialog = new SimpleDialog(this.adManager, false, 2, null);
            DownloadListLauncher tempAction = new DownloadListLauncher(this);
            String titleString = this.adManager.getResources().getString(R.string.title_dialog_common_notification);
            StringBuilder sb = new StringBuilder();
            sb.append(this.adManager.getString(R.string.body_dialog_reward2));
            // The body is the reward2 text, a question mark, a blank line, then the reward3 text.
            sb.append("?\n\n").append(this.adManager.getString(R.string.body_dialog_reward3));
            String bodyString = sb.toString();
            String confirmString = this.adManager.getString(R.string.common_watch_now);
            String cancelString = this.adManager.getResources().getString(R.string.common_cancel);
            SimpleDialog.configure$default(simpleDialog, tempAction, null, titleString, bodyString, cancelString, confirmString, 2);
        } catch (IllegalArgumentException e) {
            String message = e.getMessage();
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            StackTraceElement element = stackTrace[1];
        }
        return kotlin.Unit.INSTANCE;
    }
}
