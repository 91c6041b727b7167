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

/**
 * Binding for the now-playing screen: player controls, cover, song name and artist, a queue list
 * and ad slots, all under a FrameLayout root.
 */
public final class NowPlayingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView iconA;

  @NonNull
  public final AppCompatImageView iconB;

  @NonNull
  public final AppCompatImageView iconC;

  @NonNull
  public final FrameLayout lLInterBanner;

  @NonNull
  public final PlayerViewFullController playerView;

  @NonNull
  public final AppCompatImageView randomInside;

  @NonNull
  public final FrameLayout rooNativeSMall;

  @NonNull
  public final NativeAdSmall smallAd;

  @NonNull
  public final ConstraintLayout smallHome;

  @NonNull
  public final SquareHorizontalRoundImageView sqCover;

  @NonNull
  public final FrameLayout topNav;

  @NonNull
  public final AppCompatTextView tvArtistSing;

  @NonNull
  public final AppCompatTextView tvNameSing;

  @NonNull
  public final ListNowPlayingView viewSongQueue;

  /**
   * Nineteen parameters. Five AppCompatImageView arguments sit between container and sqCover, and
   * tvNameSing comes before tvArtistSing. Several FrameLayouts are interleaved as well. Same-typed
   * arguments passed in the wrong order compile and bind the wrong views.
   */
  public NowPlayingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat rootHolder, @NonNull ConstraintLayout main,
      @NonNull FrameLayout rooNativeSMall, @NonNull FrameLayout lLInterBanner,
      @NonNull FrameLayout container, @NonNull AppCompatImageView iconA,
      @NonNull AppCompatImageView iconB, @NonNull AppCompatImageView randomInside,
      @NonNull AppCompatImageView repeatInside, @NonNull AppCompatImageView iconC,
      @NonNull SquareHorizontalRoundImageView sqCover, @NonNull ConstraintLayout smallHome,
      @NonNull NativeAdSmall smallAd, @NonNull FrameLayout topNav,
      @NonNull PlayerViewFullController playerView, @NonNull AppCompatTextView tvNameSing,
      @NonNull AppCompatTextView tvArtistSing, @NonNull ListNowPlayingView viewSongQueue) {
    this.rootView = rootView;
    this.rooNativeSMall = rooNativeSMall;
    this.lLInterBanner = lLInterBanner;
    this.container = container;
    this.iconA = iconA;
    this.iconB = iconB;
    this.randomInside = randomInside;
    this.iconC = iconC;
    this.sqCover = sqCover;
    this.smallHome = smallHome;
    this.smallAd = smallAd;
    this.topNav = topNav;
    this.playerView = playerView;
    this.tvNameSing = tvNameSing;
    this.tvArtistSing = tvArtistSing;
    this.viewSongQueue = viewSongQueue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
