/*
 * A ConstraintLayout that inflates the now-playing list layout, sets up a RecyclerView backed by
 * one lazily built NowPlayingAdapter with drag and swipe support, and turns adapter events and
 * button clicks into calls on a single optional OptionMenuListener. All the wiring happens once in
 * the constructor: adapter callbacks forward to the listener, selection-mode changes switch swipe
 * and the action bars, and selection changes enable or disable the batch buttons. The public
 * methods push songs, recommendations and playback state into that same adapter and switch its
 * selection mode. The listener is read when each event fires, so it can be set at any time after
 * construction, and events that arrive before then are dropped.
 */
package com.evlavia.player.ui.uinowplaying;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evlavia.player.R;
import com.evlavia.player.ui.displaybase.SelectionMode;

import app.nowplaying.adapter.NowPlayingAdapter;
import app.nowplaying.adapter.SongList;
import app.ui.binding.ConstraintItemBinding;
import image.DragStarter;
import app.songlist2.PlaybackSnapshot;
import app.music.library.Song;
import app.songlist.ItemTouchCallback;
import app.extensions.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * A view automatically update data when new data are provided forward
 * */
final public class ListNowPlayingView extends ConstraintLayout implements DragStarter {

    /**
     * Each call site reads the current listener and skips the call when none is set, so no
     * callback here is ever invoked on a null listener.
     */
    public interface OptionMenuListener {
        void onMoreClick();

        void onAlarmClick();

        void onAddToPlaylist(ArrayList<Song> listSelected);

        void onItemClick(Song song);

        void onListEmpty();

        void onDeleteSongs(List<Song> list);

        void onSongMenuClick(Song song);

        void onItemRightSwiped(Song song);

        void onItemMoved(int from, int to, ArrayList<Song> songs);

        void onItemLeftSwiped(Song song);

        void onSelectionModeChanged(SelectionMode mode);

        void onDownloadSongs(List<Song> list);

        void onAutoPlayChanged();

        void onClose();
    }

    /**
     * Holds the adapter behind a Kotlin lazy built from AdapterFactory; the first getValue creates
     * it and later reads return that same instance, so every constructor callback and public
     * method works on one adapter.
     */
    public final Lazy mListNowPlayingAdapter;
    /**
     * Built by hand in the constructor from the inflated layout and never reassigned, so the view
     * references it holds stay fixed for the life of this view.
     */
    public final ConstraintItemBinding mViewBinding;
    /**
     * Created in the constructor around dragCallback and attached to the list; onStartDrag relies
     * on it already being set.
     */
    public ItemTouchHelper itemTouchHelper;
	/**
	 * Shared with the selection-mode callback, which allows swiping only in single mode.
	 */
	public ItemTouchCallback dragCallback;
	
	/**
     * This callback will be invoked to start the dragging behavior.
     *
     * @param viewHolder The ViewHolder to start dragging.
     */
    @Override public void onStartDrag(@NonNull RecyclerView.ViewHolder viewHolder) {
        // The adapter receives this view as its imageOptions, so a drag started from a row runs
        // through the helper attached to this list.
        itemTouchHelper.startDrag(viewHolder);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches this layout itself, so touches not
        // handled by its children do not pass to views underneath.
        return true;
    }

	private NowPlayingAdapter getMListNowPlayingAdapter() {
        // The cast is needed because the Lazy field is declared without a type argument.
        return (NowPlayingAdapter) mListNowPlayingAdapter.getValue();
    }

    public final ConstraintItemBinding getMViewBinding() {
        return mViewBinding;
    }

    @SuppressLint("ClickableViewAccessibility")
    public ListNowPlayingView(Context context) {
        // Both shorter constructors chain to the three-argument one, passing null attributes and a
        // default style of 0.
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public ListNowPlayingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public ListNowPlayingView(Context cxt, AttributeSet attrs, int defStyleNew) {
        super(cxt, attrs, defStyleNew);
        // The layout is inflated without attaching and then added, so its root becomes a child of
        // this view and can later be cast to ConstraintLayout for the binding.
        View v = LayoutInflater.from(cxt).inflate(R.layout.view_now_playing_list, this, false);
        addView(v);

        // Look up every required view; the first one that is missing gets reported
        int missingId = 0;
        // Once missingId is non-zero, the later checks no longer overwrite it, so only the first
        // missing view in this order is reported; for example, with ivAlarm and tvTitle both
        // absent, the message names ivAlarm.
        LinearLayoutCompat actionBar = ViewBindings.findChildViewById(v, R.id.actionBar);
        if (missingId == 0 && actionBar == null) missingId = R.id.actionBar;
        LinearLayoutCompat actionBarMulti = ViewBindings.findChildViewById(v, R.id.actionBarMulti);
        if (missingId == 0 && actionBarMulti == null) missingId = R.id.actionBarMulti;
        AppCompatImageView cbSelectAll = ViewBindings.findChildViewById(v, R.id.cbSelectAll);
        if (missingId == 0 && cbSelectAll == null) missingId = R.id.cbSelectAll;
        AppCompatImageView ivAlarm = ViewBindings.findChildViewById(v, R.id.ivAlarm);
        if (missingId == 0 && ivAlarm == null) missingId = R.id.ivAlarm;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(v, R.id.ivBack);
        if (missingId == 0 && ivBack == null) missingId = R.id.ivBack;
        AppCompatImageView ivMore = ViewBindings.findChildViewById(v, R.id.ivMore);
        if (missingId == 0 && ivMore == null) missingId = R.id.ivMore;
        LinearLayoutCompat lnOptionWhenMulti = ViewBindings.findChildViewById(v, R.id.lnOptionWhenMulti);
        if (missingId == 0 && lnOptionWhenMulti == null) missingId = R.id.lnOptionWhenMulti;
        RecyclerView rcvListNowPlaying = ViewBindings.findChildViewById(v, R.id.rcvListNowPlaying);
        if (missingId == 0 && rcvListNowPlaying == null) missingId = R.id.rcvListNowPlaying;
        TextView tvAddToPlaylist = ViewBindings.findChildViewById(v, R.id.tvAddToPlaylist);
        if (missingId == 0 && tvAddToPlaylist == null) missingId = R.id.tvAddToPlaylist;
        TextView tvBackSingleMode = ViewBindings.findChildViewById(v, R.id.tvBackSingleMode);
        if (missingId == 0 && tvBackSingleMode == null) missingId = R.id.tvBackSingleMode;
        TextView tvCountSelected = ViewBindings.findChildViewById(v, R.id.tvCountSelected);
        if (missingId == 0 && tvCountSelected == null) missingId = R.id.tvCountSelected;
        TextView tvDelete = ViewBindings.findChildViewById(v, R.id.tvDelete);
        if (missingId == 0 && tvDelete == null) missingId = R.id.tvDelete;
        TextView tvDownload = ViewBindings.findChildViewById(v, R.id.tvDownload);
        if (missingId == 0 && tvDownload == null) missingId = R.id.tvDownload;
        TextView tvTitle = ViewBindings.findChildViewById(v, R.id.tvTitle);
        if (missingId == 0 && tvTitle == null) missingId = R.id.tvTitle;
        if (missingId != 0) {
            // The numeric id is turned into its resource name so the exception message names the
            // view.
            String resourceName = v.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Reached only when all fourteen lookups succeeded, so every view handed to the binding is
        // non-null.
        mViewBinding = new ConstraintItemBinding((ConstraintLayout) v, actionBar, actionBarMulti,
                cbSelectAll, ivAlarm, ivBack, ivMore, lnOptionWhenMulti, rcvListNowPlaying,
                tvAddToPlaylist, tvBackSingleMode, tvCountSelected, tvDelete, tvDownload, tvTitle);
        // The adapter is created on first access, which is the next statement; everything below
        // configures that same instance.
        mListNowPlayingAdapter = LazyKt.lazy(AdapterFactory.INSTANCE);
        
        getMListNowPlayingAdapter().onAutoPlayChanged = new Function0() {
            @Override
            public Object invoke() {
                OptionMenuListener listener = getOnOptionMenuClick();
                if (listener != null) {
                    listener.onAutoPlayChanged();
                }
                return Unit.INSTANCE;
            }
        };

		// The back icon only asks the listener to close; this view does not hide itself.
		ViewUtils.setOnClick(ivBack, new Function1() {
			@Override
			public Object invoke(Object o) {
				OptionMenuListener listener = getOnOptionMenuClick();
				if (listener != null) {
					listener.onClose();
				}
				return Unit.INSTANCE;
			}
		});
		
        // A vertical, non-reversed linear layout, so adapter positions map top to bottom.
        rcvListNowPlaying.setLayoutManager(new LinearLayoutManager(cxt, RecyclerView.VERTICAL, false));
        rcvListNowPlaying.setAdapter(getMListNowPlayingAdapter());
        // The touch callback gets the adapter so drag and swipe gestures act on its rows; the
        // helper must be attached to the list before any drag can start.
        dragCallback = new ItemTouchCallback(getMListNowPlayingAdapter());
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(rcvListNowPlaying);

        // The adapter reports both a position and a song; only the song is forwarded, and the
        // position is unused.
        getMListNowPlayingAdapter().onItemClick = new Function2() {
            @Override
            public Object invoke(Object o, Object o2) {
                int pos = ((Number) o).intValue();
                Song song = (Song) o2;
                OptionMenuListener listener = getOnOptionMenuClick();
                if (listener != null) {
                    listener.onItemClick(song);
                }
                return Unit.INSTANCE;
            }
        };

        // Forwards a drag move unchanged: both positions and the song list that the adapter
        // passes.
        getMListNowPlayingAdapter().onItemMoved = new Function3() {
            @Override
            public Object invoke(Object fromPos, Object toPos, Object c) {
                int fromPos2 = ((Number) fromPos).intValue();
                int toPos2 = ((Number) toPos).intValue();
                ArrayList<Song> c2 = (ArrayList) c;
                OptionMenuListener listener = getOnOptionMenuClick();
                if (listener != null) {
                    listener.onItemMoved(fromPos2, toPos2, c2);
                }
                return Unit.INSTANCE;
            }
        };

        // Checks the adapter items after a removal, so each removal produces exactly one listener
        // call: onListEmpty when no items remain, otherwise onItemLeftSwiped with the removed
        // song.
        getMListNowPlayingAdapter().onItemRemoved = new Function1() {
            @Override
            public Object invoke(Object o) {
                Song it = (Song) o;
                if (getMListNowPlayingAdapter().items.isEmpty()) {
                    OptionMenuListener listener = getOnOptionMenuClick();
                    if (listener != null) {
                        listener.onListEmpty();
                    }
                } else {
                    OptionMenuListener listener = getOnOptionMenuClick();
                    if (listener != null) {
                        listener.onItemLeftSwiped(it);
                    }
                }
                return Unit.INSTANCE;
            }
        };

        // The adapter's selected event is passed to the listener as onItemRightSwiped.
        getMListNowPlayingAdapter().onItemSelected = new Function1() {
            @Override
            public Object invoke(Object o) {
                Song it = (Song) o;
                OptionMenuListener listener = getOnOptionMenuClick();
                if (listener != null) {
                    listener.onItemRightSwiped(it);
                }
                return Unit.INSTANCE;
            }
        };

        // The adapter's deselected event is passed to the listener as onSongMenuClick.
        getMListNowPlayingAdapter().onItemDeselected = new Function1() {
            @Override
            public Object invoke(Object o) {
                Song it = (Song) o;
                OptionMenuListener listener = getOnOptionMenuClick();
                if (listener != null) {
                    listener.onSongMenuClick(it);
                }
                return Unit.INSTANCE;
            }
        };
		
		ViewUtils.setOnClick(ivAlarm, new Function1() {
            @Override
            public Object invoke(Object o) {
                OptionMenuListener listener = getOnOptionMenuClick();
                if (listener != null) {
                    listener.onAlarmClick();
                }
                return Unit.INSTANCE;
            }
        });

        ViewUtils.setOnClick(ivMore, new Function1() {
            @Override
            public Object invoke(Object o) {
                OptionMenuListener listener = getOnOptionMenuClick();
                if (listener != null) {
                    listener.onMoreClick();
                }
                return Unit.INSTANCE;
            }
        });

        // Passing this view as a DragStarter lets rows start drags through onStartDrag and the
        // attached helper.
        getMListNowPlayingAdapter().imageOptions = this;
        getMListNowPlayingAdapter().onSelectionModeChanged = new Function1() {
            @Override
            public Object invoke(Object o) {
                SelectionMode selectionMode = (SelectionMode) o;
				// Swiping is allowed only in single mode, so rows cannot be swiped away during
				// multi-select.
				dragCallback.swipeEnabled = selectionMode == SelectionMode.SINGLE;
                OptionMenuListener listener = getOnOptionMenuClick();
                if (listener != null) {
                    listener.onSelectionModeChanged(selectionMode);
                }
                // The multi-select bar and option row are shown only in MULTI, and the normal bar
                // only outside it, so one action bar is visible at a time.
                ViewUtils.setVisible(mViewBinding.actionBarMulti, selectionMode == SelectionMode.MULTI, 0, 2);
                ViewUtils.setVisible(mViewBinding.lnOptionWhenMulti, selectionMode == SelectionMode.MULTI, 0, 2);
                ViewUtils.setShown(mViewBinding.actionBar, selectionMode != SelectionMode.MULTI, 4);
                return Unit.INSTANCE;
            }
        };

        // Select-all toggles the selection. If every song is already selected, it clears each one;
        // otherwise it selects each unselected one. Only rows whose flag changed are notified,
        // with a Unit payload. For example, with three songs and one selected, isAllSelected is
        // false, the other two are set and notified, and a list of all three goes to
        // onListChanged.
        ViewUtils.setOnClick(cbSelectAll, new Function1() {
            @Override
            public Object invoke(Object o) {
                if (getMListNowPlayingAdapter().isAllSelected()) {
                    NowPlayingAdapter adapter = getMListNowPlayingAdapter();
                    int index = 0;
                    for (Song song : CollectionsKt.filterIsInstance(adapter.items, Song.class)) {
                        if (song.isSelected()) {
                            song.setSelected(false);
                            // The index counts only the Song entries returned by filterIsInstance.
                            adapter.notifyItemChanged(index, Unit.INSTANCE);
                        }
                        index++;
                    }
                    // onListChanged is read at click time, so the handler assigned further down in
                    // the constructor is in place by then; the selection is rebuilt from the
                    // songs' flags.
                    Function1 listener = adapter.onListChanged;
                    if (listener != null) {
                        ArrayList<Song> selected = new ArrayList<>();
                        for (Song song : CollectionsKt.filterIsInstance(adapter.items, Song.class)) {
                            if (song.isSelected()) {
                                selected.add(song);
                            }
                        }
                        listener.invoke(selected);
                    }
                } else {
                    NowPlayingAdapter adapter = getMListNowPlayingAdapter();
                    int index = 0;
                    for (Song song : CollectionsKt.filterIsInstance(adapter.items, Song.class)) {
                        if (!song.isSelected()) {
                            song.setSelected(true);
                            adapter.notifyItemChanged(index, Unit.INSTANCE);
                        }
                        index++;
                    }
                    Function1 listener = adapter.onListChanged;
                    if (listener != null) {
                        ArrayList<Song> selected = new ArrayList<>();
                        for (Song song : CollectionsKt.filterIsInstance(adapter.items, Song.class)) {
                            if (song.isSelected()) {
                                selected.add(song);
                            }
                        }
                        listener.invoke(selected);
                    }
                }
                return Unit.INSTANCE;
            }
        });

        // Keeps the batch actions in step with the selection: with nothing selected, delete,
        // download and add-to-playlist are disabled, and the select-all icon reflects whether
        // every song is selected.
        getMListNowPlayingAdapter().onListChanged = new Function1() {
            @Override
            public Object invoke(Object o) {
                List<Song> listSelected = (List<Song>) o;
                mViewBinding.tvDelete.setEnabled(!listSelected.isEmpty());
                mViewBinding.tvDownload.setEnabled(!listSelected.isEmpty());
                mViewBinding.tvAddToPlaylist.setEnabled(!listSelected.isEmpty());
                mViewBinding.cbSelectAll.setSelected(getMListNowPlayingAdapter().isAllSelected());
                return Unit.INSTANCE;
            }
        };

        // Leaves multi-select by setting the adapter back to single mode.
        ViewUtils.setOnClick(tvBackSingleMode, new Function1() {
            @Override
            public Object invoke(Object o) {
                getMListNowPlayingAdapter().setSelectionMode(SelectionMode.SINGLE);
                return Unit.INSTANCE;
            }
        });

        ViewUtils.setOnClick(tvDelete, new Function1() {
            @Override
            public Object invoke(Object o) {
                // The selection is copied first, so removing songs from items changes neither the
                // list being iterated nor the list later handed to the listener.
                ArrayList<Song> listSelected = new ArrayList<>(getMListNowPlayingAdapter().getSelectedSongs());
                NowPlayingAdapter adapter = getMListNowPlayingAdapter();
                for (Song song : listSelected) {
                    adapter.items.remove(song);
                }
                // Single mode is restored before the listener is told; if the list is now empty,
                // onListEmpty is called in place of onDeleteSongs.
                getMListNowPlayingAdapter().setSelectionMode(SelectionMode.SINGLE);
                if (getMListNowPlayingAdapter().items.isEmpty()) {
                    OptionMenuListener listener = getOnOptionMenuClick();
                    if (listener != null) {
                        listener.onListEmpty();
                    }
                } else {
                    OptionMenuListener listener = getOnOptionMenuClick();
                    if (listener != null) {
                        listener.onDeleteSongs(listSelected);
                    }
                }
                return Unit.INSTANCE;
            }
        });

        // Hands the listener a new list of the current selection, so later selection changes do
        // not alter it; the download button below works the same way.
        ViewUtils.setOnClick(tvAddToPlaylist, new Function1() {
            @Override
            public Object invoke(Object o) {
                ArrayList<Song> listSelected = new ArrayList<>(getMListNowPlayingAdapter().getSelectedSongs());
                OptionMenuListener listener = getOnOptionMenuClick();
                if (listener != null) {
                    listener.onAddToPlaylist(listSelected);
                }
                return Unit.INSTANCE;
            }
        });

        ViewUtils.setOnClick(tvDownload, new Function1() {
            @Override
            public Object invoke(Object o) {
                ArrayList<Song> listSelected = new ArrayList<>(getMListNowPlayingAdapter().getSelectedSongs());
                OptionMenuListener listener = getOnOptionMenuClick();
                if (listener != null) {
                    listener.onDownloadSongs(listSelected);
                }
                return Unit.INSTANCE;
            }
        });

        // At the end of construction, the adapter's recommendation refresh runs once, if the
        // adapter holds one at this point.
        Function0 refresh = getMListNowPlayingAdapter().onRecommendRefresh;
        if (refresh != null) {
            refresh.invoke();
        }
    }

    /**
     * Null until set; every callback reads it when its event fires, so it can be replaced at any
     * time after construction.
     */
    public OptionMenuListener onOptionMenuClick;

	/**
	 * Gets/Sets the callback object that containing all the callback for user's actions
	 */
    public final OptionMenuListener getOnOptionMenuClick() {
        return onOptionMenuClick;
    }
	
	public final void setOnOptionMenuClick(OptionMenuListener onOptionMenuClick) {
        this.onOptionMenuClick = onOptionMenuClick;
    }

    /**
     * Returns the song whose id matches the adapter's current now-playing id,
     * or null if there is none.
     *
     * @return the currently playing song
     */
	public final Song getSongSelected() {
		NowPlayingAdapter adapter = getMListNowPlayingAdapter();
		// Scans only the Song entries of items and returns the first whose id equals
		// currentPlayingId; when currentPlayingId is null, nothing matches.
		for (Song song : CollectionsKt.filterIsInstance(adapter.items, Song.class)) {
			Long mCurrentPlayingId = adapter.currentPlayingId;
			if (mCurrentPlayingId != null && song.getId() == mCurrentPlayingId.longValue()) {
				return song;
			}
		}
		return null;
	}


    /**
     * Wraps the songs in a new SongList, stores it in the adapter and notifies the adapter's listener
     *
     * @param list the songs to hand to the adapter
     */
    public final void setSongList(List<Song> list) {
        NowPlayingAdapter adapter = getMListNowPlayingAdapter();
        // The same SongList object stored as recommendations is passed to onRecommendLoaded, so
        // the adapter field and the listener see one instance.
        SongList songList = adapter.recommendations = new SongList(list);
        Function1 listener = adapter.onRecommendLoaded;
        if (listener != null) {
            listener.invoke(songList);
        }
    }

    /**
     * Update the internal backing list of the adapter with new list provided
     */
    public final void updateSongs(List<Song> list) {
        getMListNowPlayingAdapter().setItems(list);
    }

    /**
     * Try to update the NowPlayingAdapter with the value from `mediaWrap`
     *
     * @param mediaWrap the current playback state and metadata
     */
    public final void updateNowPlaying(PlaybackSnapshot mediaWrap) {
        NowPlayingAdapter adapter = getMListNowPlayingAdapter();
        // The now-playing id is read from the metadata bundle under this key; states 3 and 6 are
        // both treated as playing.
        Long newNowPlayingId = mediaWrap.mediaMetadata.getLong("android.media.metadata.METADATA_KEY_NOWPLAYING_ID");
		int playBack = mediaWrap.playState.getState();
		boolean isPlaying = (playBack == 6 || playBack == 3);
		Throwable t = new Throwable();
		StackTraceElement caller = t.getStackTrace()[1];
		// Returns without redrawing when neither the id nor the playing flag has changed.
		if (Intrinsics.areEqual(adapter.currentPlayingId, newNowPlayingId) && isPlaying == adapter.isPlaying) {
			return;
		}
		int pos1 = -1;
		int pos = 0;
		// This first scan runs before currentPlayingId is replaced, so it finds the row of the
		// previously playing song; that row is then rebound.
		for (Song song : CollectionsKt.filterIsInstance(adapter.items, Song.class)) {
			Long mCurrentPlayingId = adapter.currentPlayingId;
			if (mCurrentPlayingId != null && song.getId() == mCurrentPlayingId.longValue()) {
				pos1 = pos;
				break;
			}
			pos++;
		}
		// The new id is stored before the second scan, so that scan finds the newly playing row.
		// For example, old id 7 at index 2 and new id 9 at index 5 rebind rows 2 and 5; if only
		// the playing flag changed, the same row is notified twice.
		adapter.currentPlayingId = newNowPlayingId;
		if (pos1 >= 0) {
			adapter.notifyItemChanged(pos1);
		}
		// The playing flag is updated before the new row is notified.
		adapter.isPlaying = isPlaying;
        int pos3 = -1;
		int pos2 = 0;
		for (Song song : CollectionsKt.filterIsInstance(adapter.items, Song.class)) {
			Long mCurrentPlayingId = adapter.currentPlayingId;
			if (mCurrentPlayingId != null && song.getId() == mCurrentPlayingId.longValue()) {
				pos3 = pos2;
				break;
			}
			pos2++;
		}
		adapter.currentPlayingId = newNowPlayingId;
		if (pos3 >= 0) {
			adapter.notifyItemChanged(pos3);
		}
	}

    public final void switchToMultiMode() {
        // Switches the adapter to multi-select; the same switch can also happen from inside the
        // adapter.
        getMListNowPlayingAdapter().setSelectionMode(SelectionMode.MULTI);
    }

    public final void switchToSingleMode() {
        getMListNowPlayingAdapter().setSelectionMode(SelectionMode.SINGLE);
    }

    /**
     * Returns true when the adapter was already in single mode and nothing changed; otherwise it
     * switches to single mode and returns false.
     */
    public final boolean trySingleMode() {
        if (getMListNowPlayingAdapter().selectionMode == SelectionMode.SINGLE) {
            return true;
        } else {
            getMListNowPlayingAdapter().setSelectionMode(SelectionMode.SINGLE);
            return false;
         }
     }

     /**
      * Runs the adapter's recommendation refresh again if one is set, and does nothing otherwise.
      */
     public final void invokeRefresh() {
        Function0 refresh = getMListNowPlayingAdapter().onRecommendRefresh;
        if (refresh != null) {
            refresh.invoke();
        }
    }
}
