/*
 * Lists the whole top chart from TrendingViewModel, with a skeleton placeholder while it loads, a
 * banner ad and a back button. onLoadData wires the views first, then observes songsState, then
 * calls loadAllSongs. Taps map chart items to songs for playback or for the options dialog. The
 * remaining overrides give the base host the views it needs for the player, the backgrounds and
 * the ads.
 */
package com.evlavia.player.ui.uitrending

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdActivity as AdsActivity
import ads.BasePlayerHost
import app.extensions.setOnClick as onClick
import app.resource.ResourceState
import app.topresult.TopResultAdapter
import app.trending.TrendingSongActions
import app.util2.mapRemoteToSong
import com.ethanhua.skeleton.Skeleton
import com.evlavia.player.R
import com.evlavia.player.ui.BasePlayerViewModel
import databinding.ActivityTrendingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.SearchItem
import search.SearchResults
import song.options.SongOptionsDialog

/**
 * The whole top chart, opened from the top tab's "show more" row.
 */
class TrendingActivity : BasePlayerHost<ActivityTrendingBinding>() {

    // Named apart from getViewModel() so Java callers see one getViewModel.
    @get:JvmName("getTrendingViewModel")
    private val viewModel: TrendingViewModel by viewModel()
    /**
     * Returns the same instance as the private property, so the base host and this screen share
     * one view model.
     */
    override fun getViewModel(): BasePlayerViewModel = viewModel

    private val adapter: TopResultAdapter by lazy { TopResultAdapter() }

    override fun onLoadData() {
        super.onLoadData()
        // The banner is loaded into frameAds whatever ad network is in use.
        loadBanner(this, mViewBinding.frameAds, null)
        mViewBinding.ivBack.onClick {
            finish()
        }
        mViewBinding.rcvSongs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mViewBinding.rcvSongs.adapter = adapter
        // The skeleton stands in front of the adapter until hide() shows the real rows.
        val skeleton = Skeleton.bind(mViewBinding.rcvSongs)
            .adapter(adapter)
            .load(R.layout.item_skeleton_search)
            .show()

        viewModel.songsState.observe(this) {
            when (it.status) {
                // Loading brings the skeleton back. Success hides it and sets the rows, with null
                // data shown as an empty SearchResults. Any other state only hides the skeleton
                // and keeps the old rows.
                ResourceState.STATE_LOADING -> skeleton.show()
                ResourceState.STATE_SUCCESS -> {
                    skeleton.hide()
                    adapter.setItems(it.data ?: SearchResults())
                }
                else -> skeleton.hide()
            }
        }
        // Called after observe, so the first state change reaches the observer.
        viewModel.loadAllSongs()

        // The position is ignored, and the mapped song goes to the host's handleSongAction.
        adapter.onItemClick = { _: Int, item: SearchItem -> handleSongAction(mapRemoteToSong(item)) }
        // Inside apply, this is the dialog, so TrendingSongActions receives both the dialog and
        // this activity.
        adapter.onMoreClick = { _: View, _: Int, item: SearchItem ->
            SongOptionsDialog.newInstance(mapRemoteToSong(item), "FROM_SEARCH_ONLINE")
                .apply { listener = TrendingSongActions(this, this@TrendingActivity) }
                .show(supportFragmentManager, "Option")
        }
    }

    override fun getOverlayImage(): AppCompatImageView? = mViewBinding.ivBackgroundForeground

    override fun getLayoutResId(): Int = R.layout.activity_trending

    override fun inflateBinding(inflater: LayoutInflater): ActivityTrendingBinding =
        ActivityTrendingBinding.inflate(inflater)

    override fun getPlayerContainer(): FrameLayout = mViewBinding.framePlayer

    override fun getBackgroundImage(): AppCompatImageView? = mViewBinding.ivBackground

    /**
     * With ADMOB the host gets no ad container (null); with any other network it gets frameAds.
     */
    override fun getAdContainer(): ViewGroup? =
        if (adNetwork != AdsActivity.AdNetwork.ADMOB) mViewBinding.frameAds else null
}
