/*
 * Shows a cancelable dialog with a song's artwork and two actions, add to playlist and play. The
 * constructor inflates the layout, checks that its required views exist and attaches their click
 * handlers. showSong then loads the artwork, stores the listener and opens the dialog. Each click
 * passes to the stored listener, if there is one, and then dismisses the dialog, so a click
 * reaches a listener only after showSong has set it.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evlavia.player.R;

import app.music.library.Song;
import app.ui.binding.ImageHeaderBinding;
import image.ImageLoader;
import artwork.ArtworkSource;
import android.text.TextUtils;

public final class PlayerDialog extends AlertDialog {
    public final ImageHeaderBinding binding;
    /**
     * Receiver of the two button actions. It is replaced on every showSong call and may stay null,
     * in which case a click only dismisses.
     */
    public PlayerActionListener listener;

    public interface PlayerActionListener {
        void onAddPlaylist();

        void onPlay();
    }

    public PlayerDialog(Context context) {
        super(context);
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.dialog_player, null, false);
        // Holds the ID of the view being looked up, so the exception after the nested checks names
        // the first missing view; for example, if ivBg is found but lnAddPlaylist is not, i holds
        // lnAddPlaylist's ID.
        int i = R.id.ivBg;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivBg);
        if (appCompatImageView != null) {
            i = R.id.lnAddPlaylist;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(viewInflate, R.id.lnAddPlaylist);
            if (linearLayoutCompat != null) {
                i = R.id.lnPlay;
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(viewInflate, R.id.lnPlay);
                if (linearLayoutCompat2 != null) {
                    // The root is cast to ConstraintLayout, so the layout's root element must be
                    // one or this throws ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                    this.binding = new ImageHeaderBinding(constraintLayout, appCompatImageView, linearLayoutCompat, linearLayoutCompat2);
                    setView(constraintLayout);
                    setCancelable(true);
                    Window window = getWindow();
                    if (window != null) {
                        // Colour value 0 is fully transparent, so only the inflated layout's own
                        // background is drawn.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    linearLayoutCompat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            PlayerDialog.onAddPlaylistClicked(PlayerDialog.this, view);
                        }
                    });
                    linearLayoutCompat2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            PlayerDialog.onPlayClicked(PlayerDialog.this, view);
                        }
                    });
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showSong(Song song, PlayerActionListener listener) {
        // Without a thumbnail URL the artwork is loaded from the song itself
        if (TextUtils.isEmpty(song.getThumbnailUrl())) {
            ImageLoader.loadImageModel$default(ImageLoader.instance, getContext(), null, this.binding.iconView, new ArtworkSource(song.getPath()), 0, 0, R.drawable.icon_thumb_default, false, false, R.drawable.icon_thumb_default, 434);
        } else {
            // Otherwise the image comes from the thumbnail URL. Both branches pass the default
            // thumbnail drawable to the loader.
            ImageLoader.loadImage$default(ImageLoader.instance, getContext(), null, this.binding.iconView, song.getThumbnailUrl(), 0, 0, R.drawable.icon_thumb_default, false, false, false, null, null, false, R.drawable.icon_thumb_default, 8114);
        }
        // Set before the dialog is shown, so a click can only reach the listener passed in the
        // latest call.
        this.listener = listener;
        // Calling again while the dialog is open only swaps the artwork and listener; it does not
        // show the dialog a second time.
        if (isShowing()) {
            return;
        }
        show();
    }

    /**
     * The listener runs before dismiss, so it sees the dialog still showing; with a null listener
     * the click still dismisses.
     */
    private static void onAddPlaylistClicked(PlayerDialog playerDialog, View view) {
        PlayerActionListener playerActionListener = playerDialog.listener;
        if (playerActionListener != null) {
            playerActionListener.onAddPlaylist();
        }
        playerDialog.dismiss();
    }

    private static void onPlayClicked(PlayerDialog playerDialog, View view) {
        PlayerActionListener playerActionListener = playerDialog.listener;
        if (playerActionListener != null) {
            playerActionListener.onPlay();
        }
        playerDialog.dismiss();
    }
}
