/*
 * Bottom sheet of actions on one playlist: add to queue, move down, move up, remove and rename.
 * The playlist arrives as a parcelable argument, which onViewCreated reads into mPlaylist. Each
 * row's click handler fetches it through getPlaylist, passes it to the PlaylistOptionsListener
 * assigned by the caller, and then dismisses the sheet. Without that argument, the sheet shows a
 * toast and closes before any handler is attached.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evlavia.player.R;

import app.playlist.PlaylistInfo;
import app.ui.binding.SixPanelBinding;
import app.extensions.ToastDuration;
import app.extensions.ToastUtils;
import app.extensions.ViewUtils;

public final class PlaylistOptionsDialog extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Assigned by the caller; when it is null, tapping a row only closes the sheet.
     */
    public PlaylistOptionsListener listener;
    /**
     * Null until onViewCreated finds the arg_playlist_info argument.
     */
    public PlaylistInfo mPlaylist;
    public SixPanelBinding viewBinding;

    /**
     * Each method receives the playlist taken from the sheet's arguments.
     */
    public interface PlaylistOptionsListener {
        void onAddToQueue(PlaylistInfo playlistInfo);

        void onMoveDown(PlaylistInfo playlistInfo);

        void onMoveUp(PlaylistInfo playlistInfo);

        void onRemove(PlaylistInfo playlistInfo);

        void onRename(PlaylistInfo playlistInfo);
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Static accessor the row handlers use to read mPlaylist.
     */
    public static final PlaylistInfo getPlaylist(PlaylistOptionsDialog dialog) {
        return dialog.mPlaylist;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_option_playlist, container, false);
        int id = R.id.lnAddToQueue;
        // Six children are looked up in order, and all of them must exist before the binding is
        // built; the layout's root must be a LinearLayoutCompat.
        LinearLayoutCompat lnAddToQueue = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lnAddToQueue);
        if (lnAddToQueue != null) {
            id = R.id.lnMoveDown;
            LinearLayoutCompat lnMoveDown = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lnMoveDown);
            if (lnMoveDown != null) {
                id = R.id.lnMoveUp;
                LinearLayoutCompat lnMoveUp = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lnMoveUp);
                if (lnMoveUp != null) {
                    id = R.id.lnRemovePlaylist;
                    LinearLayoutCompat lnRemovePlaylist = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                            R.id.lnRemovePlaylist);
                    if (lnRemovePlaylist != null) {
                        id = R.id.lnRename;
                        LinearLayoutCompat lnRename = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                R.id.lnRename);
                        if (lnRename != null) {
                            id = R.id.tvRemove;
                            TextView tvRemove = (TextView) ViewBindings.findChildViewById(view, R.id.tvRemove);
                            if (tvRemove != null) {
                                LinearLayoutCompat root = (LinearLayoutCompat) view;
                                viewBinding = new SixPanelBinding(root, lnAddToQueue, lnMoveDown, lnMoveUp,
                                        lnRemovePlaylist, lnRename, tvRemove);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required child view that was not found
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BottomSheetBehavior<FrameLayout> behavior;
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // A dialog that is not a BottomSheetDialog, or has no behavior, is left in its default
        // state.
        BottomSheetDialog bottomDialog = !(dialog instanceof BottomSheetDialog) ? null : (BottomSheetDialog) dialog;
        if (bottomDialog != null && (behavior = bottomDialog.getBehavior()) != null) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        Bundle arguments = getArguments();
        // A missing arguments bundle and a missing key both lead to the null branch below.
        PlaylistInfo playlistInfo = arguments != null ? (PlaylistInfo) arguments.getParcelable("arg_playlist_info") : null;
        // Returning before the handlers are attached means no row can fire with a null playlist.
        // dismissAllowingStateLoss lets the close go ahead even if the host's state has already
        // been saved.
        if (playlistInfo == null) {
            ToastUtils.Companion.show(getContext(), R.string.playlist_not_found, ToastDuration.SHORT);
            dismissAllowingStateLoss();
            return;
        }
        // Stored before the handlers are attached, because each handler reads it through
        // getPlaylist when tapped.
        this.mPlaylist = playlistInfo;
        // itemFive gets rename, itemOne add to queue, itemThree move up, itemTwo move down and
        // itemFour remove.
        ViewUtils.setClickListener(viewBinding.itemFive, new RenameListener(this));
        ViewUtils.setClickListener(viewBinding.itemOne, new AddToQueueListener(this));
        ViewUtils.setClickListener(viewBinding.itemThree, new MoveUpListener(this));
        ViewUtils.setClickListener(viewBinding.itemTwo, new MoveDownListener(this));
        ViewUtils.setClickListener(viewBinding.itemFour, new RemovePlaylistListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
