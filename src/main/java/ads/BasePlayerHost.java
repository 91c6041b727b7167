/*
 * Activity base that hosts a mini player view inside a container supplied by the subclass and
 * keeps it in sync with a BasePlayerViewModel. The view is created lazily and is added to the
 * container by bindSong, which also wires its buttons to the view model and its click to
 * NowPlayingActivity. onPostInit binds the last saved song, then observes the view model's
 * LiveData for link loading, now-playing state, shuffle, position, queue additions and a removal
 * flag. The @Subscribe methods forward download and ads-off events to overridable hooks, and turn
 * a RefreshPlaylistEvent into a delayed removal of the player view.
 */
package ads;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.R;
import com.evlavia.player.basemodules.sharepreference.PreferenceStore;
import com.evlavia.player.ui.BasePlayerViewModel;
import com.evlavia.player.ui.displaybase.BaseViewModel;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.music.library.Song;
import playback.database.entity.Album;
import app.model.wrapper.ItemHolder;
import app.model.wrapper.RefreshPlaylistEvent;
import app.model.wrapper.ShowEqualizerEvent;
import app.model.wrapper.ShowQueueEvent;
import app.repository.StopPlaybackBlock;
import app.resource.ResourceData;
import app.songlist2.PlaybackSnapshot;
import app.ui.BasePlayerView;
import app.ui.PlayerDialog;
import app.ui.PlayerView;
import events.OffAdsEvent;

import app.extensions.DisplayUtils;
import app.extensions.CoroutineLauncher;
import app.extensions.ToastDuration;
import app.extensions.ToastUtils;
import app.extensions.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class BasePlayerHost<Binding extends ViewBinding> extends AdActivity<Binding> {

    /**
     * A single PlayerView per activity, reused across removal and re-adding, so the song and state
     * set on it survive being taken out of the container.
     */
    public final Lazy<PlayerView> playerView = LazyKt.lazy(new Function0<PlayerView>() {
        @Override
        public PlayerView invoke() {
            return new PlayerView(BasePlayerHost.this, null, 0, 6, null);
        }
    });

    /**
     * Removes the view only when it is currently a child of the container (indexOfChild is not
     * -1), so calling this twice does nothing the second time.
     */
    public static final void removePlayerView(BasePlayerHost<?> host) {
        if (host.getPlayerContainer().indexOfChild(host.getPlayerView()) != -1) {
            host.getPlayerContainer().removeView(host.getPlayerView());
        }
    }

    public abstract FrameLayout getPlayerContainer();

    public abstract BasePlayerViewModel getViewModel();

    public final BasePlayerView getPlayerView() {
        return playerView.getValue();
    }

    /**
     * When the view is not in the container (first call or after removal), it is appended and its
     * action listener and click handler are attached again. The song and play state are set on
     * every call.
     */
    public final void bindSong(Song song, boolean playing) {
        StackTraceElement element = new Throwable().getStackTrace()[1];
        if (getPlayerContainer().indexOfChild(getPlayerView()) == -1) {
            getPlayerContainer().addView((View) getPlayerView(), -1, -2);
            getPlayerView().setOnPlayerAction(new BasePlayerView.PlayerAction() {
                @Override
                public void onSeek(long progress) {
                    // The transport controls can be null while the service connection is not
                    // ready; the seek is then dropped.
                    MediaControllerCompat.TransportControls controls = BasePlayerHost.this.getViewModel().musicServiceConnection.getTransportControls();
                    if (controls != null) {
                        controls.seekTo(progress);
                    }
                }

                @Override
                public void onShuffle() {
                    BasePlayerHost.this.getViewModel().toggleShuffleMode();
                }

                @Override
                public void onPrevious() {
                    Objects.requireNonNull(BasePlayerHost.this.getViewModel());
                    EventBus.getDefault().post(new ShowEqualizerEvent());
                }

                @Override
                public void onClose() {
                    Objects.requireNonNull(BasePlayerHost.this.getViewModel());
                    // Stop playback is launched as a coroutine, and the view is removed
                    // immediately without waiting for it to finish.
                    CoroutineLauncher.launch(new StopPlaybackBlock(null));
                    BasePlayerHost.removePlayerView(BasePlayerHost.this);
                }

                @Override
                public void onNext() {
                    Objects.requireNonNull(BasePlayerHost.this.getViewModel());
                    EventBus.getDefault().post(new ShowQueueEvent());
                }

                @Override
                public void onPlayOrPause(Song song) {
                    Intrinsics.checkNotNullParameter(song, "song");
                    BasePlayerHost.this.getViewModel().togglePlayback(song, true);
                }
            });
            // Only a concrete PlayerView gets the click handler. The song extra is null, so
            // NowPlayingActivity receives no song through this intent.
            if (getPlayerView() instanceof PlayerView) {
                ViewUtils.bindClickListener(getPlayerView(), new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        BasePlayerHost<Binding> context = BasePlayerHost.this;
                        Intrinsics.checkNotNullParameter(context, "context");
                        Objects.requireNonNull(NowPlayingActivity.Companion);
                        Intent intent = new Intent(context, NowPlayingActivity.class);
                        intent.putExtra("EXTRA_SONG", (Parcelable) null);
                        context.startActivity(intent);
                        return Unit.INSTANCE;
                    }
                });
            }
        }
        getPlayerView().setSong(song);
        getPlayerView().setPlayState(playing);
    }

    /**
     * Shows a dialog for the song. Play starts the media and then requests an interstitial; add
     * queues the song to play next. The download count goes up by one as soon as the dialog is
     * shown, whichever action is picked, or none.
     */
    public final void handleSongAction(Song song) {
        PlayerDialog dialog = new PlayerDialog(this);
        final Song song2 = song;

        dialog.showSong(song, new PlayerDialog.PlayerActionListener() {
            @Override
            public void onPlay() {
                BasePlayerHost.this.getViewModel().playNewMedia(song2);
                AdActivity<Binding> activity = BasePlayerHost.this;
                // Show an interstitial; when none is shown, offer the rate dialog
                activity.showInterstitial(activity, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean removed) {
                        if (!removed) {
                            DisplayUtils.showDialog(BasePlayerHost.this, false, null, NoOpAction.INSTANCE, 3);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public void onAddPlaylist() {
                BasePlayerHost.this.getViewModel().addSongToPlayNext(song2);
            }
        });
        Objects.requireNonNull(PreferenceStore.companion);
        PreferenceStore.INSTANCE.addDownloadCount(1);
    }

    /**
     * Subclasses that override this must call super, or none of the observers below are
     * registered. The restored song is bound with playing false, so the player appears paused
     * until playback state arrives.
     */
    @Override
    @CallSuper
    public void onPostInit() {
        Objects.requireNonNull(PreferenceStore.companion);
        Song recentSong = PreferenceStore.INSTANCE.getRecentSong();
        if (recentSong != null) {
            bindSong(recentSong, false);
        }

        getViewModel().linkLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLinkLoading) {
                BasePlayerView view = BasePlayerHost.this.getPlayerView();
                Intrinsics.checkNotNullExpressionValue(isLinkLoading, "it");
                view.setIsLoading(isLinkLoading);
            }
        });

        getViewModel().nowPlaying.observe(this, new Observer<PlaybackSnapshot>() {
            @Override
            public void onChanged(PlaybackSnapshot bundle) {
                // States 3 and 6 count as playing. In those states bindSong adds the view if
                // needed; in any other state only setSong runs, which updates an existing view
                // without adding it.
                int state = bundle.playState.getState();
                if (state == 6 || state == 3) {
                    Song song = app.util2.MapperExtensionsKt.toSong(bundle.mediaMetadata);
                    int currentState = bundle.playState.getState();
                    BasePlayerHost.this.bindSong(song, currentState == 6 || currentState == 3);
                } else {
                    Song song = app.util2.MapperExtensionsKt.toSong(bundle.mediaMetadata);
                    BasePlayerHost.this.getPlayerView().setSong(song);
                }
                // A missing or blank media ID skips the max update. The max is the duration in
                // whole seconds: 245300 ms gives 245. The position observer divides the same way,
                // so progress and max share units.
                String id = bundle.mediaMetadata.getString("android.media.metadata.MEDIA_ID");
                if (!StringsKt.isBlank(id == null ? "" : id)) {
                    long duration = bundle.mediaMetadata.getLong("android.media.metadata.DURATION");
                    if (BasePlayerHost.this.getPlayerContainer().indexOfChild(BasePlayerHost.this.getPlayerView()) != -1) {
                        ProgressBar progressBar = ((PlayerView) BasePlayerHost.this.getPlayerView()).viewBinding.progress;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "mViewBinding.progressPlayer");
                        progressBar.setMax((int) (duration / 1000));
                    }
                }
                int currentState = bundle.playState.getState();
                boolean playing = currentState == 6 || currentState == 3;
                // The play state is applied only while the view is attached; a detached view keeps
                // whatever state it last had.
                if (BasePlayerHost.this.getPlayerContainer().indexOfChild(BasePlayerHost.this.getPlayerView()) != -1) {
                    BasePlayerHost.this.getPlayerView().setPlayState(playing);
                }
                Objects.requireNonNull(BasePlayerHost.this);
                Intrinsics.checkNotNullParameter(bundle, "mediaWrap");
            }
        });

        // The view model's shuffle flag, the one NowPlayingActivity shows on its shuffle icon.
        getViewModel().loadingState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEnabled) {
                BasePlayerView view = BasePlayerHost.this.getPlayerView();
                Intrinsics.checkNotNullExpressionValue(isEnabled, "it");
                view.setShuffleEnable(isEnabled);
            }
        });
        getViewModel().position.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long position) {
                Intrinsics.checkNotNullExpressionValue(position, "it");
                long longValue = position;
                if (BasePlayerHost.this.getPlayerContainer().indexOfChild(BasePlayerHost.this.getPlayerView()) != -1) {
                    ProgressBar progressBar = ((PlayerView) BasePlayerHost.this.getPlayerView()).viewBinding.progress;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "mViewBinding.progressPlayer");
                    // Example: position 61500 ms sets progress 61, and this runs only while the
                    // view is attached.
                    progressBar.setProgress((int) (longValue / 1000));
                }
            }
        });
        getViewModel().songResult.observe(this, new Observer<ResourceData>() {
            @Override
            public void onChanged(ResourceData songResourceData) {
                // Every value emitted by songResult shows the same toast, whatever the
                // ResourceData holds.
                ToastUtils.INSTANCE.show(BasePlayerHost.this, R.string.one_song_added_to_queue, ToastDuration.SHORT);
            }
        });

        // A true value removes the player view; onStopAnRelease posts true here after a
        // RefreshPlaylistEvent.
        getViewModel().booleanState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean remove) {
                Intrinsics.checkNotNullExpressionValue(remove, "it");
                if (remove) {
                    StackTraceElement element = new Throwable().getStackTrace()[1];
                    BasePlayerHost.removePlayerView(BasePlayerHost.this);
                }
            }
        });
    }

    /**
     * Empty hook run on OffAdsEvent; subclasses override it to react when ads are turned off.
     */
    public void onAdsDisabled() {
    }

    /**
     * Empty hook that receives the item carried by each ItemHolder event.
     */
    public void onDownloadUpdated(Album song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateAfterDownload(ItemHolder event) {
        Intrinsics.checkNotNullParameter(event, "event");
        onDownloadUpdated(event.item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOffAds(OffAdsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        onAdsDisabled();
    }

    /**
     * Waits 100 ms on the main looper, then posts true to booleanState, whose observer removes the
     * player view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStopAnRelease(RefreshPlaylistEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                BasePlayerHost.this.getViewModel().booleanState.postValue(Boolean.TRUE);
            }
        };
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, 100L);
    }
}
