/*
 * Screen for adding songs to a playlist named by intent extras. It shows the playlist name as its
 * title and pages between an online song list and an on-device song list, giving each page the
 * playlist id. Text typed in the search box is debounced, collected on the activity's lifecycle
 * scope and posted into the view model's query. The clear button empties the box, and the empty
 * text reaches the query the same way. Back and save both only finish the activity. The result is
 * set to OK during loading, and init must create the view model before any search text is
 * delivered.
 */
package com.evlavia.player.ui.displayaddsongtoplaylist;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.offline.OfflineSongsFragment;
import app.online.AddSongOnlineFragment;
import app.playlist.ui2.PagerFragmentAdapter;
import app.ui.binding.MainScreenBinding;

import ads.AdActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evlavia.player.R;
import com.evlavia.player.widget.ExtendedEditText;
import com.evlavia.player.widget.SquareHorizontalImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.extensions.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.ResultKt;

public final class AddSongToPlaylistActivity extends AdActivity {

    /**
     * Stays -1 when the intent has no EXTRA_PLAYLIST_ID, and that value is passed unchanged to
     * both page fragments.
     */
    public int playlistId = -1;
    public PagerFragmentAdapter addSongAdapter;
    public AddSongToPlaylistViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_song_to_playlist;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        return MainScreenBinding.inflate(inflater);
    }

    @Override
    public void init() {
        // Obtained through ViewModelProvider for this activity, so the same instance is returned
        // for the same owner. QueryChangedAction reads this field.
        viewModel = new ViewModelProvider(this).get(AddSongToPlaylistViewModel.class);
    }


    @Override
    public void onLoadData() {
        playlistId = getIntent().getIntExtra("EXTRA_PLAYLIST_ID", -1);
        TextView textView = ((MainScreenBinding) getBinding()).title;
        Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvTitle");
        String stringExtra = getIntent().getStringExtra("EXTRA_PLAYLIST_NAME");
        // A missing name shows an empty title instead of failing.
        textView.setText(stringExtra != null ? stringExtra : "");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(supportFragmentManager, lifecycle);
        addSongAdapter = pagerFragmentAdapter;
        // Page order fixes the tab index: 0 is the online list and 1 is the device list, matching
        // the order of tabTitles below.
        pagerFragmentAdapter.addFragments(CollectionsKt.arrayListOf(
                AddSongOnlineFragment.Companion.newInstance(playlistId),
                OfflineSongsFragment.Companion.newInstance(playlistId)
        ));
        ViewPager2 viewPager2 = ((MainScreenBinding) getBinding()).pager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "mViewBinding.vpSongs");
        PagerFragmentAdapter pagerFragmentAdapter2 = addSongAdapter;
        // addSongAdapter was assigned just above, so this branch is the normal path.
        if (pagerFragmentAdapter2 != null) {
            viewPager2.setAdapter(pagerFragmentAdapter2);
            // Titles are looked up by page index, so this list must keep the same order and length
            // as the fragments added above. A third page without a third title would make get(2)
            // throw.
            ArrayList<String> tabTitles = CollectionsKt.arrayListOf(getString(R.string.tab_online), getString(R.string.tab_device));
            new TabLayoutMediator(((MainScreenBinding) getBinding()).tabs, ((MainScreenBinding) getBinding()).pager, new TabLayoutMediator.TabConfigurationStrategy() {

                @Override
                public final void onConfigureTab(TabLayout.Tab tab, int i) {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    // i is the page index, so page 0 is labelled with tab_online and page 1 with
                    // tab_device.
                    tab.setText(tabTitles.get(i));
                    ((MainScreenBinding) AddSongToPlaylistActivity.this.getBinding()).pager.setCurrentItem(tab.getPosition(), true);
                }
            }).attach();
            ExtendedEditText extendedEditText = ((MainScreenBinding) getBinding()).searchInput;
            Intrinsics.checkNotNullExpressionValue(extendedEditText, "mViewBinding.edtSearch");
            // debounce(200) drops any text that is followed by another within 200 ms. Typing "abc"
            // quickly therefore emits only "abc", once typing pauses.
            Flow flow = FlowKt.debounce(ViewUtils.textChanges(extendedEditText), 200L);
            // Collection runs on the lifecycle scope and ends with it. Each text that survives the
            // debounce goes through QueryChangedAction.
            FlowKt.launchIn(FlowKt.onEach(flow, new QueryChangedAction(null)), LifecycleOwnerKt.getLifecycleScope(this));
            SquareHorizontalImageView squareHorizontalImageView = ((MainScreenBinding) getBinding()).clearButton;
            Intrinsics.checkNotNullExpressionValue(squareHorizontalImageView, "mViewBinding.ivClear");
            // Tapping the clear button clears the search text and hides the keyboard. The empty text
            // reaches the query through the debounced flow above.
            ViewUtils.setClickListener(squareHorizontalImageView, new ClearSearchClickListener());
            AppCompatImageView appCompatImageView = ((MainScreenBinding) getBinding()).backButton;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "mViewBinding.ivBack");
            ViewUtils.setClickListener(appCompatImageView, new BackClickListener());
            TextView textView2 = ((MainScreenBinding) getBinding()).saveButton;
            Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.tvSave");
            // Save behaves like back: it only finishes, and nothing in this listener writes to the
            // playlist.
            ViewUtils.setClickListener(textView2, new SaveClickListener());
            // The result is set before either button can be pressed, so leaving through back or
            // save reports RESULT_OK to the caller.
            setResult(RESULT_OK);
            return;
        }
        // Reached only if addSongAdapter were null, which the assignment above rules out. It
        // throws as an unset lateinit property would.
        Intrinsics.throwUninitializedPropertyAccessException("mAddSongFragmentViewAdapter");
        throw null;
    }

    /**
     * Wrapped as a Function1 so that ViewUtils.setClickListener can call it. It returns Unit
     * because the Kotlin function type requires a value.
     */
    private final class BackClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public BackClickListener() {
            super(1);
        }

        @Override
        public final Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            finish();
            return Unit.INSTANCE;
        }
    }

    private final class SaveClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public SaveClickListener() {
            super(1);
        }

        @Override
        public final Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            finish();
            return Unit.INSTANCE;
        }
    }

    private final class ClearSearchClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public ClearSearchClickListener() {
            super(1);
        }

        @Override
        public final Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            ExtendedEditText extendedEditText = ((MainScreenBinding) AddSongToPlaylistActivity.this.getBinding()).searchInput;
            Intrinsics.checkNotNullExpressionValue(extendedEditText, "mViewBinding.edtSearch");
            extendedEditText.setText("");
            ViewUtils.hideKeyboard(extendedEditText);
            return Unit.INSTANCE;
        }
    }

    /**
     * Posts each debounced search text to the view model's query.
     */
    @DebugMetadata(c = "com.evlavia.player.ui.displayaddsongtoplaylist.AddSongToPlaylistActivity$initView$2", f = "AddSongToPlaylistActivity.kt", l = {}, m = "invokeSuspend")

    final class QueryChangedAction extends SuspendLambda implements Function2<Object, Object, Object> {
        // The text from one flow emission, stored by invoke or create before invokeSuspend reads
        // it.
        public Object text;

        // Each emission builds a fresh action bound to the given continuation and runs it, so one
        // emission's text never leaks into another. The text field of the receiver itself is
        // ignored.
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Intrinsics.checkNotNullParameter((Continuation) obj2, "completion");
            QueryChangedAction action = new QueryChangedAction((Continuation) obj2);
            action.text = obj;
            return action.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            CharSequence charSequence = (CharSequence) this.text;
            AddSongToPlaylistViewModel model = AddSongToPlaylistActivity.this.viewModel;
            // viewModel is set only in init, so a text arriving before init has run throws as an
            // uninitialized property.
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            // postValue hands the string to the main thread. If several posts land before that
            // thread runs, observers see only the last one.
            model.mutableQuery.postValue(String.valueOf(charSequence));
            return Unit.INSTANCE;
        }

        public QueryChangedAction(Continuation continuation) {
            super(2, continuation);
        }

        // Like invoke, this copies the text into a new action instead of reusing this instance.
        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            QueryChangedAction action = new QueryChangedAction(continuation);
            action.text = obj;
            return (Continuation<Unit>) (Continuation) action;
        }
    }

    /**
     * Both image getters read from the binding, so they return views only after the binding has
     * been inflated.
     */
    @Override
    public AppCompatImageView getBackgroundImage() {
        return ((MainScreenBinding) getBinding()).backgroundImage;
    }

    @Override
    public AppCompatImageView getOverlayImage()
    {
        return ((MainScreenBinding) getBinding()).overlayImage;
    }

    /**
     * Companion has no members; the constructor that takes a DefaultConstructorMarker only gives a
     * second overload and ignores its argument.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

    }
}
