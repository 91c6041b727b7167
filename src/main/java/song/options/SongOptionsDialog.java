/*
 * Shows a bottom sheet of actions for one song and routes each tapped action to a host-supplied
 * OptionsListener. A caller builds it with newInstance, which stores the song and an origin string
 * in the fragment arguments. onCreateView inflates the layout into a CoverDetailBinding.
 * onViewCreated reads the arguments back, fills in title, artist and cover, chooses the optional
 * rows from the origin and the song's path, and attaches one click callback per row. Each callback
 * reads the public listener field only when tapped. mSong and mViewBinding stay null until those
 * lifecycle methods set them.
 */
package song.options;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.music.library.Song;
import app.ui.binding.CoverDetailBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evlavia.player.R;

import kotlin.jvm.internal.Intrinsics;

import image.ImageLoader;

import java.io.File;

import app.extensions.DisplayUtils;
import app.extensions.ViewUtils;

import artwork.ArtworkSource;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SongOptionsDialog extends BottomSheetDialogFragment {
  /**
   * Shared factory holder, built through the marker constructor with a null marker.
   */
  public static final Companion Companion = new Companion(null);

  // The companion's factory as a static call, the form the Kotlin callers use.
  public static SongOptionsDialog newInstance(Song song, String from) {
    // Delegates to the companion, so both entry points build identical arguments.
    return Companion.newInstance(song, from);
  }
  /**
   * Set by onCreateView; onViewCreated throws UninitializedPropertyAccessException at its first
   * read if it is still null.
   */
  public CoverDetailBinding mViewBinding;
  /**
   * Set only in onViewCreated from the arguments, and left null when they carry no song; getMSong
   * throws in that case.
   */
  public Song mSong;
  /**
   * Assigned by the host; each row callback checks it for null at tap time and skips the host call
   * when it is null.
   */
  public OptionsListener listener;
  /**
   * Origin tag that picks the optional rows; this default matches none of the cases in
   * onViewCreated, so it leaves only the common rows showing.
   */
  public String from = "FROM_DEVICE_LIST";

  /**
   * Static accessor used by the row callbacks in this package; it returns the song or throws
   * UninitializedPropertyAccessException naming mSong, so a tap before onViewCreated stored a song
   * fails instead of passing null on.
   */
  public static final Song getMSong(SongOptionsDialog dialog) {
    Song song = dialog.mSong;
    if (song == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mSong");
      throw null;
    }
    return song;
  }

  /**
   * Host callbacks, one per row: seven receive the dialog's song, while equalizer and sleepTimer
   * take no argument.
   */
  public interface OptionsListener {
    void addToPlaylist(Song mCurSong);

    void share(Song curSong);

    void addToPlayingList(Song mCurSong);

    void equalizer();

    void removeFromPlaylist(Song mCurSong);

    void addNext(Song mCurSong);

    void delete(Song mCurSong);

    void download(Song mCurSong);

    void sleepTimer();
  }

  public static final class Companion {
    public Companion() {
    }

    /**
     * Marker-only overload used to build the static Companion field; the marker is ignored.
     */
    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * Rejects a null song at once but accepts a null from; Bundle.getString with a default returns
     * that default for a null value, so onViewCreated then treats the origin as FROM_DEVICE_LIST.
     */
    public final SongOptionsDialog newInstance(Song song, String from) {
      Intrinsics.checkNotNullParameter(song, "song");
      SongOptionsDialog fragment = new SongOptionsDialog();
      Bundle bundle = new Bundle();
      // These two keys must match the ones onViewCreated reads; with a mismatched song key the
      // song would read as null and the dialog would dismiss itself.
      bundle.putParcelable("arg_media_info", song);
      bundle.putString("ARG_FROM", from);
      fragment.setArguments(bundle);
      return fragment;
    }
  }

  /**
   * Builds the binding by hand: each required child is looked up in a fixed order, and the first
   * missing one ends the nested checks and falls through to the exception at the end.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment machinery adds the returned view itself.
    View inflate = inflater.inflate(R.layout.dialog_option_song, container, false);
    // i is set just before each lookup, so the error names the view that was missing; for example,
    // if lnShare is absent, the checks stop with i equal to R.id.lnShare and the message carries
    // that id's resource name.
    int i = R.id.ivThumbnail;
    RoundedImageView ivThumbnail = (RoundedImageView) ViewBindings.findChildViewById(inflate, R.id.ivThumbnail);
    if (ivThumbnail != null) {
      i = R.id.lnAddNextPlay;
      LinearLayoutCompat lnAddNextPlay = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.lnAddNextPlay);
      if (lnAddNextPlay != null) {
        i = R.id.lnAddToPlayingList;
        LinearLayoutCompat lnAddToPlayingList = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.lnAddToPlayingList);
        if (lnAddToPlayingList != null) {
          i = R.id.lnAddToPlaylist;
          LinearLayoutCompat lnAddToPlaylist = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.lnAddToPlaylist);
          if (lnAddToPlaylist != null) {
            i = R.id.lnDeleteFile;
            LinearLayoutCompat lnDeleteFile = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.lnDeleteFile);
            if (lnDeleteFile != null) {
              i = R.id.lnDownload;
              LinearLayoutCompat lnDownload = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.lnDownload);
              if (lnDownload != null) {
                i = R.id.lnEqualizer;
                LinearLayoutCompat lnEqualizer = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.lnEqualizer);
                if (lnEqualizer != null) {
                  i = R.id.lnOptionNowPlaying;
                  LinearLayoutCompat lnNowPlaying = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.lnOptionNowPlaying);
                  if (lnNowPlaying != null) {
                    i = R.id.lnRemoveFromPlaylist;
                    LinearLayoutCompat lnRemoveFromPlaylist = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.lnRemoveFromPlaylist);
                    if (lnRemoveFromPlaylist != null) {
                      i = R.id.lnShare;
                      LinearLayoutCompat lnShare = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.lnShare);
                      if (lnShare != null) {
                        i = R.id.lnTimer;
                        LinearLayoutCompat lnTimer = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.lnTimer);
                        if (lnTimer != null) {
                          i = R.id.tvRemove;
                          TextView tvRemove = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRemove);
                          if (tvRemove != null) {
                            i = R.id.tvSubtitle;
                            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSubtitle);
                            if (tvSubtitle != null) {
                              i = R.id.tvTitle;
                              TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                              if (tvTitle != null) {
                                i = R.id.viewBar;
                                View viewBar = ViewBindings.findChildViewById(inflate, R.id.viewBar);
                                if (viewBar != null) {
                                  // The layout's root must itself be a LinearLayoutCompat, or this
                                  // cast throws ClassCastException.
                                  LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                                  // Arguments are positional, so their order must match
                                  // CoverDetailBinding's constructor.
                                  this.mViewBinding = new CoverDetailBinding(linearLayoutCompat, ivThumbnail, lnAddNextPlay, lnAddToPlayingList, lnAddToPlaylist, lnDeleteFile, lnDownload, lnEqualizer, lnNowPlaying, lnRemoveFromPlaylist, lnShare, lnTimer, tvRemove, tvSubtitle, tvTitle, viewBar);
                                  Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.root");
                                  // Returning the root hands the view to the fragment, which then
                                  // passes it to onViewCreated.
                                  return linearLayoutCompat;
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; getResourceName yields the full
    // package:type/entry name of that id.
    String resourceName = inflate.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

  }

  /**
   * Runs after onCreateView, so mViewBinding is normally set here; each null branch below throws
   * UninitializedPropertyAccessException naming whichever field was null.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Expands the sheet fully so every row is visible without dragging; when the fragment's dialog
    // is not a BottomSheetDialog, including when there is none, this step is skipped.
    Dialog dialog = getDialog();
    if (!(dialog instanceof BottomSheetDialog)) {
      dialog = null;
    }
    BottomSheetDialog bsdialog = (BottomSheetDialog) dialog;

    if ( bsdialog!= null ) {
      BottomSheetBehavior<FrameLayout> bottomSheetBehavior = bsdialog.getBehavior();
      if ((bottomSheetBehavior != null)) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      }

    }

    // Arguments are read each time the view is created, and fragment arguments are kept across
    // recreation, so the song is restored with them.
    Song song2 = null;
    if (getArguments() != null) {
      song2 = getArguments().getParcelable("arg_media_info");
    }
    // An absent key and a stored null both resolve to FROM_DEVICE_LIST; the null check on the
    // result only covers the nullable return type.
    String str = "FROM_DEVICE_LIST";
    if (getArguments() != null) {
      String string = getArguments().getString("ARG_FROM", "FROM_DEVICE_LIST");
      if (string != null) {
        str = string;
      }
    }
    this.from = str;
    // With no song there is nothing to show, so the dialog closes before any row gets a click
    // callback, and mSong stays null.
    if (song2 == null) {
      dismissAllowingStateLoss();
      return;
    }
    // From here mSong is non-null, so the mSong null branches below are not reached on this path.
    this.mSong = song2;
    CoverDetailBinding coverDetailBinding = this.mViewBinding;
    if (coverDetailBinding != null) {
      TextView tvTitle = coverDetailBinding.tvTitle;
      Intrinsics.checkNotNullExpressionValue(tvTitle, "mViewBinding.tvTitle");
      Song song3 = this.mSong;
      if (song3 != null) {
        // A null title or artist shows as empty text, since TextView treats null text as empty.
        tvTitle.setText(song3.getTitle());
        CoverDetailBinding coverDetailBinding2 = this.mViewBinding;
        if (coverDetailBinding2 != null) {
          TextView textView = coverDetailBinding2.tvSubtitle;
          Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvSubtitle");
          Song song4 = this.mSong;
          if (song4 != null) {
            textView.setText(song4.getArtist());
            Song song5 = this.mSong;
            if (song5 != null) {
              // A non-blank thumbnail string is loaded directly; an empty or whitespace-only one
              // falls back to artwork located through the song's file path.
              if (!StringsKt.isBlank(song5.getThumbnail())) {
                ImageLoader imageLoader = ImageLoader.instance;
                Context context = getContext();
                CoverDetailBinding coverDetailBinding3 = this.mViewBinding;
                if (coverDetailBinding3 != null) {
                  RoundedImageView ivThumbnail = coverDetailBinding3.ivThumbnail;
                  Intrinsics.checkNotNullExpressionValue(ivThumbnail, "mViewBinding.ivThumbnail");
                  Song song6 = this.mSong;
                  if (song6 != null) {
                    String thumbnail = song6.getThumbnail();
                    Integer placeholderRes = Integer.valueOf(R.drawable.icon_playlist_default);
                    Context context2 = getContext();
                    // The target size is 50 dp converted by DisplayUtils.dpToPx, or 144 when the
                    // fragment has no context; both size arguments to the loader are computed this
                    // way, so they are equal.
                    int dpToPx = context2 != null ? (int) DisplayUtils.dpToPx(context2, (float) 50) : 144;
                    Context context3 = getContext();
                    ImageLoader.loadImage(imageLoader, context, null, ivThumbnail, thumbnail, context3 != null ? (int) DisplayUtils.dpToPx(context3, 50) : 144, dpToPx, R.drawable.icon_playlist_default, false, false, false, null, null, false, placeholderRes, 8066);
                  } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mSong");
                    throw null;
                  }
                } else {
                  Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                  throw null;
                }
              } else {
                ImageLoader imageLoader2 = ImageLoader.instance;
                Song song7 = this.mSong;
                if (song7 != null) {
                  String model = song7.getPath();

                  // The path is wrapped in an ArtworkSource, so this branch loads a model object
                  // through loadImageModel$default rather than a string through loadImage.
                  ArtworkSource sizedPath = new ArtworkSource(model);

                  CoverDetailBinding coverDetailBinding4 = this.mViewBinding;
                  if (coverDetailBinding4 != null) {
                    RoundedImageView ivThumbnail2 = coverDetailBinding4.ivThumbnail;
                    Intrinsics.checkNotNullExpressionValue(ivThumbnail2, "mViewBinding.ivThumbnail");
                    Context context4 = getContext();
                    Integer placeholderRes2 = Integer.valueOf(R.drawable.icon_playlist_default);
                    Context context5 = getContext();
                    // Same 50 dp size and 144 fallback as the thumbnail branch, so both branches
                    // request the cover at one size.
                    int dpToPx2 = context5 != null ? (int) DisplayUtils.dpToPx(context5, (float) 50) : 144;
                    Context context6 = getContext();

                    ImageLoader.loadImageModel$default(imageLoader2, context4, null, ivThumbnail2, sizedPath, context6 != null ? (int) DisplayUtils.dpToPx(context6, 50) : 144, dpToPx2, R.drawable.icon_playlist_default, false, false, placeholderRes2, 386);
                  } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                    throw null;
                  }
                } else {
                  Intrinsics.throwUninitializedPropertyAccessException("mSong");
                  throw null;
                }
              }
              // Both optional rows are hidden first so that only the origin case below shows one
              // again; an unrecognised origin therefore leaves both hidden.
              CoverDetailBinding coverDetailBinding5 = this.mViewBinding;
              if (coverDetailBinding5 != null) {
                LinearLayoutCompat linearLayoutCompat = coverDetailBinding5.lnDeleteFile;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.lnDeleteFile");
                ViewUtils.hide(linearLayoutCompat);
                CoverDetailBinding coverDetailBinding6 = this.mViewBinding;
                if (coverDetailBinding6 != null) {
                  LinearLayoutCompat linearLayoutCompat2 = coverDetailBinding6.lnRemoveFromPlaylist;
                  Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "mViewBinding.lnRemoveFromPlaylist");
                  ViewUtils.hide(linearLayoutCompat2);
                  // Switching on hashCode and then checking equals selects by exact string
                  // content, so a different string with a colliding hash still matches no case.
                  // FROM_DOWNLOADED shows delete, FROM_HISTORY and FROM_DETAIL_PLAYLIST show the
                  // remove row, FROM_NOW_PLAYING shows the now-playing row, and any other value,
                  // FROM_DEVICE_LIST included, changes nothing.
                  switch (this.from.hashCode()) {
                    case -1388677412:
                      if (this.from.equals("FROM_DOWNLOADED")) {
                        CoverDetailBinding coverDetailBinding7 = this.mViewBinding;
                        if (coverDetailBinding7 != null) {
                          LinearLayoutCompat linearLayoutCompat3 = coverDetailBinding7.lnDeleteFile;
                          Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "mViewBinding.lnDeleteFile");
                          ViewUtils.show(linearLayoutCompat3);
                          break;
                        } else {
                          Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                          throw null;
                        }
                      }
                      break;
                    case -1246831393:
                      if (this.from.equals("FROM_HISTORY")) {
                        CoverDetailBinding coverDetailBinding8 = this.mViewBinding;
                        if (coverDetailBinding8 != null) {
                          LinearLayoutCompat linearLayoutCompat4 = coverDetailBinding8.lnRemoveFromPlaylist;
                          Intrinsics.checkNotNullExpressionValue(linearLayoutCompat4, "mViewBinding.lnRemoveFromPlaylist");
                          ViewUtils.show(linearLayoutCompat4);
                          CoverDetailBinding coverDetailBinding9 = this.mViewBinding;
                          if (coverDetailBinding9 != null) {
                            // Only the history origin relabels the remove row; the playlist-detail
                            // origin keeps the layout's own text.
                            coverDetailBinding9.tvRemove.setText(R.string.remove_from_history);
                            break;
                          } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                            throw null;
                          }
                        } else {
                          Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                          throw null;
                        }
                      }
                      break;
                    case 1834005355:
                      if (this.from.equals("FROM_DETAIL_PLAYLIST")) {
                        CoverDetailBinding coverDetailBinding10 = this.mViewBinding;
                        if (coverDetailBinding10 != null) {
                          LinearLayoutCompat linearLayoutCompat5 = coverDetailBinding10.lnRemoveFromPlaylist;
                          Intrinsics.checkNotNullExpressionValue(linearLayoutCompat5, "mViewBinding.lnRemoveFromPlaylist");
                          ViewUtils.show(linearLayoutCompat5);
                          break;
                        } else {
                          Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                          throw null;
                        }
                      }
                      break;
                    case 2138790512:
                      if (this.from.equals("FROM_NOW_PLAYING")) {
                        CoverDetailBinding coverDetailBinding11 = this.mViewBinding;
                        if (coverDetailBinding11 != null) {
                          // The now-playing row is never hidden in this method, so outside this
                          // case its visibility is whatever the layout declares.
                          LinearLayoutCompat linearLayoutCompat6 = coverDetailBinding11.lnOptionNowPlaying;
                          Intrinsics.checkNotNullExpressionValue(linearLayoutCompat6, "mViewBinding.lnOptionNowPlaying");
                          ViewUtils.show(linearLayoutCompat6);
                          break;
                        } else {
                          Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                          throw null;
                        }
                      }
                      break;
                  }
                  CoverDetailBinding coverDetailBinding12 = this.mViewBinding;
                  if (coverDetailBinding12 != null) {
                    LinearLayoutCompat linearLayoutCompat7 = coverDetailBinding12.lnDownload;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat7, "mViewBinding.lnDownload");
                    Song song8 = this.mSong;
                    if (song8 != null) {
                      // The prefix test is case-sensitive: a path beginning with https also shows
                      // the download row, while a local path such as /storage/music/a.mp3 hides
                      // it.
                      ViewUtils.setVisible(linearLayoutCompat7, StringsKt.startsWith(song8.getPath(), "http", false), 0, 2);
                      CoverDetailBinding coverDetailBinding13 = this.mViewBinding;
                      if (coverDetailBinding13 != null) {
                        LinearLayoutCompat linearLayoutCompat8 = coverDetailBinding13.lnShare;
                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat8, "mViewBinding.lnShare");
                        Song song9 = this.mSong;
                        if (song9 != null) {
                          // Share appears only when the path names a file that exists on disk; for
                          // an http path no such file exists, so download shows and share hides.
                          ViewUtils.setVisible(linearLayoutCompat8, new File(song9.getPath()).exists(), 0, 2);
                          CoverDetailBinding coverDetailBinding14 = this.mViewBinding;
                          if (coverDetailBinding14 != null) {
                            LinearLayoutCompat linearLayoutCompat9 = coverDetailBinding14.lnShare;
                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat9, "mViewBinding.lnShare");
                            // Each callback keeps this dialog and reads listener and mSong only
                            // when tapped, so wiring them here needs no listener yet.
                            ViewUtils.setOnClick(linearLayoutCompat9, new ShareClickListener(this));
                            CoverDetailBinding coverDetailBinding15 = this.mViewBinding;
                            if (coverDetailBinding15 != null) {
                              LinearLayoutCompat linearLayoutCompat10 = coverDetailBinding15.lnDownload;
                              Intrinsics.checkNotNullExpressionValue(linearLayoutCompat10, "mViewBinding.lnDownload");
                              ViewUtils.setOnClick(linearLayoutCompat10, new DownloadClickListener(this));
                              CoverDetailBinding coverDetailBinding16 = this.mViewBinding;
                              if (coverDetailBinding16 != null) {
                                LinearLayoutCompat linearLayoutCompat11 = coverDetailBinding16.lnDeleteFile;
                                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat11, "mViewBinding.lnDeleteFile");
                                ViewUtils.setOnClick(linearLayoutCompat11, new DeleteClickListener(this));
                                CoverDetailBinding coverDetailBinding17 = this.mViewBinding;
                                if (coverDetailBinding17 != null) {
                                  LinearLayoutCompat linearLayoutCompat12 = coverDetailBinding17.lnAddNextPlay;
                                  Intrinsics.checkNotNullExpressionValue(linearLayoutCompat12, "mViewBinding.lnAddNextPlay");
                                  ViewUtils.setOnClick(linearLayoutCompat12, new AddNextClickListener(this));
                                  CoverDetailBinding coverDetailBinding18 = this.mViewBinding;
                                  if (coverDetailBinding18 != null) {
                                    LinearLayoutCompat linearLayoutCompat13 = coverDetailBinding18.lnAddToPlayingList;
                                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat13, "mViewBinding.lnAddToPlayingList");
                                    ViewUtils.setOnClick(linearLayoutCompat13, new AddToPlayingClickListener(this));
                                    CoverDetailBinding coverDetailBinding19 = this.mViewBinding;
                                    if (coverDetailBinding19 != null) {
                                      LinearLayoutCompat linearLayoutCompat14 = coverDetailBinding19.lnAddToPlaylist;
                                      Intrinsics.checkNotNullExpressionValue(linearLayoutCompat14, "mViewBinding.lnAddToPlaylist");
                                      ViewUtils.setOnClick(linearLayoutCompat14, new AddToPlaylistClickListener(this));
                                      CoverDetailBinding coverDetailBinding20 = this.mViewBinding;
                                      if (coverDetailBinding20 != null) {
                                        LinearLayoutCompat linearLayoutCompat15 = coverDetailBinding20.lnRemoveFromPlaylist;
                                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat15, "mViewBinding.lnRemoveFromPlaylist");
                                        // This callback is attached even when the row is hidden; a
                                        // hidden row receives no taps.
                                        ViewUtils.setOnClick(linearLayoutCompat15, new RemoveFromPlaylistClickListener(this));
                                        CoverDetailBinding coverDetailBinding21 = this.mViewBinding;
                                        if (coverDetailBinding21 != null) {
                                          LinearLayoutCompat linearLayoutCompat16 = coverDetailBinding21.lnTimer;
                                          Intrinsics.checkNotNullExpressionValue(linearLayoutCompat16, "mViewBinding.lnTimer");
                                          // The timer and equalizer rows get no visibility change
                                          // in this method; only their callbacks are attached.
                                          ViewUtils.setOnClick(linearLayoutCompat16, new SleepTimerClickListener(this));
                                          CoverDetailBinding coverDetailBinding22 = this.mViewBinding;
                                          if (coverDetailBinding22 != null) {
                                            LinearLayoutCompat linearLayoutCompat17 = coverDetailBinding22.lnEqualizer;
                                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat17, "mViewBinding.lnEqualizer");
                                            ViewUtils.setOnClick(linearLayoutCompat17, new EqualizerClickListener(this));
                                            // Normal exit: every row now has its callback.
                                            return;
                                          }
                                          Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                          throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                        throw null;
                                      }
                                      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                      throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                    throw null;
                                  }
                                  Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                  throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                throw null;
                              }
                              Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                              throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                            throw null;
                          }
                          Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                          throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mSong");
                        throw null;
                      }
                      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                      throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mSong");
                    throw null;
                  }
                  Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                  throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
              }
              Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
              throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSong");
            throw null;
          }
          Intrinsics.throwUninitializedPropertyAccessException("mSong");
          throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("mSong");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    throw null;
  }

  /**
   * Only defers to the base class; mViewBinding keeps its reference until the next onCreateView
   * replaces it.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
