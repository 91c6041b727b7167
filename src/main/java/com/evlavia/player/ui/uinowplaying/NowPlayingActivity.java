/*
 * Runs the full-screen now-playing screen. It inflates and checks the layout, and init() wires the
 * toolbar buttons, the native ad and the spinning thumbnail. onLoadData() then attaches listener
 * objects to the view model's live data and shows the last stored song straight away.
 * updateNowPlaying() renders one playback snapshot: it refreshes the queue view, asks for
 * recommendations when the media id changes, spins or pauses the thumbnail, loads the thumbnail
 * and a blurred background, and sets the title text. The view model is built lazily through a
 * factory that shares one process-wide music service connection. thumbnailAnimator is set in
 * init() and read in updateNowPlaying(), so init() must run before any snapshot is rendered.
 */
package com.evlavia.player.ui.uinowplaying;

import kotlin.text.StringsKt;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import song.options.SongOptionsDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.evlavia.player.R;
import com.evlavia.player.basemodules.adssetting.native_ad.NativeAdSmall;
import com.evlavia.player.basemodules.service.exoplayer.media.MusicService;
import com.evlavia.player.basemodules.sharepreference.PreferenceStore;
import com.evlavia.player.widget.PlayerViewFullController;
import com.evlavia.player.widget.SquareHorizontalRoundImageView;

import kotlin.jvm.internal.Intrinsics;

import jp.wasabeef.glide.transformations.BlurTransformation;

import service.MusicServiceConnection;
import app.music.service.NowPlayingDefaults;

import kotlin.Lazy;
import kotlin.Unit;

import app.music.library.Song;

import java.util.Objects;

import nowplaying.listeners.ActivityQueueAddedObserver;
import nowplaying.listeners.AddToPlaylistToastObserver;
import nowplaying.listeners.DownloadIconObserver;
import nowplaying.listeners.LoadRecommendSongCoroutine;
import nowplaying.listeners.LoadingStateObserver;
import nowplaying.listeners.MetadataObserver;
import nowplaying.listeners.NowPlayingListener;
import nowplaying.listeners.PlaySelectedSongAction;
import nowplaying.listeners.PlayerControlListener;
import nowplaying.listeners.PositionObserver;
import nowplaying.listeners.QueueListObserver;
import nowplaying.listeners.RepeatModeObserver;
import nowplaying.listeners.ShowFullPlayerAction;
import nowplaying.listeners.ShuffleStateObserver;
import nowplaying.listeners.SongAddedObserver;
import nowplaying.listeners.SongMenuListener;

import app.model.wrapper.ItemHolder;
import app.model.wrapper.PlaybackStateEvent;
import app.model.wrapper.RefreshPlaylistEvent;
import app.model.wrapper.SongSink;

import app.ui.binding.NowPlayingBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.OffAdsEvent;

import image.ImageLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ads.AdActivity;

import app.extensions.CoroutineLauncher;
import app.extensions.DisplayUtils;
import app.extensions.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.bumptech.glide.request.RequestOptions;

import artwork.ArtworkSource;

import app.ui.AlarmDialogFragment;

import app.songlist2.PlaybackSnapshot;

public final class NowPlayingActivity extends AdActivity {
    public static final Companion Companion = new Companion(null);
    public static final Companion companion = Companion;
    /**
     * Rotation of the thumbnail, created in init() and started or paused only by
     * updateNowPlaying(). While it is null, every read below throws an uninitialized-property
     * exception.
     */
    public ObjectAnimator thumbnailAnimator;
    /**
     * Holds the NowPlayingActivityViewModel. Nothing is built until getViewModel() first reads it,
     * and only then are the store provider and the factory producer called.
     */
    public final Lazy viewModelLazy;

    /**
     * The constructor only wires up the lazy view model. No service, view or context is touched
     * here, because the activity has no context while it is being constructed.
     */
    public NowPlayingActivity() {
        // Builds the view model factory around the shared music service connection.
        final class ViewModelFactoryProducer extends Lambda implements Function0 {
            /**
             * Runs on the first getViewModel() call, not at construction, so by then the activity
             * context is attached and can be read.
             */
            @Override
            public Object invoke() {
                Context context = NowPlayingActivity.this;
                Intrinsics.checkNotNullParameter(context, "context");
                // The application context is used because the shared connection outlives this
                // activity and must not hold a reference to it.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                Intrinsics.checkNotNullParameter(applicationContext, "context");
                MusicServiceConnection.Companion companion = MusicServiceConnection.companion;
                ComponentName componentName = new ComponentName(applicationContext, MusicService.class);
                Objects.requireNonNull(companion);
                Intrinsics.checkNotNullParameter(applicationContext, "context");
                Intrinsics.checkNotNullParameter(componentName, "serviceComponent");
                // Double-checked creation. The unlocked read skips the lock once a connection
                // exists, and the second read inside the lock stops two callers that race past the
                // first check from each creating one. Later calls reuse the stored instance.
                MusicServiceConnection musicServiceConnection = MusicServiceConnection.instance;
                if (musicServiceConnection == null) {
                    synchronized (companion) {
                        musicServiceConnection = MusicServiceConnection.instance;
                        if (musicServiceConnection == null) {
                            musicServiceConnection = new MusicServiceConnection(applicationContext, componentName);
                            MusicServiceConnection.instance = musicServiceConnection;
                        }
                    }
                }
                // The factory hands the shared connection to every view model it builds.
                return new NowPlayingActivityViewModel.NowPlayingViewModelFactory(musicServiceConnection);
            }

            public ViewModelFactoryProducer() {
                super(0);
            }
        }
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
        // Because the store comes from the activity, the view model survives configuration changes
        // and is created at most once per store.
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(NowPlayingActivityViewModel.class),
                new NowPlayingActivity$ViewModelStoreProvider(this), factoryProducer);
    }

    /**
     * Shows a new AlarmDialogFragment under the tag "SetAlarm". A fresh fragment is made on each
     * call.
     */
    public static final void showAlarmDialog(NowPlayingActivity nowPlayingActivity) {
        Objects.requireNonNull(nowPlayingActivity);
        new AlarmDialogFragment().show(nowPlayingActivity.getSupportFragmentManager(), "SetAlarm");
    }

    /**
     * Renders one playback snapshot. Each block below checks the media id on its own, so a
     * snapshot with a blank id only updates the queue view and possibly triggers a recommendation
     * load, leaving artwork and text untouched.
     */
    public final void updateNowPlaying(PlaybackSnapshot playbackSnapshot) {
        StackTraceElement element = new Throwable().getStackTrace()[1];
        ((NowPlayingBinding) getBinding()).viewPlaylist.updateNowPlaying(playbackSnapshot);
        NowPlayingActivityViewModel viewModel = getViewModel();
        // A missing media id becomes an empty string so it can still be compared with the id the
        // view model saw last.
        String mediaId = playbackSnapshot.mediaMetadata.getString("android.media.metadata.MEDIA_ID");
        if (mediaId == null) {
            mediaId = "";
        }
        MediaMetadataCompat metadata = playbackSnapshot.mediaMetadata;
        String mediaUri = metadata.getString("android.media.metadata.MEDIA_URI");
        // A song counts as online when its URI starts with lowercase "http" or its online flag is
        // exactly 1. The false flag makes the match case-sensitive, so "https" matches but "HTTP"
        // does not. A content or file URI gives false unless the flag is 1.
        boolean isOnline = StringsKt.startsWith(mediaUri == null ? "" : mediaUri, "http", false)
                || metadata.getLong("android.media.metadata.METADATA_KEY_IS_ONLINE") == 1L;
        Objects.requireNonNull(viewModel);
        // sortOrder holds the media id that recommendations were last requested for.
        // Recommendations load only when the id differs, so repeated snapshots for the same track
        // do not start the coroutine again.
        if (!Intrinsics.areEqual(mediaId, viewModel.sortOrder)) {
            // The new id is stored before the launch, so a second snapshot that arrives while the
            // load is running sees a match and does not launch again.
            viewModel.sortOrder = mediaId;
            StackTraceElement launchElement = new Throwable().getStackTrace()[1];
            CoroutineLauncher.launch(new LoadRecommendSongCoroutine(viewModel, isOnline, mediaId, null));
        }
        String currentId = playbackSnapshot.mediaMetadata.getString("android.media.metadata.MEDIA_ID");
        // Artwork, spin state and the download icon are skipped when the id is blank or missing,
        // so the previous song's visuals stay in place.
        if (!StringsKt.isBlank(currentId == null ? "" : currentId)) {
            PlaybackStateCompat playState = playbackSnapshot.playState;
            MediaMetadataCompat mediaMetadata = playbackSnapshot.mediaMetadata;
            int state = playState.getState();
            // Buffering counts as playing, so the disk keeps turning while a stream loads. Every
            // other state pauses it.
            if (state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING) {
                // Every read of the animator repeats this null check and throws, naming
                // mAnimThumbnail, when init() has not run.
                ObjectAnimator objectAnimator = thumbnailAnimator;
                if (objectAnimator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAnimThumbnail");
                    throw null;
                }
                // An animator that has never started is started. A running but paused one is
                // resumed from its current angle. A running one that is not paused is left alone,
                // since calling start() again would restart it from 0 degrees.
                if (!objectAnimator.isRunning()) {
                    ObjectAnimator animatorToStart = thumbnailAnimator;
                    if (animatorToStart == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAnimThumbnail");
                        throw null;
                    }
                    animatorToStart.start();
                } else {
                    ObjectAnimator runningAnimator = thumbnailAnimator;
                    if (runningAnimator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAnimThumbnail");
                        throw null;
                    }
                    if (runningAnimator.isPaused()) {
                        ObjectAnimator animatorToResume = thumbnailAnimator;
                        if (animatorToResume == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAnimThumbnail");
                            throw null;
                        }
                        animatorToResume.resume();
                    }
                }
            } else {
                ObjectAnimator objectAnimator2 = thumbnailAnimator;
                if (objectAnimator2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAnimThumbnail");
                    throw null;
                }
                // Pausing instead of cancelling keeps the current rotation, so a later resume()
                // continues from the same angle. An animator that is already paused or was never
                // started is left as it is.
                if (objectAnimator2.isRunning()) {
                    ObjectAnimator runningAnimator = thumbnailAnimator;
                    if (runningAnimator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAnimThumbnail");
                        throw null;
                    }
                    if (!runningAnimator.isPaused()) {
                        ObjectAnimator animatorToPause = thumbnailAnimator;
                        if (animatorToPause == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAnimThumbnail");
                            throw null;
                        }
                        animatorToPause.pause();
                    }
                }
            }
            String iconUri = mediaMetadata.getString("android.media.metadata.DISPLAY_ICON_URI");
            // When there is an artwork URL, both images load from it and the thumbnail is
            // requested at 100 dp. Otherwise both come from the media URI through ArtworkSource,
            // and the thumbnail is requested at 50 dp.
            if (!StringsKt.isBlank(iconUri == null ? "" : iconUri)) {
                ImageLoader imageLoader = ImageLoader.instance;
                SquareHorizontalRoundImageView imageView = ((NowPlayingBinding) getBinding()).ivThumbnail;
                Intrinsics.checkNotNullExpressionValue(imageView, "mViewBinding.ivThumbnail");
                String thumbnailUri = mediaMetadata.getString("android.media.metadata.DISPLAY_ICON_URI");
                String str = thumbnailUri != null ? thumbnailUri : "";
                Integer errorRes = R.drawable.iconx_music_holder;
                int height = (int) DisplayUtils.dpToPx(this, 100.0F);
                // Loads the URL into the thumbnail at 100 by 100 dp, with the music holder
                // drawable shown while loading and on error.
                ImageLoader.loadImg$default(imageLoader, this, null, imageView, str, (int) DisplayUtils.dpToPx(this, 100.0F), height,
                        R.drawable.iconx_music_holder, false, false, false, null, null, false,
                        errorRes, 8066);
                RequestManager requestManager = Glide.with(this);
                String backgroundUri = mediaMetadata.getString("android.media.metadata.DISPLAY_ICON_URI");
                // The same URL is loaded again for the background and blurred by
                // BlurTransformation. The default now-playing drawable covers both loading and
                // failure, so a failed load still leaves a background.
                RequestBuilder<Drawable> requestBuilder = requestManager.load(backgroundUri == null ? "" : backgroundUri);
                requestBuilder.error(R.drawable.bgmimi_nowplaying_default);
                requestBuilder.placeholder(R.drawable.bgmimi_nowplaying_default);
                requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5))).into(((NowPlayingBinding) getBinding()).ivBackground);
            } else {
                String backgroundUri;
                // With no artwork URL, the media URI is wrapped in ArtworkSource and given to
                // Glide as the model, and the background is blurred the same way as in the URL
                // case.
                RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                        .load(new ArtworkSource((backgroundUri = mediaMetadata.getString("android.media.metadata.MEDIA_URI")) == null ? "" : backgroundUri));
                requestBuilder.error(R.drawable.bgmimi_nowplaying_default);
                requestBuilder.placeholder(R.drawable.bgmimi_nowplaying_default);
                requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5))).into(((NowPlayingBinding) getBinding()).ivBackground);
                ImageLoader imageLoader = ImageLoader.instance;
                String thumbnailUri;
                ArtworkSource artworkSource = new ArtworkSource((thumbnailUri = mediaMetadata.getString("android.media.metadata.MEDIA_URI")) == null ? "" : thumbnailUri);
                SquareHorizontalRoundImageView imageView = ((NowPlayingBinding) getBinding()).ivThumbnail;
                Intrinsics.checkNotNullExpressionValue(imageView, "mViewBinding.ivThumbnail");
                Integer errorRes = R.drawable.iconx_music_holder;
                int height = (int) DisplayUtils.dpToPx(this, 50.0F);
                // The thumbnail comes from the same ArtworkSource at 50 by 50 dp, half the size
                // used for URL artwork.
                ImageLoader.loadImageModel$default(imageLoader, this, null, imageView, artworkSource, (int) DisplayUtils.dpToPx(this, 50.0F), height,
                        R.drawable.iconx_music_holder, false, false, errorRes, 386);
            }
            PlayerViewFullController playerView = ((NowPlayingBinding) getBinding()).playerView;
            // Download button visibility follows the song selected in the queue view, not the
            // snapshot. The button shows only when that song's source starts with "http", and it
            // is hidden when nothing is selected or the source is null.
            Song songSelected = ((NowPlayingBinding) getBinding()).viewPlaylist.getSongSelected();
            String source;
            boolean isOnlineSong;
            if (songSelected != null && (source = songSelected.getSource()) != null) {
                isOnlineSong = StringsKt.startsWith(source, "http", false);
            } else {
                isOnlineSong = false;
            }
            AppCompatImageView ivDownload = playerView.mViewBinding.ivDownload;
            Intrinsics.checkNotNullExpressionValue(ivDownload, "mViewBinding.ivDownload");
            ViewUtils.setVisible(ivDownload, isOnlineSong, 0, 2);
        }
        String titleId = playbackSnapshot.mediaMetadata.getString("android.media.metadata.MEDIA_ID");
        // Text is replaced only for a non-blank id, so an empty snapshot keeps the previous title.
        // A missing title or subtitle on a valid snapshot becomes empty text.
        if (!StringsKt.isBlank(titleId == null ? "" : titleId)) {
            TextView textView = ((NowPlayingBinding) getBinding()).tvTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvTitle");
            String title = playbackSnapshot.mediaMetadata.getString("android.media.metadata.TITLE");
            textView.setText(title == null ? "" : title);
            TextView textView2 = ((NowPlayingBinding) getBinding()).tvSubtitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.tvSubtitle");
            String subtitle = playbackSnapshot.mediaMetadata.getString("android.media.metadata.DISPLAY_SUBTITLE");
            textView2.setText(subtitle == null ? "" : subtitle);
        }
    }

    /**
     * Passing true slides the queue view in and hides the main frame and the player's list button;
     * passing false does the reverse. Example: togglePlaylist(true) makes z2 false, so mainFrame
     * is set not visible and lnListPlaying gets 8 (GONE).
     */
    public final void togglePlaylist(boolean z) {
        // 80 is Gravity.BOTTOM, so the queue slides in from and out to the bottom edge over 300
        // ms. Only viewPlaylist is a target, so the main frame changes without sliding.
        Transition transition = new Slide(80);
        transition.setDuration(300L);
        transition.addTarget(((NowPlayingBinding) getBinding()).viewPlaylist);
        // beginDelayedTransition must be called before the visibility changes so the framework can
        // capture the before state and animate the difference.
        TransitionManager.beginDelayedTransition(((NowPlayingBinding) getBinding()).parentList, transition);
        ViewGroup queueView = ((NowPlayingBinding) getBinding()).viewPlaylist;
        Intrinsics.checkNotNullExpressionValue(queueView, "mViewBinding.viewPlaylist");
        queueView.setVisibility(z ? 0 : 8);
        boolean z2 = !z;
        ConstraintLayout constraintLayout = ((NowPlayingBinding) getBinding()).mainFrame;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "mViewBinding.mainFrame");
        ViewUtils.setVisible(constraintLayout, z2, 0, 2);
        // A second, default transition on the player view animates the list button appearing or
        // disappearing.
        TransitionManager.beginDelayedTransition(((NowPlayingBinding) getBinding()).playerView);
        ViewGroup listPlaying = ((NowPlayingBinding) getBinding()).playerView.mViewBinding.lnListPlaying;
        Intrinsics.checkNotNullExpressionValue(listPlaying, "mViewBinding.lnListPlaying");
        listPlaying.setVisibility(!z2 ? 8 : 0);
    }

    /**
     * Builds what updateNowPlaying() later relies on, above all thumbnailAnimator, and wires the
     * back, alarm and more buttons.
     */
    @Override
    public void init() {
        NativeAdSmall nativeAdSmall = ((NowPlayingBinding) getBinding()).nativeAd;
        Intrinsics.checkNotNullExpressionValue(nativeAdSmall, "mViewBinding.nativeAd");
        // Requests the small native ad into its slot. onOffAds() hides this same view later if ads
        // are switched off.
        loadBanner(this, nativeAdSmall, null);
        // One full turn every 15 seconds. Repeat count -1 (ValueAnimator.INFINITE) and a linear
        // interpolator make the spin endless and even, with no easing at each turn. The animator
        // is created here but not started.
        ObjectAnimator duration = ObjectAnimator.ofFloat(((NowPlayingBinding) getBinding()).ivThumbnail, View.ROTATION, new float[]{0.0F, 360.0F})
                .setDuration(15000L);
        Intrinsics.checkNotNullExpressionValue(duration, "ObjectAnimator.ofFloat(m\u2026      .setDuration(15000)");
        thumbnailAnimator = duration;
        duration.setRepeatCount(-1);
        ObjectAnimator objectAnimator = thumbnailAnimator;
        if (objectAnimator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAnimThumbnail");
            throw null;
        }
        objectAnimator.setInterpolator(new LinearInterpolator());
        TextView textView = ((NowPlayingBinding) getBinding()).tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvTitle");
        // TextView marquee scrolling only runs while the view is selected, so the title is
        // selected once here.
        textView.setSelected(true);
        AppCompatImageView ivBack = ((NowPlayingBinding) getBinding()).ivBack;
        Intrinsics.checkNotNullExpressionValue(ivBack, "mViewBinding.ivBack");
        final class OnBackClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // The back arrow finishes the activity directly, bypassing onBackPressed(), so an
                // open queue is not collapsed first.
                NowPlayingActivity.this.finish();
                return Unit.INSTANCE;
            }

            public OnBackClick() {
                super(1);
            }
        }
        ViewUtils.setOnClick(ivBack, new OnBackClick());
        AppCompatImageView ivAlarmButton = ((NowPlayingBinding) getBinding()).ivAlarm;
        Intrinsics.checkNotNullExpressionValue(ivAlarmButton, "mViewBinding.ivAlarm");
        final class OnAlarmClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                NowPlayingActivity.showAlarmDialog(NowPlayingActivity.this);
                return Unit.INSTANCE;
            }

            public OnAlarmClick() {
                super(1);
            }
        }
        ViewUtils.setOnClick(ivAlarmButton, new OnAlarmClick());
        ImageView ivAlarm = ((NowPlayingBinding) getBinding()).ivAlarm;
        Intrinsics.checkNotNullExpressionValue(ivAlarm, "mViewBinding.ivAlarm");
        Objects.requireNonNull(PreferenceStore.Companion);
        // The alarm icon shows as selected only while the stored pause-music time lies in the
        // future; a time already past leaves it unselected.
        ivAlarm.setSelected(PreferenceStore.INSTANCE.getAlarmPauseMusic() > System.currentTimeMillis());
        AppCompatImageView ivMore = ((NowPlayingBinding) getBinding()).ivMore;
        Intrinsics.checkNotNullExpressionValue(ivMore, "mViewBinding.ivMore");
        final class OnMoreClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // Does nothing when no song is selected in the queue view. Otherwise it opens the
                // options dialog for that song, tagged "FROM_NOW_PLAYING", with a SongMenuListener
                // bound to both the dialog and this activity.
                Song songSelected = ((NowPlayingBinding) NowPlayingActivity.this.getBinding()).viewPlaylist.getSongSelected();
                if (songSelected != null) {
                    NowPlayingActivity activity = NowPlayingActivity.this;
                    Objects.requireNonNull(activity);
                    SongOptionsDialog dialog = SongOptionsDialog.Companion.newInstance(songSelected, "FROM_NOW_PLAYING");
                    dialog.listener = new SongMenuListener(dialog, activity);
                    dialog.show(activity.getSupportFragmentManager(), "Option");
                }
                return Unit.INSTANCE;
            }

            public OnMoreClick() {
                super(1);
            }
        }
        ViewUtils.setOnClick(ivMore, new OnMoreClick());
    }

    @Override
    public void onLoadData() {
        ((NowPlayingBinding) getBinding()).viewPlaylist.setOnOptionMenuClick(new NowPlayingListener(this));
        // The full queue is requested before its observer attaches. LiveData hands its latest
        // value to a new active observer, so a result that arrives early is still delivered.
        getViewModel().loadAllSongNowPlaying();
        // All observers are bound to this activity's lifecycle, so they get no values while it is
        // stopped and are removed when it is destroyed.
        getViewModel().nowPlayingLive.observe(this, new DownloadIconObserver<>(this));
        getViewModel().allSongsLive.observe(this, new QueueListObserver<>(this));
        getViewModel().playlistResult.observe(this, new AddToPlaylistToastObserver<>(this));
        Objects.requireNonNull(PreferenceStore.Companion);
        // Shows the last remembered song at once, before the service reports anything, by building
        // a snapshot from it with the default empty state.
        Song recentSong = PreferenceStore.INSTANCE.getRecentSong();
        if (recentSong != null) {
            ((NowPlayingBinding) getBinding()).playerView.setSong(recentSong);
            updateNowPlaying(new PlaybackSnapshot(NowPlayingDefaults.EMPTY_STATE, app.util2.MapperExtensionsKt.toMediaMetadata(recentSong)));
        }
        ((NowPlayingBinding) getBinding()).playerView.setOnShowPlaying(new ShowFullPlayerAction(this));
        ((NowPlayingBinding) getBinding()).playerView.setOnPlayerAction(new PlayerControlListener(this));
        getViewModel().linkLoading.observe(this, new LoadingStateObserver<>(this));
        getViewModel().nowPlaying.observe(this, new MetadataObserver<>(this));
        getViewModel().loadingState.observe(this, new ShuffleStateObserver<>(this));
        getViewModel().queuePosition.observe(this, new RepeatModeObserver<>(this));
        getViewModel().position.observe(this, new PositionObserver<>(this));
        getViewModel().currentSong.observe(this, new SongAddedObserver<>(this));
        getViewModel().songResult.observe(this, new ActivityQueueAddedObserver<>(this));
        ((NowPlayingBinding) getBinding()).playerView.setOnDownloadClick(new PlaySelectedSongAction(this));
    }

    /**
     * A visible queue view (visibility 0) handles back first. It closes only when trySingleMode()
     * returns true, and when that returns false the press is consumed with no further action. Only
     * while the queue is hidden does back leave the screen.
     */
    @Override
    public void onBackPressed() {
        View queueView = ((NowPlayingBinding) getBinding()).viewPlaylist;
        Intrinsics.checkNotNullExpressionValue(queueView, "mViewBinding.viewPlaylist");
        if (queueView.getVisibility() == 0) {
            if (((NowPlayingBinding) getBinding()).viewPlaylist.trySingleMode()) {
                togglePlaylist(false);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * EventBus delivers this on the main thread, where views may be changed. It hides the native
     * ad once ads are turned off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOffAds(OffAdsEvent adsOffEvent) {
        Intrinsics.checkNotNullParameter(adsOffEvent, "event");
        NativeAdSmall nativeAdSmall = ((NowPlayingBinding) getBinding()).nativeAd;
        Intrinsics.checkNotNullExpressionValue(nativeAdSmall, "mViewBinding.nativeAd");
        ViewUtils.hide(nativeAdSmall);
    }

    /**
     * Any RefreshPlaylistEvent closes the screen; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStopAnRelease(RefreshPlaylistEvent refreshPlaylistEvent) {
        Intrinsics.checkNotNullParameter(refreshPlaylistEvent, "event");
        finish();
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // A null parent with attachToRoot false returns the unattached root, which the return
        // statement casts to FrameLayout.
        View view = layoutInflater.inflate(R.layout.activity_nowplaying, null, false);
        int id = R.id.actionBar;
        LinearLayoutCompat actionBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                R.id.actionBar);
        if (actionBar != null) {
            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view,
                    R.id.container);
            if (container != null) {
                id = R.id.frameAd;
                FrameLayout frameAd = (FrameLayout) ViewBindings.findChildViewById(view,
                        R.id.frameAd);
                if (frameAd != null) {
                    id = R.id.frameAds;
                    FrameLayout frameAds = (FrameLayout) ViewBindings.findChildViewById(view,
                            R.id.frameAds);
                    if (frameAds != null) {
                        id = R.id.frameDisk;
                        FrameLayout frameDisk = (FrameLayout) ViewBindings.findChildViewById(view,
                                R.id.frameDisk);
                        if (frameDisk != null) {
                            id = R.id.ivAlarm;
                            AppCompatImageView ivAlarm = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                    R.id.ivAlarm);
                            if (ivAlarm != null) {
                                id = R.id.ivBack;
                                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                        R.id.ivBack);
                                if (ivBack != null) {
                                    id = R.id.ivBackground;
                                    AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                            R.id.ivBackground);
                                    if (ivBackground != null) {
                                        id = R.id.ivBackgroundForeground;
                                        AppCompatImageView ivBackgroundForeground = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                R.id.ivBackgroundForeground);
                                        if (ivBackgroundForeground != null) {
                                            id = R.id.ivMore;
                                            AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                    R.id.ivMore);
                                            if (ivMore != null) {
                                                id = R.id.ivThumbnail;
                                                SquareHorizontalRoundImageView ivThumbnail = (SquareHorizontalRoundImageView) ViewBindings.findChildViewById(view,
                                                        R.id.ivThumbnail);
                                                if (ivThumbnail != null) {
                                                    id = R.id.mainFrame;
                                                    ConstraintLayout mainFrame = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                            R.id.mainFrame);
                                                    if (mainFrame != null) {
                                                        id = R.id.nativeAd;
                                                        NativeAdSmall nativeAd = (NativeAdSmall) ViewBindings.findChildViewById(view,
                                                                R.id.nativeAd);
                                                        if (nativeAd != null) {
                                                            id = R.id.parentList;
                                                            FrameLayout parentList = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.parentList);
                                                            if (parentList != null) {
                                                                id = R.id.playerView;
                                                                PlayerViewFullController playerView = (PlayerViewFullController) ViewBindings.findChildViewById(view,
                                                                        R.id.playerView);
                                                                if (playerView != null) {
                                                                    id = R.id.tvSubtitle;
                                                                    AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tvSubtitle);
                                                                    if (tvSubtitle != null) {
                                                                        id = R.id.tvTitle;
                                                                        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tvTitle);
                                                                        if (tvTitle != null) {
                                                                            id = R.id.viewPlaylist;
                                                                            ListNowPlayingView viewPlaylist = (ListNowPlayingView) ViewBindings.findChildViewById(view,
                                                                                    R.id.viewPlaylist);
                                                                            if (viewPlaylist != null) {
                                                                                return new NowPlayingBinding((FrameLayout) view, actionBar,
                                                                                        container, frameAd, frameAds, frameDisk,
                                                                                        ivAlarm, ivBack, ivBackground, ivBackgroundForeground, ivMore,
                                                                                        ivThumbnail, mainFrame, nativeAd, parentList,
                                                                                        playerView, tvSubtitle, tvTitle, viewPlaylist);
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
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the last id tried into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateAfterDownload(ItemHolder itemHolder) {
        Intrinsics.checkNotNullParameter(itemHolder, "event");
        getViewModel().loadAllSongNowPlaying();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateAlarmState(PlaybackStateEvent playbackStateEvent) {
        Intrinsics.checkNotNullParameter(playbackStateEvent, "event");
        ImageView imageView = ((NowPlayingBinding) getBinding()).ivAlarm;
        Intrinsics.checkNotNullExpressionValue(imageView, "mViewBinding.ivAlarm");
        imageView.setSelected(playbackStateEvent.enabled);
        ImageView imageView2 = ((NowPlayingBinding) getBinding()).viewPlaylist.getMViewBinding().ivAlarm;
        Intrinsics.checkNotNullExpressionValue(imageView2, "mViewBinding.viewPlaylist.mViewBinding.ivAlarm");
        imageView2.setSelected(playbackStateEvent.enabled);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateAutoPlay(SongSink songSink) {
        Intrinsics.checkNotNullParameter(songSink, "event");
        getViewModel().loadAllSongNowPlaying();
    }

    @Override
    public ViewGroup getAdContainer() {
        return ((NowPlayingBinding) getBinding()).frameAds;
    }

    public final NowPlayingActivityViewModel getViewModel() {
        // The first call builds the view model through the factory; later calls return the same
        // instance from the activity's store.
        return (NowPlayingActivityViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public int getLayoutResId() {
        // The same layout that inflateBinding() inflates and checks.
        return R.layout.activity_nowplaying;
    }

    @Override
    public AppCompatImageView getBackgroundImage() {
        return null;
    }

    @Override
    public AppCompatImageView getOverlayImage() {
        return null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
