/*
 * Gathers the views of an options sheet into final public fields: a rounded thumbnail, ten
 * clickable LinearLayoutCompat rows, three text views and a bar view. The constructor stores every
 * argument unchanged, and getRoot returns the outer LinearLayoutCompat. The object only relays
 * references and adds no behaviour of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The views of the song options sheet (dialog_option_song), in the order of their ids.
 */
public final class CoverDetailBinding implements ViewBinding {
  /**
   * Outer container of the sheet and the view that getRoot returns. It has the same type as the
   * ten row fields below.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final LinearLayoutCompat lnAddNextPlay;

  @NonNull
  public final LinearLayoutCompat lnAddToPlayingList;

  @NonNull
  public final LinearLayoutCompat lnAddToPlaylist;

  @NonNull
  public final LinearLayoutCompat lnDeleteFile;

  @NonNull
  public final LinearLayoutCompat lnDownload;

  @NonNull
  public final LinearLayoutCompat lnEqualizer;

  @NonNull
  public final LinearLayoutCompat lnOptionNowPlaying;

  @NonNull
  public final LinearLayoutCompat lnRemoveFromPlaylist;

  @NonNull
  public final LinearLayoutCompat lnShare;

  @NonNull
  public final LinearLayoutCompat lnTimer;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBar;

  /**
   * All sixteen arguments are kept. rootView and the ten row layouts share one type, and the three
   * text views share another. An argument moved within either run still compiles but wires a click
   * or a label to the wrong view, so keep the order in which the fields are declared.
   */
  public CoverDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView ivThumbnail,
      @NonNull LinearLayoutCompat lnAddNextPlay,
      @NonNull LinearLayoutCompat lnAddToPlayingList,
      @NonNull LinearLayoutCompat lnAddToPlaylist,
      @NonNull LinearLayoutCompat lnDeleteFile,
      @NonNull LinearLayoutCompat lnDownload,
      @NonNull LinearLayoutCompat lnEqualizer,
      @NonNull LinearLayoutCompat lnOptionNowPlaying,
      @NonNull LinearLayoutCompat lnRemoveFromPlaylist,
      @NonNull LinearLayoutCompat lnShare,
      @NonNull LinearLayoutCompat lnTimer,
      @NonNull TextView tvRemove,
      @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle,
      @NonNull View viewBar) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.lnAddNextPlay = lnAddNextPlay;
    this.lnAddToPlayingList = lnAddToPlayingList;
    this.lnAddToPlaylist = lnAddToPlaylist;
    this.lnDeleteFile = lnDeleteFile;
    this.lnDownload = lnDownload;
    this.lnEqualizer = lnEqualizer;
    this.lnOptionNowPlaying = lnOptionNowPlaying;
    this.lnRemoveFromPlaylist = lnRemoveFromPlaylist;
    this.lnShare = lnShare;
    this.lnTimer = lnTimer;
    this.tvRemove = tvRemove;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
