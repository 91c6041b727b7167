/*
 * Shows the play queue as a list of song rows that can be dragged and swiped, followed by one
 * extra row of recommended songs with an auto-play switch. Song rows highlight the song whose id
 * matches currentPlayingId, show either a sort handle or a checkbox depending on selectionMode,
 * and load cover art from the thumbnail or from the song uri. Drag and swipe callbacks edit items
 * in place and report through onItemMoved and onItemRemoved, and the selection helpers read the
 * Song flags in items. The recommend row builds its own nested adapter on each bind and installs
 * onRecommendLoaded and onRecommendRefresh, so those hooks stay null until that row is bound, and
 * recommendations must be set before onRecommendLoaded is invoked. Clicks and menus in that row
 * are acted on only while selectionMode is SINGLE, and they report through onItemSelected and
 * onItemDeselected.
 */
package app.nowplaying.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evlavia.player.R;
import com.evlavia.player.basemodules.sharepreference.PreferenceStore;
import com.evlavia.player.ui.displaybase.SelectionMode;

import ads.AdActivity;

import app.music.library.Song;
import app.songlist.DragCallbacks;
import app.songlist.ViewLifecycle;
import app.topresult.ViewDimens;
import app.ui.PlayerDialog;
import app.ui.binding.SwitchListBinding;
import app.ui.binding.VuMeterItemBinding;
import app.util2.FormatUtilsKt;

import artwork.ArtworkSource;

import base.BaseAdapter;
import base.BaseViewHolder;

import kotlin.collections.CollectionsKt;

import image.DragStarter;
import image.ImageLoader;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import kotlin.text.StringsKt;

import app.extensions.ViewUtils;

/**
 * items holds only the queue, so adapter positions 0 to items.size()-1 are song rows and position
 * items.size() is the recommend row, which has no entry in items.
 */
public final class NowPlayingAdapter extends BaseAdapter<ItemRef> implements DragCallbacks {

    /**
     * Called from onMoved with the start and end indices and a fresh copy of the Song entries in
     * their new order.
     */
    @Nullable
    public Function3<? super Integer, ? super Integer, ? super ArrayList<Song>, Unit> onItemMoved;
    /**
     * Called from onSwiped with the swiped entry before it is removed from items.
     */
    @Nullable
    public Function1<? super Song, Unit> onItemRemoved;
    /**
     * Called when a recommended song is clicked, or chosen to play from its menu, while in SINGLE
     * mode.
     */
    @Nullable
    public Function1<? super Song, Unit> onItemSelected;
    /**
     * Called from the add-to-playlist action of the recommended song menu, after the nested
     * adapter selects that song.
     */
    @Nullable
    public Function1<? super Song, Unit> onItemDeselected;
    /**
     * Called after the auto-play switch has written its new state under key_auto_play.
     */
    @Nullable
    public Function0<Unit> onAutoPlayChanged;
    @Nullable
    public DragStarter imageOptions;
    /**
     * Compared by value with each song id during bind; null leaves every row unhighlighted and
     * every meter flag false.
     */
    @Nullable
    public Long currentPlayingId;
    /**
     * Read only for the row whose id matches currentPlayingId, where it decides between the meter
     * state for playing and the one for paused.
     */
    public boolean isPlaying;
    /**
     * SINGLE shows sort handles and lets recommendation clicks through; MULTI shows checkboxes and
     * makes recommendation clicks and menus do nothing. Change it through setSelectionMode so that
     * rows are rebound and selections are cleared.
     */
    public SelectionMode selectionMode = SelectionMode.SINGLE;
    @Nullable
    public Function1<? super SelectionMode, Unit> onSelectionModeChanged;
    /**
     * Read when the recommend row binds and each time onRecommendLoaded runs; it must be non-null
     * by the time onRecommendLoaded is invoked.
     */
    @Nullable
    public SongList recommendations;
    /**
     * Stays null until the recommend row binds. Bind then sets it to push recommendations into the
     * nested adapter, and the argument passed to it is ignored.
     */
    @Nullable
    public Function1<? super SongList, Unit> onRecommendLoaded;
    /**
     * Also set when the recommend row binds; invoking it copies the current auto-play preferences
     * back into the switch.
     */
    @Nullable
    public Function0<Unit> onRecommendRefresh;
    @Nullable
    public Function1<? super List<Song>, Unit> onListChanged;
    @Nullable
    public Function2<? super Integer, ? super Song, Unit> onItemClick;
    // View type of the song rows; the trailing row is RecommendViewHolder.TYPE_RECOMMEND.
    public final int itemViewType = 1;

    /**
     * Binds one queue song: its texts, source icon and cover art, the playing highlight and meter,
     * and the handle, checkbox and click listeners that depend on selectionMode.
     */
    public final class SongViewHolder extends BaseViewHolder<ItemRef> implements ViewLifecycle {
        public final VuMeterItemBinding binding;
        public final NowPlayingAdapter adapter = NowPlayingAdapter.this;

        public SongViewHolder(VuMeterItemBinding viewBinding) {
            super(viewBinding.rootView);
            binding = viewBinding;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void bindData(final int position, @NonNull ItemRef data) {
            if (data instanceof Song) {
                Song song = (Song) data;
                VuMeterItemBinding viewBinding = binding;
                viewBinding.titleText.setText(song.getTitle());
                viewBinding.artistText.setText(song.getArtist());
                viewBinding.durationText.setText(FormatUtilsKt.formatDuration(song.getDuration()));
                // Both an http prefix and a blank uri pick the online icon; anything
                // else gets the device icon.
                viewBinding.locationIcon.setImageResource(StringsKt.startsWith(song.getUri(), "http", false) || StringsKt.isBlank(song.getUri())
                        ? R.drawable.icon_online
                        : R.drawable.ic_device);
                // The touch listener is built anew on every bind, with this holder, the song and
                // the position of this bind.
                viewBinding.sortHandle.setOnTouchListener(new TouchDownListener(this, song, position));
                // A blank thumbnail is not loaded directly; artwork is taken from
                // the song's own uri instead.
                if (StringsKt.isBlank(song.getThumbnail())) {
                    // Width and height both come from the same 50f dimension lookup on itemView,
                    // so the cover is requested as a square, with the default thumbnail drawable
                    // passed in two argument slots.
                    ImageLoader imageLoader = ImageLoader.INSTANCE;
                    ArtworkSource artworkSource = new ArtworkSource(song.getUri());
                    RoundedImageView roundedImageView = viewBinding.coverImage;
                    Intrinsics.checkNotNullExpressionValue(roundedImageView, "mViewBinding.ivThumbnail");
                    Context context = this.itemView.getContext();
                    int dimenPx = (int) ViewDimens.getDimenPx(itemView, "itemView", "itemView.context", 50.0f);
                    ImageLoader.loadImageModel(imageLoader, context, null, roundedImageView, artworkSource, (int) ViewDimens.getDimenPx(itemView, "itemView", "itemView.context", 50.0f), dimenPx, R.drawable.icon_thumb_default, false, false, Integer.valueOf(R.drawable.icon_thumb_default), 386);
                } else {
                    // Same size and default drawable as the blank-thumbnail branch, but this loads
                    // the thumbnail string itself.
                    ImageLoader.loadImage(ImageLoader.INSTANCE, this.itemView.getContext(), null, viewBinding.coverImage, song.getThumbnail(), (int) ViewDimens.getDimenPx(itemView, "itemView", "itemView.context", 50.0f), (int) ViewDimens.getDimenPx(itemView, "itemView", "itemView.context", 50.0f), R.drawable.icon_thumb_default, false, false, false, null, null, false, Integer.valueOf(R.drawable.icon_thumb_default), 8066);
                }

                // Comparing the boxed Long with the primitive id unboxes it, so the check is by
                // value. For example, currentPlayingId 42 and song id 42 take the else branch,
                // which gives the selected background and a meter state for playing or paused.
                Long playingSongId = NowPlayingAdapter.this.currentPlayingId;
                long id = song.getId();
                if (playingSongId == null || playingSongId != id) {
                    viewBinding.contentLayout.setBackgroundColor(0);
                    // Not the playing song: stop the meter and drop all of its bars
                    VuMeterView vuMeterView = viewBinding.vuMeter;
                    if (vuMeterView.L == null) {
                        vuMeterView.c();
                    }
                    vuMeterView.y = 1;
                    int i = (int) (vuMeterView.C - vuMeterView.e);
                    if (vuMeterView.L.length > 0) {
                        for (int i2 = 0; i2 < vuMeterView.b; i2++) {
                            cc.a_2[] bars = vuMeterView.L;
                            if (bars[i2] != null) {
                                cc.a_2 bar = bars[i2];
                                bar.c = i;
                                bar.d = true;
                            }
                        }
                    }
                } else {
                    viewBinding.contentLayout.setBackgroundResource(R.drawable.bgni_item_now_playing_selected);
                    // The meter gets one state value while isPlaying is true and another while it
                    // is false.
                    if (isPlaying) {
                        VuMeterView vuMeterView2 = viewBinding.vuMeter;
                        if (vuMeterView2.y == 0) {
                            vuMeterView2.y = 2;
                        } else {
                            vuMeterView2.y = 2;
                        }
                    } else {
                        viewBinding.vuMeter.y = 0;
                    }
                }

                // Visibility repeats the same id check: the meter's flag is true only for the
                // playing row.
                VuMeterView vuMeterView2 = viewBinding.vuMeter;
                Intrinsics.checkNotNullExpressionValue(vuMeterView2, "wave");
                ViewUtils.setVisible(vuMeterView2, playingSongId != null && playingSongId == song.getId(), 0, 2);
                AppCompatImageView appCompatImageView = viewBinding.sortHandle;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivSort");
                // The handle needs both a song that is not playing and SINGLE mode. In SINGLE mode
                // the playing row hides its handle; in MULTI mode every handle is hidden.
                ViewUtils.setVisible(appCompatImageView, (playingSongId == null || playingSongId != song.getId()) && selectionMode == SelectionMode.SINGLE, 0, 2);
                AppCompatCheckBox appCompatCheckBox = viewBinding.checkBox;
                Intrinsics.checkNotNullExpressionValue(appCompatCheckBox, "cbSelected");
                ViewUtils.setVisible(appCompatCheckBox, selectionMode == SelectionMode.MULTI, 0, 2);
                AppCompatCheckBox appCompatCheckBox2 = viewBinding.checkBox;
                Intrinsics.checkNotNullExpressionValue(appCompatCheckBox2, "cbSelected");
                // The check state is set from the song on every bind, so a recycled row does not
                // keep the previous song's check.
                appCompatCheckBox2.setChecked(song.isSelected());

                // The long-click and click listeners capture this bind's position together with
                // the song and the holder.
                binding.rootView.setOnLongClickListener(new ItemLongClickListener(this, song, position));
                LinearLayoutCompat linearLayoutCompat = binding.rootView;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.root");
                ViewUtils.setOnItemClick(linearLayoutCompat, new ItemClickListener(this, song, position));
            }
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }

    /**
     * Trailing row with the recommendation list and the auto-play switch. Its work happens in
     * bind(index) and not in bindData, because it has no ItemRef in items.
     */
    public final class RecommendViewHolder extends BaseViewHolder<ItemRef> {
        /**
         * Kept different from itemViewType (1) so that getItemViewType can tell the two kinds of
         * row apart.
         */
        public static final int TYPE_RECOMMEND = 0;

        public final SwitchListBinding binding;

        public RecommendViewHolder(SwitchListBinding viewBinding) {
            super(viewBinding.root);
            binding = viewBinding;
        }

        @Override
        public void bindData(int i, @NonNull ItemRef data) {
        }

        @Override
        public void bind(final int index) {
            SwitchListBinding viewBinding = binding;
            // Each bind makes a new Lazy, so the first getValue creates a new RecommendAdapter.
            // That same instance is then shared by this bind's list and the three callbacks built
            // below.
            final Lazy adapterLazy = LazyKt.lazy(RecommendAdapterFactory.INSTANCE);
            RecyclerView recyclerView = viewBinding.list;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvRecommend");
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Context context = itemView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            RecyclerView recyclerView2 = viewBinding.list;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvRecommend");
            recyclerView2.setAdapter((RecommendAdapter) adapterLazy.getValue());
            ((RecommendAdapter) adapterLazy.getValue()).onItemClick = new RecommendItemClick(adapterLazy, null, this);
            ((RecommendAdapter) adapterLazy.getValue()).onItemMenu = new RecommendItemMenu(adapterLazy, null, this);
            // With no recommendations yet, or a null song list, the nested list stays empty until
            // onRecommendLoaded is invoked.
            SongList songList2 = recommendations;
            if (songList2 != null) {
                List<Song> list = songList2.songs;
                if (list != null) {
                    ((RecommendAdapter) adapterLazy.getValue()).setSongs(list);
                }
            }
            // These adapter-level hooks are overwritten on each bind, so they always target the
            // nested adapter of the recommend row bound most recently.
            onRecommendLoaded = new RecommendSourceChanged(adapterLazy, null, this);
            // Syncs the switch now and leaves its listener installed last.
            updateAutoPlaySwitch();
            onRecommendRefresh = new RecommendRefresh();
        }

        /**
         * Installed as onRecommendRefresh; it only re-syncs the switch.
         */
        final class RecommendRefresh extends Lambda<Unit> implements Function0<Unit> {
            RecommendRefresh() {
                super(0);
            }

            @Override
            public Unit invoke() {
                updateAutoPlaySwitch();
                return Unit.INSTANCE;
            }
        }

        /**
         * The listener is removed before setChecked so that setting the state here does not write
         * back to preferences or fire onAutoPlayChanged. The switch shows as on only when
         * auto-play is enabled and the repeat mode is REPEAT_NONE; for example, auto-play on with
         * any other repeat mode shows it as off.
         */
        public final void updateAutoPlaySwitch() {
            binding.toggle.setOnCheckedChangeListener(null);
            SwitchCompat switchCompat = binding.toggle;
            Intrinsics.checkNotNullExpressionValue(switchCompat, "mViewBinding.switchAutoPlay");
            PreferenceStore INSTANCE = PreferenceStore.INSTANCE;
            boolean z = false;
            if (INSTANCE.isAutoPlay()) {
                z = true;
                if (INSTANCE.getRepeatMode() != PreferenceStore.RepeatMode.REPEAT_NONE) {
                    z = false;
                }
            }
            switchCompat.setChecked(z);
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // A user toggle stores the new state under key_auto_play and then notifies
                    // onAutoPlayChanged, if it is set.
                    app.prefs.switchmap.PreferenceStore.Companion.getInstance().putBoolean("key_auto_play", isChecked);
                    Function0<Unit> onAutoPlayChanged = NowPlayingAdapter.this.onAutoPlayChanged;
                    if (onAutoPlayChanged != null) {
                        onAutoPlayChanged.invoke();
                    }
                }
            };
            binding.toggle.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    /**
     * Returns a new list of the selected Song entries in queue order. Entries that are not Song
     * are skipped, and an empty queue gives an empty list.
     */
    public final List<Song> getSelectedSongs() {
        List<Song> songs = CollectionsKt.filterIsInstance(items, Song.class);
        ArrayList<Song> selected = new ArrayList<>();
        for (Song song : songs) {
            if (song.isSelected()) {
                selected.add(song);
            }
        }
        return selected;
    }

    /**
     * Counts the selected songs and compares the count with the size of items, which also counts
     * any entries that are not Song; an empty queue returns true because 0 equals 0.
     */
    public final boolean isAllSelected() {
        List<Song> songs = CollectionsKt.filterIsInstance(items, Song.class);
        int selectedCount = 0;
        for (Song song : songs) {
            // The negative check catches overflow of the int counter and throws
            // ArithmeticException.
            if (song.isSelected() && ++selectedCount < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return selectedCount == items.size();
    }

    /**
     * Switching to SINGLE clears every song's selected flag; switching to MULTI keeps the existing
     * flags. Every row is rebound before onSelectionModeChanged receives the new mode.
     */
    public final void setSelectionMode(@NonNull SelectionMode selectedMode) {
        Intrinsics.checkNotNullParameter(selectedMode, "selectedMode");
        this.selectionMode = selectedMode;
        if (selectedMode == SelectionMode.SINGLE) {
            List<Song> songs = CollectionsKt.filterIsInstance(items, Song.class);
            for (Song song : songs) {
                song.setSelected(false);
            }
        }
        notifyDataSetChanged();
        Function1<? super SelectionMode, Unit> function1 = this.onSelectionModeChanged;
        if (function1 != null) {
            function1.invoke(selectedMode);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 songs, positions 0 to 2 return 1 and position 3 returns
        // TYPE_RECOMMEND.
        return position < items.size() ? itemViewType : RecommendViewHolder.TYPE_RECOMMEND;
    }

    // One extra row at the end holds the recommendations.
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == itemViewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_list_nowplaying_item, parent, false);
            int missingId = R.id.cbSelected;
            AppCompatCheckBox cbSelected = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cbSelected);
            if (cbSelected != null) {
                missingId = R.id.ivLocationFile;
                AppCompatImageView ivLocationFile = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivLocationFile);
                if (ivLocationFile != null) {
                    missingId = R.id.ivSort;
                    AppCompatImageView ivSort = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivSort);
                    if (ivSort != null) {
                        missingId = R.id.ivThumbnail;
                        RoundedImageView ivThumbnail = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
                        if (ivThumbnail != null) {
                            // The cast requires the layout root to be a LinearLayoutCompat; root
                            // is passed to the binding in two argument slots.
                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                            missingId = R.id.tvDot;
                            TextView tvDot = (TextView) ViewBindings.findChildViewById(view, R.id.tvDot);
                            if (tvDot != null) {
                                missingId = R.id.tvDuration;
                                TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
                                if (tvDuration != null) {
                                    missingId = R.id.tvOwner;
                                    AppCompatTextView tvOwner = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvOwner);
                                    if (tvOwner != null) {
                                        missingId = R.id.tvTitle;
                                        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                        if (tvTitle != null) {
                                            missingId = R.id.wave;
                                            VuMeterView wave = (VuMeterView) ViewBindings.findChildViewById(view, R.id.wave);
                                            if (wave != null) {
                                                VuMeterItemBinding itemBinding = new VuMeterItemBinding(root, cbSelected, ivLocationFile, ivSort,
                                                        ivThumbnail, root, tvDot, tvDuration, tvOwner, tvTitle, wave);
                                                return new SongViewHolder(itemBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id into its resource name for the message, and a
            // NullPointerException is thrown instead of returning a holder.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        // Any view type other than itemViewType gets the recommend row, which is built with the
        // same lookup pattern.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recommen_list, parent, false);
        int missingId = R.id.rcvRecommend;
        RecyclerView rcvRecommend = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvRecommend);
        if (rcvRecommend != null) {
            missingId = R.id.switchAutoPlay;
            SwitchMaterial switchAutoPlay = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.switchAutoPlay);
            if (switchAutoPlay != null) {
                missingId = R.id.tvSuggestion;
                TextView tvSuggestion = (TextView) ViewBindings.findChildViewById(view, R.id.tvSuggestion);
                if (tvSuggestion != null) {
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    SwitchListBinding listBinding = new SwitchListBinding(root, rcvRecommend, switchAutoPlay, tvSuggestion);
                    return new RecommendViewHolder(listBinding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public boolean onMove(int fromIndex, int toIndex) {
        Collections.swap(items, fromIndex, toIndex);
        notifyItemMoved(fromIndex, toIndex);
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        return true;
    }

    @Override
    public void onMoved(int fromIndex, int toIndex) {
        ItemRef itemAt = CollectionsKt.getOrNull(items, fromIndex);
        ItemRef itemAt2 = CollectionsKt.getOrNull(items, toIndex);
        if (itemAt2 != null && itemAt != null) {
            Function3<? super Integer, ? super Integer, ? super ArrayList<Song>, Unit> function3 = onItemMoved;
            if (function3 != null) {
                ArrayList<Song> songs = new ArrayList<>(CollectionsKt.filterIsInstance(items, Song.class));
                function3.invoke(fromIndex, toIndex, songs);
            }
        }
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onSwiped(int index) {
        ItemRef itemRef = CollectionsKt.getOrNull(items, index);
        if (itemRef != null) {
            Function1<? super Song, Unit> function1 = this.onItemRemoved;
            if (function1 != null) {
                function1.invoke((Song) itemRef);
            }
        }
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, getItemCount() - index);
        }
    }

    /**
     * Click handler for recommended songs: in SINGLE mode it selects the song in the nested
     * adapter and passes it to onItemSelected, and in MULTI mode it does nothing. The position
     * argument is ignored.
     */
    public final class RecommendItemClick extends Lambda<Unit> implements Function3<View, Integer, Song, Unit> {

        public RecommendItemClick(Lazy lazy, Continuation continuation, RecommendViewHolder recommendViewHolder) {
            super(3);
            adapterLazy = lazy;
            holder = recommendViewHolder;
        }

        @Override
        public Unit invoke(View view, Integer num, Song song) {
            View view2 = view;
            num.intValue();
            Song song2 = song;
            Intrinsics.checkNotNullParameter(view2, "view");
            Intrinsics.checkNotNullParameter(song2, "item");
            if (NowPlayingAdapter.this.selectionMode == SelectionMode.SINGLE) {
                ((RecommendAdapter) adapterLazy.getValue()).selectSong(song2);
                Function1<? super Song, Unit> listener = NowPlayingAdapter.this.onItemSelected;
                if (listener != null) {
                    listener.invoke(song2);
                }
            }
            return Unit.INSTANCE;
        }

        public final Lazy adapterLazy;

        public final RecommendViewHolder holder;
    }

    /**
     * Menu handler for recommended songs: in SINGLE mode it opens a PlayerDialog for the song,
     * with a RecommendMenuCallback to act on the choice, and in MULTI mode it does nothing.
     */
    public final class RecommendItemMenu extends Lambda<Unit> implements Function2<Integer, Song, Unit> {

        public RecommendItemMenu(Lazy lazy, Continuation continuation, RecommendViewHolder recommendViewHolder) {
            super(2);
            adapterLazy = lazy;
            this.continuation = null;
            holder = recommendViewHolder;
        }

        @Override
        public Unit invoke(Integer num, Song song) {
            num.intValue();
            Song song2 = song;
            Intrinsics.checkNotNullParameter(song2, "item");
            if (NowPlayingAdapter.this.selectionMode == SelectionMode.SINGLE) {
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                PlayerDialog playerDialog = new PlayerDialog(context);
                playerDialog.showSong(song2, new RecommendMenuCallback(this, song2));
            }
            return Unit.INSTANCE;
        }

        public final Lazy adapterLazy;
        public final Continuation continuation;
        public final RecommendViewHolder holder;
    }

    /**
     * Handles the two dialog actions for one recommended song, reaching the nested adapter and the
     * holder through the menu handler that created it.
     */
    public final class RecommendMenuCallback implements PlayerDialog.PlayerActionListener {
        public final RecommendItemMenu listener;
        public final Song song;

        public RecommendMenuCallback(RecommendItemMenu recommendItemMenu, Song song2) {
            listener = recommendItemMenu;
            song = song2;
        }

        /**
         * Play selects the song in the nested adapter and reports it through onItemSelected. It
         * then requests an interstitial if the row's context is an AdActivity, and discards the
         * Boolean result.
         */
        @Override
        public void onPlay() {
            ((RecommendAdapter) listener.adapterLazy.getValue()).selectSong(song);
            Function1<? super Song, Unit> function1 = NowPlayingAdapter.this.onItemSelected;
            if (function1 != null) {
                function1.invoke(song);
            }
            View itemView = listener.holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Object context = itemView.getContext();
            // A context that is not itself an AdActivity skips the interstitial.
            if (!(context instanceof AdActivity)) {
                context = null;
            }
            AdActivity adActivity = (AdActivity) context;
            if (adActivity != null) {
                adActivity.showInterstitial(adActivity, BooleanIgnoreSecond.INSTANCE);
            }
        }

        /**
         * Add to playlist takes the same steps as onPlay, except that the song is reported through
         * onItemDeselected and the interstitial result goes to BooleanIgnoreFirst.
         */
        @Override
        public void onAddPlaylist() {
            RecommendItemMenu recommendItemMenu = listener;
            Lazy lazy = recommendItemMenu.adapterLazy;
            Continuation continuation = recommendItemMenu.continuation;
            ((RecommendAdapter) lazy.getValue()).selectSong(song);
            Function1<? super Song, Unit> function1 = NowPlayingAdapter.this.onItemDeselected;
            if (function1 != null) {
                function1.invoke(song);
            }
            View itemView = listener.holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Object context = itemView.getContext();
            if (!(context instanceof AdActivity)) {
                context = null;
            }
            AdActivity adActivity = (AdActivity) context;
            if (adActivity != null) {
                adActivity.showInterstitial(adActivity, BooleanIgnoreFirst.INSTANCE);
            }
        }
    }

    /**
     * Installed as onRecommendLoaded. It ignores its argument and reloads the nested adapter from
     * recommendations, throwing NullPointerException if that field is null.
     */
    public final class RecommendSourceChanged extends Lambda<Unit> implements Function1<SongList, Unit> {
        public RecommendSourceChanged(Lazy lazy, Continuation continuation, RecommendViewHolder recommendViewHolder) {
            super(1);
            adapterLazy = lazy;
            holder = recommendViewHolder;
        }

        @Override
        public Unit invoke(SongList songList) {
            SongList songList2 = songList;
            Intrinsics.checkNotNullParameter(songList2, "it");
            RecommendAdapter value = (RecommendAdapter) adapterLazy.getValue();
            SongList songList3 = NowPlayingAdapter.this.recommendations;
            Intrinsics.checkNotNull(songList3);
            value.setSongs(songList3.songs);
            return Unit.INSTANCE;
        }

        public final Lazy adapterLazy;
        public final RecommendViewHolder holder;
    }

    /**
     * Supplier for the Lazy in RecommendViewHolder.bind; each call builds a new RecommendAdapter.
     */
    public static final class RecommendAdapterFactory extends Lambda<RecommendAdapter> implements Function0<RecommendAdapter> {
        public static final RecommendAdapterFactory INSTANCE = new RecommendAdapterFactory();

        public RecommendAdapterFactory() {
            super(0);
        }

        @Override
        public RecommendAdapter invoke() {
            return new RecommendAdapter();
        }
    }
}
