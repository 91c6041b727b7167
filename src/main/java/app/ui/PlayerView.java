/*
 * Shows a compact now-playing bar with a thumbnail, title, owner, playback progress bar, a
 * play/pause icon that swaps with a loading animation, and a close icon. The constructor inflates
 * the layout, resolves each required child view by ID and wires the close action. setSong then
 * fills in the text, the progress range and the thumbnail, and wires play/pause. Both icons
 * forward taps to the PlayerAction returned by getOnPlayerAction. Play/pause passes the song
 * stored by setCurrentSong, and it gets a listener only once setSong has run.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evlavia.player.R;

import app.ui.binding.DownloadItemBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import image.ImageLoader;
import app.music.library.Song;
import artwork.ArtworkSource;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import app.extensions.DisplayUtils;
import app.extensions.ViewUtils;

public final class PlayerView extends BasePlayerView {
    /**
     * Built once in the constructor from the seven looked-up child views. If any lookup fails the
     * constructor throws, so the other methods use it without checks.
     */
    public final DownloadItemBinding viewBinding;

    /**
     * Shows either the loading animation or the play/pause icon, never both. The two visibility
     * calls get opposite flags, so true shows the animation and hides the icon, and false does the
     * reverse. When loading ends the animation is paused as well as hidden.
     */
    @Override
    public void setIsLoading(boolean isLoading) {
        if (isLoading) {
            this.viewBinding.animation.playAnimation();
        } else {
            this.viewBinding.animation.pauseAnimation();
        }
        LottieAnimationView lottieAnimationView = this.viewBinding.animation;
        // checkExpressionValueIsNotNull throws if the value is null, so a missing view fails here
        // rather than inside ViewUtils.
        Intrinsics.checkExpressionValueIsNotNull(lottieAnimationView, "mViewBinding.progressLoading");
        ViewUtils.setVisibleWithDefault(lottieAnimationView, isLoading, 0, 2);
        AppCompatImageView appCompatImageView = this.viewBinding.icon;
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "mViewBinding.ivPlayOrPause");
        // true ^ isLoading is the negation of isLoading. For example, true ^ false gives true, so
        // the icon reappears once loading ends.
        ViewUtils.setVisibleWithDefault(appCompatImageView, true ^ isLoading, 0, 2);
    }

    /**
     * Picks the pause drawable while playing and the play drawable otherwise. Both branches target
     * the same icon view, so only the resource differs.
     */
    @Override
    public void setPlayState(boolean playing) {
        AppCompatImageView appCompatImageView;
        int i;
        if (playing) {
            appCompatImageView = this.viewBinding.icon;
            i = R.drawable.ic_notification_pause;
        } else {
            appCompatImageView = this.viewBinding.icon;
            i = R.drawable.ic_notification_play;
        }
        appCompatImageView.setImageResource(i);
    }

    @Override
    public void setSong(Song song) {
        // A null song throws here before any view changes.
        Intrinsics.checkParameterIsNotNull(song, "song");
        // The base class gets the song first, then setCurrentSong stores it for the play/pause
        // handler below.
        super.setSong(song);
        setCurrentSong(song);
        TextView textView = this.viewBinding.subtitle;
        Intrinsics.checkExpressionValueIsNotNull(textView, "mViewBinding.tvTitle");
        textView.setText(song.getTitle());
        textView = this.viewBinding.label;
        Intrinsics.checkExpressionValueIsNotNull(textView, "mViewBinding.tvOwner");
        textView.setText(song.getOwner());
        ProgressBar progressBar = this.viewBinding.progress;
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "mViewBinding.progressPlayer");
        // The maximum is the duration divided by 1000 using long division and then cast to int.
        // For example, 215500 gives 215, and any duration below 1000 gives 0. This replaces the
        // maximum of 100 set in the constructor.
        progressBar.setMax((int) (song.getDuration() / ((long) 1000)));
        // TextUtils.isEmpty is true for both null and "", so a song without a thumbnail URL falls
        // back to its artwork in the else branch.
        if (!TextUtils.isEmpty(song.getThumbnailUrl())) {
            ImageLoader imageLoader = ImageLoader.instance;
            Context context = getContext();
            String thumbnailUrl = song.getThumbnailUrl();
            RoundedImageView roundedImageView2 = this.viewBinding.thumbnail;
            Intrinsics.checkExpressionValueIsNotNull(roundedImageView2, "mViewBinding.ivThumbnail");
            Integer valueOf = Integer.valueOf(R.drawable.icon_thumb_default);
            Context context2 = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            // Both computed sizes are 40 dp converted to pixels for the current display, so the
            // thumbnail is requested as a square. The default thumbnail drawable is passed twice,
            // once as an int resource and once boxed.
            int thumbSize = (int) DisplayUtils.dpToPx(context2, 40.0f);
            Context context3 = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context3, "context");
            // 8066 is the mask of the parameters that keep their defaults
            ImageLoader.loadImage$default(imageLoader, context, null, roundedImageView2, thumbnailUrl, thumbSize, (int) DisplayUtils.dpToPx(context3, 40.0f), R.drawable.icon_thumb_default, false, false, false, null, null, false, valueOf, 8066);
        } else {
            ImageLoader imageLoader2 = ImageLoader.instance;
            // With no URL, the song's artwork object is wrapped in ArtworkSource and loaded
            // through the model variant of the loader. It uses the same 40 dp size and default
            // drawable.
            ArtworkSource artworkSource = new ArtworkSource(song.getArtwork());
            RoundedImageView roundedImageView4 = this.viewBinding.thumbnail;
            Intrinsics.checkExpressionValueIsNotNull(roundedImageView4, "mViewBinding.ivThumbnail");
            Context loaderContext = getContext();
            Integer placeholder = Integer.valueOf(R.drawable.icon_thumb_default);
            Context context4 = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context4, "context");
            int thumbSize = (int) DisplayUtils.dpToPx(context4, 40.0f);
            Context context5 = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context5, "context");
            // 386 is the mask of the parameters that keep their defaults
            ImageLoader.loadImageModel$default(imageLoader2, loaderContext, null, roundedImageView4, artworkSource, thumbSize, (int) DisplayUtils.dpToPx(context5, 40.0f), R.drawable.icon_thumb_default, false, false, placeholder, 386);
        }
        AppCompatImageView appCompatImageView = this.viewBinding.icon;
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "mViewBinding.ivPlayOrPause");
        // Reads the current song when the tap happens instead of capturing the song argument, so a
        // later setCurrentSong changes what is sent. With no PlayerAction set, the tap does
        // nothing.
        final class OnPlayPauseClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkParameterIsNotNull((View) o, "it");
                BasePlayerView.PlayerAction onPlayerAction = PlayerView.this.getOnPlayerAction();
                if (onPlayerAction != null) {
                    onPlayerAction.onPlayOrPause(PlayerView.this.getCurrentSong());
                }
                return Unit.INSTANCE;
            }

            public OnPlayPauseClick() {
                super(1);
            }
        }
        // Attached on every setSong call. The constructor leaves this icon without a click
        // handler.
        ViewUtils.setOnClick(appCompatImageView, new OnPlayPauseClick());
    }

    /**
     * Passes mask 6 to the bridge constructor, which sets bits 2 and 4. The attribute set becomes
     * null and the style attribute becomes 0.
     */
    public PlayerView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 keeps the given attribute set and resets only the style attribute to 0.
     */
    public PlayerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Looks up each required child in a fixed order, nesting one check inside the next. i2 is set
     * to each ID just before its lookup, so when a lookup returns null, control falls through to
     * the throw below naming that ID.
     */
    public PlayerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // this view. The binding below casts that root, so it must be added by hand with addView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_player, this, false);
        addView(inflate);
        int i2 = R.id.ivClose;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivClose);
        if (appCompatImageView != null) {
            i2 = R.id.ivPlayOrPause;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivPlayOrPause);
            if (appCompatImageView2 != null) {
                i2 = R.id.ivThumbnail;
                RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, R.id.ivThumbnail);
                if (roundedImageView != null) {
                    i2 = R.id.progressLoading;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.progressLoading);
                    if (lottieAnimationView != null) {
                        i2 = R.id.progressPlayer;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressPlayer);
                        if (progressBar != null) {
                            i2 = R.id.tvOwner;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvOwner);
                            if (appCompatTextView != null) {
                                i2 = R.id.tvTitle;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                if (appCompatTextView2 != null) {
                                    // Reached only when all seven lookups succeeded.
                                    this.viewBinding = new DownloadItemBinding((LinearLayoutCompat) inflate, appCompatImageView, appCompatImageView2, roundedImageView, lottieAnimationView, progressBar, appCompatTextView, appCompatTextView2);
                                    Intrinsics.checkExpressionValueIsNotNull(progressBar, "mViewBinding.progressPlayer");
                                    // The bar starts empty on a 0 to 100 scale until setSong sets
                                    // a duration-based maximum.
                                    progressBar.setMax(100);
                                    Intrinsics.checkExpressionValueIsNotNull(progressBar, "mViewBinding.progressPlayer");
                                    progressBar.setProgress(0);
                                    Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "mViewBinding.ivClose");
                                    // Forwards the tap to onClose on the current PlayerAction. The
                                    // tap is ignored when none is set.
                                    final class OnCloseClick extends Lambda implements Function1 {
                                        @Override
                                        public Object invoke(Object o) {
                                            Intrinsics.checkParameterIsNotNull((View) o, "it");
                                            BasePlayerView.PlayerAction onPlayerAction = PlayerView.this.getOnPlayerAction();
                                            if (onPlayerAction != null) {
                                                onPlayerAction.onClose();
                                            }
                                            return Unit.INSTANCE;
                                        }

                                        public OnCloseClick() {
                                            super(1);
                                        }
                                    }
                                    ViewUtils.setOnClick(appCompatImageView, new OnCloseClick());
                                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "mViewBinding.tvTitle");
                                    // A TextView has to be in the selected state for marquee
                                    // ellipsizing to scroll its text.
                                    appCompatTextView2.setSelected(true);
                                    // Returning here skips the throw, which runs only when one of
                                    // the nested lookups came back null.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the ID held in i2. The message
        // therefore says which of the seven views the layout lacks.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Default-argument bridge: bit 2 drops the attributes, bit 4 resets the style attribute
    public PlayerView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker constructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
