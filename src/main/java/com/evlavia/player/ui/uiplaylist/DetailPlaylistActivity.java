/*
 * Shows the songs of one playlist, whose id comes from the launching intent in init, and lets the
 * user search, play, reorder, remove and add songs. init must run first, because onLoadData and
 * every reload pass currentPlaylistId to the lazily created DetailPlaylistViewModel. onLoadData
 * wires the RecyclerView, its drag helper, the debounced search flow, the buttons, and observers
 * on playlistLiveData and songsLiveData, which push results into the lazily created
 * PlaylistSongAdapter. The adapter's selectionMode flag is shared state: the sort button turns it
 * on, the done button saves and turns it off, and onBackPressed checks it to decide whether to ask
 * about saving.
 */
package com.evlavia.player.ui.uiplaylist;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evlavia.player.R;
import com.evlavia.player.ui.BasePlayerViewModel;
import com.evlavia.player.ui.displayaddsongtoplaylist.AddSongToPlaylistActivity;
import com.evlavia.player.widget.ExtendedEditText;
import com.evlavia.player.widget.SquareHorizontalImageView;

import ads.AdActivity;
import ads.BasePlayerHost;

import app.ui.binding.SearchScreenBinding;

import app.di.NoOpIntBlock;

import app.ui.SimpleDialog;

import image.DragStarter;

import model.PlaylistDetail;

import app.extensions.CoroutineLauncher;
import app.extensions.ToastDuration;
import app.extensions.ToastUtils;
import app.extensions.ViewUtils;

import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt;

import app.music.library.Song;

import playback.database.entity.Album;

import song.options.SongOptionsDialog;

import app.playlist.ui.PlaylistSongAdapter;
import app.playlist.ui.RequestSearchAction;
import playlist.SavePlaylistAction;
import app.playlist.ui.SongMenuListener;

import app.resource.ResourceData;

import app.songlist.ItemTouchCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * DetailPlaylistActivity Class
 * -------------------------
 * Manages the playlist detail view, handling song display, reordering, and playback controls.
 * 
 * Features:
 * - Displays playlist songs in a draggable list
 * - Provides search functionality within playlist
 * - Supports song reordering via drag and drop
 * - Handles song options
 * - Manages playlist save and edit operations
 */
public final class DetailPlaylistActivity extends BasePlayerHost implements DragStarter {

    /**
     * The Companion class declares only an empty constructor, so this field carries no state or
     * helpers.
     */
    public static final Companion Companion = new Companion();

    // ViewModel instance for playlist operations
    public final kotlin.Lazy playlistViewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0() {
        // Runs on the first getDetailViewModel or getViewModel call. LazyThreadSafetyMode.NONE
        // skips locking, so this lazy value should only be read from one thread, as the UI
        // callbacks here do.
        @Override
        public Object invoke() {
            ComponentActivity activity = DetailPlaylistActivity.this;
            // Supplies the ViewModel owner for the Koin lookup
            kotlin.jvm.functions.Function0 ownerProducer = new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    ComponentActivity owner = DetailPlaylistActivity.this;
                    // The activity is passed as both arguments, so the view model is tied to this
                    // activity instance.
                    return org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(owner, owner);
                }
            };
            // Koin lookup with no qualifier and no extra parameters, keyed only by the
            // DetailPlaylistViewModel class; getDetailViewModel casts the result back to that
            // type.
            return org.koin.androidx.viewmodel.ext.android.ActivityExtKt.getViewModel(activity, null, null, ownerProducer, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DetailPlaylistViewModel.class), null);
        }
    });

    // Adapter for displaying playlist songs
    public final kotlin.Lazy songAdapter = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            // Built once, on the first getAdapter call; every later call returns this same
            // instance, so callbacks set on it in onLoadData stay attached.
            return new PlaylistSongAdapter();
        }
    });

    // Playlist identifier and drag management
    public int currentPlaylistId = -1;
    /**
     * Assigned in onLoadData; until then onStartDrag throws for any non-null view holder.
     */
    public ItemTouchHelper itemTouchHelper;

    // Exposes the playlist ViewModel to the base player screen
    @Override
    public BasePlayerViewModel getViewModel() {
        // Returns the same lazy instance that getDetailViewModel returns, so the base screen and
        // this class share one model.
        return getDetailViewModel();
    }

    // Layout resource for activity view
    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail_playlist;
    }

    // Points to the container that hosts the player UI
    @Override
    public FrameLayout getPlayerContainer() {
        FrameLayout framePlayer = ((SearchScreenBinding) getBinding()).playerContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(framePlayer, "mViewBinding.framePlayer");
        // Throws if the binding field is null, naming the view in the message, instead of
        // returning null.
        return framePlayer;
    }

    // Background image of the screen
    @Override
    public AppCompatImageView getBackgroundImage() {
        return ((SearchScreenBinding) getBinding()).backgroundImage;
    }

    @Override
    public void onDownloadUpdated(Album song) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(song, "song");
        // Only the null check touches the album; any update triggers a full reload of the current
        // playlist by id.
        getDetailViewModel().loadDetailPlaylist(currentPlaylistId);
    }

    // Foreground layer drawn over the background image
    @Override
    public AppCompatImageView getOverlayImage() {
        return ((SearchScreenBinding) getBinding()).overlayImage;
    }

    // Returns appropriate ad container based on network type
    @Override
    public ViewGroup getAdContainer() {
        // With the ADMOB network no container is handed out (null). Any other network gets the
        // binding's ad frame.
        return adNetwork != AdActivity.AdNetwork.ADMOB ? ((SearchScreenBinding) getBinding()).adContainer : null;
    }

    @Override
    public void hideAdContainer() {
        FrameLayout content = ((SearchScreenBinding) getBinding()).adContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(content, "mViewBinding.frameAds");
        // Hides the ad frame entirely, so it no longer takes layout space.
        ViewUtils.makeGone(content);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // A null view holder is ignored, so no drag starts.
        if (viewHolder != null) {
            ItemTouchHelper itemTouchHelper = this.itemTouchHelper;
            if (itemTouchHelper != null) {
                itemTouchHelper.startDrag(viewHolder);
            } else {
                // This call always throws, so the throw on the next line is never reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mItemTouchHelper");
                throw null;
            }
        }
    }

    @Override
    public void init() {
        // Get playlist ID from intent
        this.currentPlaylistId = getIntent().getIntExtra("ARG_PLAYLIST_ID", -1);
        // The missing-extra default is -1, and any negative id counts as not found. Example: an
        // intent without ARG_PLAYLIST_ID gives -1, which shows the toast and finishes the
        // activity.
        if (this.currentPlaylistId < 0) {
            ToastUtils.ToastHelper toastHelper = ToastUtils.helper;
            DetailPlaylistActivity context = this;
            String string = getString(R.string.playlist_not_found);
            ToastDuration duration = ToastDuration.SHORT;
            toastHelper.show(context, string, duration);
            finish();
        }
    }

    // Initializes UI, RecyclerView, and observers
    @Override
    public void onLoadData() {
        // Lets the base player screen set up its own parts before this screen's views are wired.
        super.onLoadData();

        FrameLayout content = ((SearchScreenBinding) getBinding()).adContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(content, "mViewBinding.frameAds");
        // The banner goes into the same frame that hideAdContainer later hides.
        loadBanner(this, content, null);

        // Configure RecyclerView
        RecyclerView recyclerView = ((SearchScreenBinding) getBinding()).list;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rcvDetailPlaylist");
        
        // Orientation 1 is vertical and false means not reversed, so the first song is at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());

        // Enable drag and drop for songs
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback(getAdapter());
        // Drags are handled by ItemTouchCallback, which operates on the same adapter shown in the
        // list.
        itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(((SearchScreenBinding) getBinding()).list);
        // Rows ask this activity to start a drag through onStartDrag, which works only because
        // itemTouchHelper was assigned two lines above.
        getAdapter().dragStarter = this;

        // Load initial playlist data
        getDetailViewModel().loadDetailPlaylist(currentPlaylistId);

        // Observe playlist data changes
        getDetailViewModel().playlistLiveData.observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                // Results with null data are skipped. Otherwise the adapter's songs are replaced
                // and the title shows the album name from the same result.
                PlaylistDetail data = (PlaylistDetail) ((ResourceData) obj).data;
                if (data != null) {
                    getAdapter().setSongs(data.songs);
                    TextView tvTitle = ((SearchScreenBinding) getBinding()).title;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvTitle, "mViewBinding.tvTitle");
                    tvTitle.setText(data.album.name);
                }
            }
        });

        // Set up search functionality
        ExtendedEditText edtSearch = ((SearchScreenBinding) getBinding()).searchInput;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(edtSearch, "mViewBinding.edtSearch");
        
        // Text changes are debounced by 200 ms, so only the last value of a quick burst is
        // handled. Example: typing three letters within 200 ms runs one search with all three
        // letters.
        Flow searchFlow = FlowKt.debounce(ViewUtils.textChanges(edtSearch), 200L);

        // Reacts to each search query: toggles "play all" and filters the playlist
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.evlavia.player.ui.uiplaylist.DetailPlaylistActivity$initView$2", f = "DetailPlaylistActivity.kt", l = {}, m = "invokeSuspend")
        final class SearchQueryHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            // Holds the value emitted by the flow for this one invocation.
            public Object queryText;

            public SearchQueryHandler(kotlin.coroutines.Continuation continuation) {
                // Arity 2 matches the Function2 shape: the query value plus the continuation.
                super(2, continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
                SearchQueryHandler handler = new SearchQueryHandler(continuation);
                // Each emitted value gets a fresh handler, so queryText is never shared between
                // searches.
                handler.queryText = obj;
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) handler;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
                SearchQueryHandler handler = new SearchQueryHandler(continuation);
                handler.queryText = obj;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The body never suspends, so it runs to completion right here and Unit is
                // returned directly.
                handler.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                CharSequence charSequence = (CharSequence) this.queryText;
                TextView tvPlayAll = ((SearchScreenBinding) getBinding()).playAllButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvPlayAll, "mViewBinding.tvPlayAll");
                // The play-all button is shown for a null query. Otherwise kotlin.text.StringsKt.isBlank decides from
                // the query text.
                ViewUtils.setVisibleWithDefault(tvPlayAll, charSequence == null || kotlin.text.StringsKt.isBlank(charSequence), 0, 2);
                DetailPlaylistViewModel model = getDetailViewModel();
                // String.valueOf turns a null query into the text "null", and an empty field into
                // "".
                String query = String.valueOf(charSequence);
                Objects.requireNonNull(model);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
                // The search runs in its own launched coroutine, so this handler returns without
                // waiting for the filtered result.
                CoroutineLauncher.launch(new RequestSearchAction(model, query, null));
                return kotlin.Unit.INSTANCE;
            }
        }

        // Observe search query changes and update UI
        FlowKt.launchIn(FlowKt.onEach(searchFlow, new SearchQueryHandler(null)), LifecycleOwnerKt.getLifecycleScope(this));

        // Set up search clear button
        SquareHorizontalImageView ivClear = ((SearchScreenBinding) getBinding()).clearButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivClear, "mViewBinding.ivClear");
        ViewUtils.setOnClickNoDoubleClick(ivClear, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object view) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
                ExtendedEditText edtSearch = ((SearchScreenBinding) getBinding()).searchInput;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(edtSearch, "mViewBinding.edtSearch");
                // Empties the search field; the clear button is wired with a no-double-click guard
                // like the other buttons.
                ViewUtils.clearText(edtSearch);
                return kotlin.Unit.INSTANCE;
            }
        });

        // Set up add song button
        AppCompatImageView ivAddNewSong = ((SearchScreenBinding) getBinding()).addSongButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivAddNewSong, "mViewBinding.ivAddNewSong");
        ViewUtils.setOnClickNoDoubleClick(ivAddNewSong, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object view) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
                DetailPlaylistActivity detailPlaylistActivity = DetailPlaylistActivity.this;
                // The playlist id is read when the button is tapped, so it is the value init
                // stored.
                int i = currentPlaylistId;
                TextView tvTitle = ((SearchScreenBinding) getBinding()).title;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvTitle, "mViewBinding.tvTitle");
                // The name comes from the title view, so it is whatever the playlist observer last
                // set there.
                String string = tvTitle.getText().toString();
                PlaylistIntentAction onResultSuccess = new PlaylistIntentAction(DetailPlaylistActivity.this);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailPlaylistActivity, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "playlistName");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResultSuccess, "onResultSuccess");
                // Only a null check on the companion; the intent is built inline below.
                Objects.requireNonNull(AddSongToPlaylistActivity.Companion);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "playlistName");
                Intent intent = new Intent(detailPlaylistActivity, AddSongToPlaylistActivity.class);
                intent.putExtra("EXTRA_PLAYLIST_ID", i);
                intent.putExtra("EXTRA_PLAYLIST_NAME", string);
                // Request code 11. PlaylistIntentAction handles a successful result and
                // NoOpIntBlock handles the other outcome.
                navigation.ActivityLauncher.Companion.launch(detailPlaylistActivity, intent, 11, onResultSuccess, NoOpIntBlock.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        });

        // Set up back button
        AppCompatImageView ivBack = ((SearchScreenBinding) getBinding()).backButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivBack, "mViewBinding.ivBack");
        ViewUtils.setOnClickNoDoubleClick(ivBack, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object view) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
                DetailPlaylistActivity.this.onBackPressed();
                return kotlin.Unit.INSTANCE;
            }
        });

        // Set up song item click handler
        getAdapter().onItemClick = new kotlin.jvm.functions.Function2() {
            @Override
            public Object invoke(Object num, Object song) {
                ((Number) num).intValue();
                Song song2 = (Song) song;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(song2, "item");
                // Delegates to handleSongAction, a member not declared in this class.
                handleSongAction(song2);
                return kotlin.Unit.INSTANCE;
            }
        };

        // Set up play all button
        TextView tvPlayAll = ((SearchScreenBinding) getBinding()).playAllButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvPlayAll, "mViewBinding.tvPlayAll");
        ViewUtils.setOnClickNoDoubleClick(tvPlayAll, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object view) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
                DetailPlaylistActivity detailPlaylistActivity = DetailPlaylistActivity.this;
                DetailPlaylistViewModel detailPlaylistViewModel = detailPlaylistActivity.getDetailViewModel();
                // Plays from the view model's stored playlist rather than the adapter's rows. A
                // null playlist, a null list or an empty list does nothing.
                PlaylistDetail playlistDetail = detailPlaylistViewModel.playlist;
                if (playlistDetail != null) {
                    ArrayList<Song> datas = playlistDetail.songs;
                    if (datas != null && !datas.isEmpty()) {
                        detailPlaylistViewModel.playAllSong(datas);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        });

        // Set up song options handler
        getAdapter().onItemOptions = new SongOptionsCallback(this);

        // Observe song removal from playlist
        getDetailViewModel().songsLiveData.observe(this, new Observer() {
            // Fires with the result of a removal, which was started elsewhere, such as from the
            // song options sheet.
            @Override
            public final void onChanged(Object obj) {
                // A result with no data skips the removal and the toast.
                Song data = (Song) ((ResourceData) obj).data;
                if (data != null) {
                    PlaylistSongAdapter adapter = getAdapter();
                    Objects.requireNonNull(adapter);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "song");
                    List<Song> datas = adapter.datas;
                    // The scan starts at the last row, or -1 when the list is empty, so an empty
                    // list skips the loop.
                    int index = datas.isEmpty() ? -1 : datas.size() - 1;
                    int i = -1;
                    if (index >= 0) {
                        int i2 = index;
                        while (true) {
                            int i3 = i2 - 1;
                            // Compares with equals and stops at the first match from the end, so
                            // only one row is removed. Example: rows [A, B, A] and removed song A
                            // match at index 2, so the last A goes and i becomes 2.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(datas.get(i2), data)) {
                                datas.remove(i2);
                                i = i2;
                                break;
                            } else {
                                if (i3 < 0) {
                                    break;
                                }
                                // Steps one row toward the front. The loop ends when a match is
                                // found or when index 0 has been checked.
                                i2 = i3;
                            }
                        }
                    }
                    if (i >= 0) {
                        adapter.notifyItemRemoved(i);
                        // Rebinds every row after the removed one, since their positions shifted
                        // down by one. Example: rows [A, B, C], removing A gives i = 0 and two
                        // remaining rows, so the range is (0, 2).
                        adapter.notifyItemRangeChanged(i, adapter.getItemCount() - i);
                    }
                    // Runs even when no row matched, so the success toast can appear
                    // without any visible change.
                    ToastUtils.ToastHelper toastHelper = ToastUtils.helper;
                    DetailPlaylistActivity context = DetailPlaylistActivity.this;
                    String string = getString(R.string.remove_from_playlist_success);
                    ToastDuration duration = ToastDuration.SHORT;
                    toastHelper.show(context, string, duration);
                }
            }
        });

        // Set up sort button
        AppCompatImageView ivSort = ((SearchScreenBinding) getBinding()).sortButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivSort, "mViewBinding.ivSort");
        ViewUtils.setOnClickNoDoubleClick(ivSort, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object view) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
                DetailPlaylistActivity detailPlaylistActivity = DetailPlaylistActivity.this;
                PlaylistSongAdapter adapter = detailPlaylistActivity.getAdapter();
                // Turns selection mode on, runs the onSelectionChanged callback (set further
                // below) with TRUE, then rebinds every row for the new mode.
                adapter.selectionMode = true;
                kotlin.jvm.functions.Function1 function1 = adapter.onSelectionChanged;
                if (function1 != null) {
                    function1.invoke(Boolean.TRUE);
                }
                adapter.notifyDataSetChanged();
                return kotlin.Unit.INSTANCE;
            }
        });

        // Handle selection mode changes
        getAdapter().onSelectionChanged = new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object bool) {
                // True means selection mode: the done button is shown, and play-all, sort,
                // add-song and the search box are hidden. False reverses each of these.
                boolean selectionModeEnabled = (Boolean) bool;
                TextView tvDone = ((SearchScreenBinding) getBinding()).doneButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvDone, "mViewBinding.tvDone");
                ViewUtils.setVisibleWithDefault(tvDone, selectionModeEnabled, 0, 2);

                TextView tvPlayAll = ((SearchScreenBinding) getBinding()).playAllButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvPlayAll, "mViewBinding.tvPlayAll");
                // The search handler also toggles play-all visibility, so whichever of the two
                // runs last decides it.
                ViewUtils.setVisibleWithDefault(tvPlayAll, !selectionModeEnabled, 0, 2);

                AppCompatImageView ivSort = ((SearchScreenBinding) getBinding()).sortButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivSort, "mViewBinding.ivSort");
                ViewUtils.setVisibleWithDefault(ivSort, !selectionModeEnabled, 0, 2);

                AppCompatImageView ivAddNewSong = ((SearchScreenBinding) getBinding()).addSongButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivAddNewSong, "mViewBinding.ivAddNewSong");
                ViewUtils.setVisibleWithDefault(ivAddNewSong, !selectionModeEnabled, 0, 2);

                ConstraintLayout searchBox = ((SearchScreenBinding) getBinding()).searchBox;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(searchBox, "mViewBinding.searchBox");
                ViewUtils.setVisibleWithDefault(searchBox, !selectionModeEnabled, 0, 2);

                return kotlin.Unit.INSTANCE;
            }
        };

        // Set up done button: saves the new order and leaves selection mode
        ((SearchScreenBinding) getBinding()).doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DetailPlaylistViewModel model = getDetailViewModel();
                // Saves the adapter's rows in their current order, including any drag moves made
                // in selection mode.
                ArrayList<Song> datas = getAdapter().datas;
                Objects.requireNonNull(model);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(datas, "datas");
                // The save runs in its own coroutine; the screen leaves selection mode at once,
                // without waiting for it.
                CoroutineLauncher.launch(new SavePlaylistAction(model, datas, null));
                PlaylistSongAdapter adapter = getAdapter();
                adapter.selectionMode = false;
                kotlin.jvm.functions.Function1 function1 = adapter.onSelectionChanged;
                if (function1 != null) {
                    // Passing FALSE restores the normal header buttons and search box, then all
                    // rows are rebound.
                    function1.invoke(Boolean.FALSE);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The prompt appears only in selection mode; otherwise back behaves as usual.
        if (getAdapter().selectionMode) {
            // Ask whether to save the new order before leaving
            SimpleDialog dialog = new SimpleDialog(this, false, 2, null);
            kotlin.jvm.functions.Function0 discardAction = new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    // Calls the base onBackPressed directly, so leaving does not reach this
                    // override and reopen the prompt.
                    DetailPlaylistActivity.super.onBackPressed();
                    return kotlin.Unit.INSTANCE;
                }
            };
            kotlin.jvm.functions.Function0 saveAction = new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    DetailPlaylistViewModel model = getDetailViewModel();
                    ArrayList<Song> datas = getAdapter().datas;
                    Objects.requireNonNull(model);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(datas, "datas");
                    // The save is launched and the screen is left immediately, so the save
                    // finishes after the activity starts closing.
                    CoroutineLauncher.launch(new SavePlaylistAction(model, datas, null));
                    DetailPlaylistActivity.super.onBackPressed();
                    return kotlin.Unit.INSTANCE;
                }
            };
            // The save action goes first and the discard action second, followed by the
            // playlist-changed message and the no/yes labels. Which button runs which action is
            // set by SimpleDialog.configure.
            dialog.configure(saveAction, discardAction, getString(R.string.playlist_change), null, getResources().getString(R.string.common_no), getString(R.string.common_yes));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater inflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached; the returned binding's root is this inflated
        // view.
        View viewInflate = inflater.inflate(R.layout.activity_detail_playlist, null, false);
        // id always holds the view being looked up, so the exception below can name whichever
        // lookup failed.
        int id = R.id.actionBar;

        // Each lookup runs only if all earlier ones succeeded, so the first missing view stops the
        // chain.
        LinearLayoutCompat actionBar = (LinearLayoutCompat) ViewBindings.findChildViewById(viewInflate, id);
        if (actionBar != null) {
            id = R.id.containerMain;

            ConstraintLayout containerMain = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, id);
            if (containerMain != null) {
                id = R.id.edtSearch;

                ExtendedEditText edtSearch = (ExtendedEditText) ViewBindings.findChildViewById(viewInflate, id);
                if (edtSearch != null) {
                    id = R.id.frameAds;

                    FrameLayout frameAds = (FrameLayout) ViewBindings.findChildViewById(viewInflate, id);
                    if (frameAds != null) {
                        id = R.id.framePlayer;

                        FrameLayout framePlayer = (FrameLayout) ViewBindings.findChildViewById(viewInflate, id);
                        if (framePlayer != null) {
                            id = R.id.ivAddNewSong;

                            AppCompatImageView ivAddNewSong = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, id);
                            if (ivAddNewSong != null) {
                                id = R.id.ivBack;

                                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, id);
                                if (ivBack != null) {
                                    id = R.id.ivBackground;

                                    AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, id);
                                    if (ivBackground != null) {
                                        id = R.id.ivBackgroundForeground;

                                        AppCompatImageView ivBackgroundForeground = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, id);
                                        if (ivBackgroundForeground != null) {
                                            id = R.id.ivClear;

                                            SquareHorizontalImageView ivClear = (SquareHorizontalImageView) ViewBindings.findChildViewById(viewInflate, id);
                                            if (ivClear != null) {
                                                id = R.id.ivSort;

                                                AppCompatImageView ivSort = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, id);
                                                if (ivSort != null) {
                                                    id = R.id.rcvDetailPlaylist;

                                                    RecyclerView rcvDetailPlaylist = (RecyclerView) ViewBindings.findChildViewById(viewInflate, id);
                                                    if (rcvDetailPlaylist != null) {
                                                        id = R.id.searchBox;

                                                        ConstraintLayout searchBox = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, id);
                                                        if (searchBox != null) {
                                                            id = R.id.tvDone;

                                                            TextView tvDone = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                                                            if (tvDone != null) {
                                                                id = R.id.tvPlayAll;

                                                                TextView tvPlayAll = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                                                                if (tvPlayAll != null) {
                                                                    id = R.id.tvTitle;

                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                                                                    if (tvTitle != null) {
                                                                        // Reached only when all sixteen child views were
                                                                        // found; the root is cast to FrameLayout.
                                                                        return new SearchScreenBinding((FrameLayout) viewInflate, actionBar, containerMain, edtSearch, frameAds, framePlayer, ivAddNewSong, ivBack, ivBackground, ivBackgroundForeground, ivClear, ivSort, rcvDetailPlaylist, searchBox, tvDone, tvPlayAll, tvTitle);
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
        // getResourceName turns the failing id into its resource name for the message, such as the
        // entry for tvDone if that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    public final PlaylistSongAdapter getAdapter() {
        // The cast is needed because the lazy value is untyped; the first call creates the
        // adapter.
        return (PlaylistSongAdapter) songAdapter.getValue();
    }

    public final DetailPlaylistViewModel getDetailViewModel() {
        // The first call triggers the Koin lookup in the lazy initializer above.
        return (DetailPlaylistViewModel) playlistViewModel.getValue();
    }

    // Opens the song options sheet for a playlist item
    public static final class SongOptionsCallback implements kotlin.jvm.functions.Function3 {
        /**
         * The activity whose fragment manager shows the options sheet.
         */
        public final DetailPlaylistActivity activity;

        public SongOptionsCallback(DetailPlaylistActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object invoke(Object viewObj, Object position, Object itemObj) {
            View view = (View) viewObj;
            ((Number) position).intValue();
            Song item = (Song) itemObj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            // The source tag passed with the song is FROM_DETAIL_PLAYLIST.
            SongOptionsDialog songOptionsDialog = SongOptionsDialog.Companion.newInstance(item, "FROM_DETAIL_PLAYLIST");
            // SongMenuListener receives both the sheet and this callback.
            songOptionsDialog.listener = new SongMenuListener(songOptionsDialog, this);
            // Shown with the tag Option on the activity's support fragment manager.
            songOptionsDialog.show(activity.getSupportFragmentManager(), "Option");
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class Companion {
        /**
         * Empty constructor; the class declares nothing else.
         */
        public Companion() {
        }
    }
}
