/*
 * Shows download rows in a RecyclerView. onCreateViewHolder inflates the row layout and wraps its
 * seven child views in a ProgressItemBinding. DownloadViewHolder.bind then fills them from one
 * DownloadItem taken from the BaseAdapter's items list. While the item is downloading, bind draws
 * a speed line and a pause icon; otherwise it draws a status label and a download icon, and
 * failure states get the error colour. The two row icons act on nothing themselves: they pass the
 * bound item to the shared downloadActionListener, which the hosting screen sets and which may be
 * null.
 */
package app.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.topresult.ViewDimens;
import base.BaseAdapter;
import base.BaseViewHolder;
import app.ui.binding.ProgressItemBinding;
import app.extensions.DisplayUtils;
import app.extensions.ViewUtils;
import app.util2.FormatUtilsKt;

import com.evlavia.player.R;

import download.DownloadItem;
import downloadmanager.PlaybackStatus;

import image.ImageLoader;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadAdapter extends BaseAdapter<DownloadItem> {
    /**
     * Read when a tap happens, not at bind time, so a listener assigned after rows are bound still
     * gets clicks. While it is null, taps on the row icons are ignored.
     */
    public DownloadActionListener downloadActionListener;

    public DownloadAdapter() {
        new ArrayList<>();
    }

    @Override
    public long getItemId(int position) {
        // The row id is the DownloadItem's own id; a null entry in items maps to -1.
        DownloadItem item = this.items.get(position);
        return item != null ? item.id : -1L;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. The root must be a
        // LinearLayoutCompat, as the cast further down requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_downloading, parent, false);
        // missingId is moved forward before each lookup, so when a lookup returns null the
        // exception below names exactly that view. For example, a layout without tvProgress fails
        // with the resource name of tvProgress.
        int missingId = R.id.ivPauseOrResume;
        AppCompatImageView pauseOrResumeView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPauseOrResume);
        if (pauseOrResumeView != null) {
            missingId = R.id.ivRemove;
            AppCompatImageView removeView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivRemove);
            if (removeView != null) {
                missingId = R.id.ivThumbnail;
                AppCompatImageView thumbnailView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
                if (thumbnailView != null) {
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.tvFileName;
                        TextView fileNameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvFileName);
                        if (fileNameView != null) {
                            missingId = R.id.tvProgress;
                            TextView progressView = (TextView) ViewBindings.findChildViewById(view, R.id.tvProgress);
                            if (progressView != null) {
                                missingId = R.id.tvStatusOrSpeed;
                                TextView statusView = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatusOrSpeed);
                                if (statusView != null) {
                                    // Throws ClassCastException if the layout root is any other
                                    // view type.
                                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                                    ProgressItemBinding binding = new ProgressItemBinding(root, pauseOrResumeView,
                                            removeView, thumbnailView, progressBar, fileNameView, progressView, statusView);
                                    // The holder keeps the binding so bind can reach each child
                                    // directly, without repeating these lookups.
                                    return new DownloadViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; the message carries the full
        // resource name of that id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * One holder is rebound many times as rows are recycled. Every view bind touches is therefore
     * set again on each call, in both branches, so nothing from the previous item stays visible.
     */
    public final class DownloadViewHolder extends BaseViewHolder {
        public ProgressItemBinding binding;

        public DownloadViewHolder(ProgressItemBinding viewBinding) {
            // The binding's root becomes itemView, so itemView and the binding refer to the same
            // row.
            super(viewBinding.root);
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            Intrinsics.checkNotNullExpressionValue(viewBinding.root, "viewBinding.root");
            this.binding = viewBinding;
        }

        @Override
        public void bind(int position, Object data) {
            // data must be a DownloadItem; the cast throws ClassCastException otherwise, and a
            // null item fails the check below.
            final DownloadItem downloadItem = (DownloadItem) data;
            Intrinsics.checkNotNullParameter(downloadItem, "data");
            ProgressItemBinding itemBinding = this.binding;
            AppCompatImageView thumbnail = itemBinding.ivThumbnail;
            ImageLoader instance = ImageLoader.INSTANCE;
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Context context = itemView.getContext();
            String imageUrl = downloadItem.thumbnail;
            AppCompatImageView thumbnailView = itemBinding.ivThumbnail;
            Intrinsics.checkNotNullExpressionValue(thumbnailView, "ivThumbnail");
            Integer placeholder = R.drawable.icon_thumb_default;
            // Thumbnail width and height both come from the same 50-unit dimension, resolved by
            // ViewDimens against the row's context.
            int size = (int) ViewDimens.getDimenPx(this.itemView, "itemView", "itemView.context", 50.0F);
            ImageLoader.loadImage(instance, context, null, thumbnailView, imageUrl,
                    (int) ViewDimens.getDimenPx(this.itemView, "itemView", "itemView.context", 50.0F),
                    size, R.drawable.icon_thumb_default, false, false, false, null, null, false, placeholder, 8066);

            TextView titleText1 = this.binding.tvFileName;
            Intrinsics.checkNotNullExpressionValue(titleText1, "viewBinding.tvFileName");
            titleText1.setText(downloadItem.fileName);
            // totalBytes is preferred. contentLength is the fallback when totalBytes is zero or
            // negative, and if both are at most zero the size is treated as unknown.
            long total = downloadItem.totalBytes;
            if (total <= 0L) {
                total = downloadItem.contentLength;
            }

            // Unknown size: a running download gets an indeterminate bar set to 10, and anything
            // else gets a determinate empty bar.
            if (total <= 0L) {
                ProgressBar progressBar = this.binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "viewBinding.progressBar");
                progressBar.setIndeterminate(downloadItem.isDownloading());
                if (downloadItem.isDownloading()) {
                    ProgressBar progressBar1 = this.binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar1, "viewBinding.progressBar");
                    progressBar1.setProgress(10);
                } else {
                    progressBar.setProgress(0);
                }
            } else {
                ProgressBar total1 = this.binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(total1, "viewBinding.progressBar");
                total1.setIndeterminate(false);
                ProgressBar total2 = this.binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(total2, "viewBinding.progressBar");
                // The percentage is computed in double and truncated. For example, 250 of 1000
                // bytes gives 25 and 999 of 1000 gives 99. total is positive in this branch, so
                // the division is never by zero.
                total2.setProgress((int) ((double) downloadItem.downloadedBytes / total * 100));
            }

            TextView subtitle = this.binding.tvProgress;
            Intrinsics.checkNotNullExpressionValue(subtitle, "viewBinding.tvProgress");
            // This is the resolved total, so it may be the contentLength fallback, or still zero
            // or negative when the size is unknown.
            subtitle.setText(FormatUtilsKt.formatProgress(downloadItem.downloadedBytes, total));
            AppCompatImageView iconOne = this.binding.ivPauseOrResume;
            Intrinsics.checkNotNullExpressionValue(iconOne, "viewBinding.ivPauseOrResume");
            // pauses a running download, resumes any other
            ViewUtils.setClickListener(iconOne, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // isDownloading is checked at tap time on the item captured by this bind call,
                    // so the same icon pauses or resumes depending on the item's state at that
                    // moment.
                    if (downloadItem.isDownloading()) {
                        DownloadActionListener listener = DownloadAdapter.this.downloadActionListener;
                        if (listener != null) {
                            listener.onPause(downloadItem);
                        }
                    } else {
                        DownloadActionListener listener = DownloadAdapter.this.downloadActionListener;
                        if (listener != null) {
                            listener.onResume(downloadItem);
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
            // speed is multiplied by 1000 before formatting, and "/s" is appended. For example, a
            // speed of 3 reaches formatSize as 3000.
            if (downloadItem.isDownloading()) {
                this.binding.ivPauseOrResume.setImageResource(R.drawable.icon_pause_download);
                TextView statusText = this.binding.tvStatusOrSpeed;
                Intrinsics.checkNotNullExpressionValue(statusText, "viewBinding.tvStatusOrSpeed");
                statusText.setText(FormatUtilsKt.formatSize(downloadItem.speed * 1000) + "/s");
            } else {
                // Outside a running download, the speed line is replaced by a status string
                // resource, and the icon changes to the download drawable that the same click
                // turns into a resume.
                TextView statusText = this.binding.tvStatusOrSpeed;
                Intrinsics.checkNotNullExpressionValue(statusText, "viewBinding.tvStatusOrSpeed");
                View itemView1 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView1, "itemView");
                Context context1 = itemView1.getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "itemView.context");
                Intrinsics.checkNotNullParameter(context1, "context");
                // A null status makes the switch throw NullPointerException. A constant not listed
                // here falls to default and throws NoWhenBranchMatchedException, so every new
                // PlaybackStatus value needs its own case.
                PlaybackStatus status = downloadItem.status;
                String statusLabel;
                switch (status) {
                    case PENDING:
                        statusLabel = context1.getString(R.string.download_status_pending);
                        Intrinsics.checkNotNullExpressionValue(statusLabel, "context.getString(R.stri\u2026.download_status_pending)");
                        break;
                    case DOWNLOADING:
                        statusLabel = context1.getString(R.string.download_status_downloading);
                        Intrinsics.checkNotNullExpressionValue(statusLabel, "context.getString(R.stri\u2026nload_status_downloading)");
                        break;
                    case PAUSE:
                        statusLabel = context1.getString(R.string.download_status_pause);
                        Intrinsics.checkNotNullExpressionValue(statusLabel, "context.getString(R.string.download_status_pause)");
                        break;
                    case COMPLETED:
                        statusLabel = context1.getString(R.string.download_status_completed);
                        Intrinsics.checkNotNullExpressionValue(statusLabel, "context.getString(R.stri\u2026ownload_status_completed)");
                        break;
                    case FAIL_EXPIRED:
                        statusLabel = context1.getString(R.string.download_status_expired);
                        Intrinsics.checkNotNullExpressionValue(statusLabel, "context.getString(R.stri\u2026.download_status_expired)");
                        break;
                    case FAIL_NETWORK:
                        statusLabel = context1.getString(R.string.download_status_network);
                        Intrinsics.checkNotNullExpressionValue(statusLabel, "context.getString(R.stri\u2026.download_status_network)");
                        break;
                    case FAIL:
                        statusLabel = context1.getString(R.string.download_status_fail);
                        Intrinsics.checkNotNullExpressionValue(statusLabel, "context.getString(R.string.download_status_fail)");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                statusText.setText(statusLabel);
                this.binding.ivPauseOrResume.setImageResource(R.drawable.ic_download);
            }

            // Colour is chosen apart from the text, so the three failure statuses always use the
            // error colour. Every other status uses the theme's text_second_color attribute.
            PlaybackStatus status = downloadItem.status;
            switch (status) {
                case FAIL:
                case FAIL_EXPIRED:
                case FAIL_NETWORK: {
                    TextView statusText = this.binding.tvStatusOrSpeed;
                    View itemView1 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView1, "itemView");
                    statusText.setTextColor(ContextCompat.getColor(itemView1.getContext(), R.color.text_error_color));
                    break;
                }
                default: {
                    TextView statusText = this.binding.tvStatusOrSpeed;
                    View itemView1 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView1, "itemView");
                    Context context1 = itemView1.getContext();
                    Intrinsics.checkNotNullExpressionValue(context1, "itemView.context");
                    statusText.setTextColor(DisplayUtils.resolveAttrColor(context1, R.attr.text_second_color, null, false, 6));
                    break;
                }
            }

            AppCompatImageView iconTwo = this.binding.ivRemove;
            Intrinsics.checkNotNullExpressionValue(iconTwo, "viewBinding.ivRemove");
            // Remove only reports the item to the listener; the adapter's items are left unchanged
            // here.
            ViewUtils.setClickListener(iconTwo, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    DownloadActionListener listener = DownloadAdapter.this.downloadActionListener;
                    if (listener != null) {
                        listener.onDelete(downloadItem);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Row callbacks: the first icon sends onPause or onResume depending on isDownloading at tap
     * time, and the remove icon sends onDelete.
     */
    public interface DownloadActionListener {
        void onPause(DownloadItem data);

        void onDelete(DownloadItem data);

        void onResume(DownloadItem data);
    }
}
