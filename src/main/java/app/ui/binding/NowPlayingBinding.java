/*
 * Holds the views of the now-playing screen under a FrameLayout root. These include an action bar,
 * background and thumbnail images, title and subtitle texts, a full player control view, a
 * playlist view, several frames and a small native ad view. The constructor only copies the
 * references the caller found, in the same order the fields are declared. getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.basemodules.adssetting.native_ad.NativeAdSmall;
import com.evlavia.player.ui.uinowplaying.ListNowPlayingView;
import com.evlavia.player.widget.PlayerViewFullController;
import com.evlavia.player.widget.SquareHorizontalRoundImageView;

public final class NowPlayingBinding implements ViewBinding {
  /**
   * Shares the FrameLayout type with frameAd, frameAds, frameDisk and parentList, so the compiler
   * treats these five arguments as interchangeable.
   */
  @NonNull public final FrameLayout rootView;
  @NonNull public final LinearLayoutCompat actionBar;
  @NonNull public final ConstraintLayout container;
  /**
   * frameAd and frameAds differ by one letter but hold different views, so use the exact one the
   * caller bound.
   */
  @NonNull public final FrameLayout frameAd;
  @NonNull public final FrameLayout frameAds;
  @NonNull public final FrameLayout frameDisk;
  /**
   * ivAlarm through ivMore are five AppCompatImageView arguments in a row, and a swap among them
   * compiles silently.
   */
  @NonNull public final AppCompatImageView ivAlarm;
  @NonNull public final AppCompatImageView ivBack;
  @NonNull public final AppCompatImageView ivBackground;
  @NonNull public final AppCompatImageView ivBackgroundForeground;
  @NonNull public final AppCompatImageView ivMore;
  @NonNull public final SquareHorizontalRoundImageView ivThumbnail;
  /**
   * Has the same type as container, so the two can be confused at the call site without a compile
   * error.
   */
  @NonNull public final ConstraintLayout mainFrame;
  @NonNull public final NativeAdSmall nativeAd;
  @NonNull public final FrameLayout parentList;
  @NonNull public final PlayerViewFullController playerView;
  /**
   * tvSubtitle comes before tvTitle in the arguments, and both are AppCompatTextView.
   */
  @NonNull public final AppCompatTextView tvSubtitle;
  @NonNull public final AppCompatTextView tvTitle;
  @NonNull public final ListNowPlayingView viewPlaylist;

  /**
   * The views of activity_nowplaying, in the order of their ids.
   */
  public NowPlayingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat actionBar, @NonNull ConstraintLayout container,
      @NonNull FrameLayout frameAd, @NonNull FrameLayout frameAds,
      @NonNull FrameLayout frameDisk, @NonNull AppCompatImageView ivAlarm,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivBackgroundForeground, @NonNull AppCompatImageView ivMore,
      @NonNull SquareHorizontalRoundImageView ivThumbnail, @NonNull ConstraintLayout mainFrame,
      @NonNull NativeAdSmall nativeAd, @NonNull FrameLayout parentList,
      @NonNull PlayerViewFullController playerView, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle, @NonNull ListNowPlayingView viewPlaylist) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.container = container;
    this.frameAd = frameAd;
    this.frameAds = frameAds;
    this.frameDisk = frameDisk;
    this.ivAlarm = ivAlarm;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBackgroundForeground = ivBackgroundForeground;
    this.ivMore = ivMore;
    this.ivThumbnail = ivThumbnail;
    this.mainFrame = mainFrame;
    this.nativeAd = nativeAd;
    this.parentList = parentList;
    this.playerView = playerView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewPlaylist = viewPlaylist;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
