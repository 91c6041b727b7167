/*
 * Shows the songs stored on the device in a searchable list, inside a player host that also
 * supplies a background, an overlay image and an ad slot. onLoadData puts a skeleton placeholder
 * over the list, asks the view model for all songs and observes its songsLiveData, which swaps the
 * placeholder for the list or the list for the placeholder by state. Search text goes through a
 * debounced flow into viewModel.searchSong, whose results come back through the same LiveData.
 * inflateBinding builds the SearchLayoutBinding whose views every other method reads through
 * mViewBinding.
 */
package com.evlavia.player.ui.displaydevicelist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.music.library.Song
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import app.resource.ResourceState
import app.songlist.SongAdapter
import app.songlist2.DeviceSongActionListener
import app.ui.binding.SearchLayoutBinding
import app.extensions.hide as dsl
import app.extensions.setOnClick as onDebouncedClickListener
import app.extensions.setVisible
import app.extensions.show
import app.extensions.textChanges as textAsFlow
import com.evlavia.player.R
import com.evlavia.player.ui.BasePlayerViewModel
import com.evlavia.player.widget.ExtendedEditText
import com.evlavia.player.widget.SquareHorizontalImageView
import ads.AdActivity.AdNetwork
import ads.BasePlayerHost
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import song.options.SongOptionsDialog

class DeviceSongListActivity : BasePlayerHost<SearchLayoutBinding>() {

    override fun getPlayerContainer(): FrameLayout
        = mViewBinding.framePlayer

    /**
     * One lazy instance is used both by the skeleton screen and by the RecyclerView, so the list
     * behind the placeholder is the same adapter that later receives the songs.
     */
    private val adapter: SongAdapter by lazy { SongAdapter() }
    // Named apart from getViewModel() so Java callers see one getViewModel.
    @get:JvmName("getDeviceViewModel")
    private val viewModel: DeviceViewModel by viewModel()
    override fun getLayoutResId(): Int
        = R.layout.activity_device_songlist

    override fun getViewModel(): BasePlayerViewModel = viewModel
    override fun getBackgroundImage(): AppCompatImageView
        = mViewBinding.ivBackground

    override fun onLoadData() {
        loadBanner(this, mViewBinding.frameAds, null)
        super.onLoadData()
        // The skeleton is shown at once, before any data arrives; the observer below hides it on
        // success or error and shows it again while loading.
        val skeletonConfig =
            RecyclerViewSkeletonScreen.Builder(mViewBinding.rcvDeviceSong).apply {
                adapter(this@DeviceSongListActivity.adapter)
                load(R.layout.item_skeleton_search)
            }.show()
        // debounce(200) emits only after 200 ms without a new keystroke, so typing "abc" quickly
        // triggers one search, not three; Play All is visible only while the query is null or
        // blank.
        mViewBinding.edtSearch.textAsFlow().debounce(200).onEach {
            mViewBinding.tvPlayAll.setVisible(it.isNullOrBlank())
            viewModel.searchSong(it.toString())
        }.launchIn(lifecycleScope)
        mViewBinding.ivClear.onDebouncedClickListener {
            mViewBinding.edtSearch.setText("")
            mViewBinding.edtSearch.show()
        }
        mViewBinding.ivBack.onDebouncedClickListener {
            finish()
        }
        mViewBinding.tvPlayAll.onDebouncedClickListener {
            viewModel.playAllSong(viewModel.getSongs())
        }
        mViewBinding.rcvDeviceSong.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mViewBinding.rcvDeviceSong.adapter = adapter
        viewModel.loadAllSongs()
        // Every state change of the song resource is handled here, including results of
        // loadAllSongs and of searchSong.
        viewModel.songsLiveData.observe(this) {
            // A null data payload becomes an empty list, so the success branch still clears the
            // adapter and the title shows a count of 0.
            val songs = it.data as List<Song>? ?: ArrayList<Song>()
            when (it.status) {
                ResourceState.STATE_SUCCESS -> {
                    skeletonConfig.hide()
                    adapter.setSongs(songs)
                    // The title is the device string followed by the song count in parentheses, so
                    // 12 songs give "…(12)".
                    mViewBinding.tvTitle.text = getString(R.string.device) + "(${songs.size})"
                }
                ResourceState.STATE_ERROR -> {
                    skeletonConfig.hide()
                }
                ResourceState.STATE_LOADING -> {
                    // The adapter is emptied before the skeleton returns, so stale rows do not
                    // show beneath the placeholder.
                    adapter.clear()
                    skeletonConfig.show()
                }
                else -> {
                }
            }
        }
        adapter.onItemClick = { _, song ->
            handleSongAction(song)
        }
        // Each overflow tap creates a new options dialog tagged FROM_DEVICE_LIST, whose action
        // listener holds both the dialog and this activity.
        adapter.onMoreClick = { _, _, item ->
            val songOptionsDialog = SongOptionsDialog.newInstance(item, "FROM_DEVICE_LIST")
            songOptionsDialog.listener = DeviceSongActionListener(songOptionsDialog, this)
            songOptionsDialog.show(supportFragmentManager, "Option")
        }
    }

    // Binds every required child view; the first missing one is reported by its resource name
    override fun inflateBinding(inflater: LayoutInflater): SearchLayoutBinding {
        // The layout is inflated without a parent, and its root is cast to FrameLayout when the
        // binding is built.
        val view = inflater.inflate(R.layout.activity_device_songlist, null, false)
        var id = R.id.actionBar
        // The labelled do-while(false) runs once; any missing view breaks out, leaving id set to
        // the view that was not found.
        bind@ do {
            val actionBar = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: break@bind
            id = R.id.containerMain
            val containerMain = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@bind
            id = R.id.edtSearch
            val edtSearch = ViewBindings.findChildViewById<ExtendedEditText>(view, id) ?: break@bind
            id = R.id.frameAds
            val frameAds = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@bind
            id = R.id.framePlayer
            val framePlayer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@bind
            id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@bind
            id = R.id.ivBackground
            val ivBackground = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@bind
            id = R.id.ivBackgroundForeground
            val ivBackgroundForeground = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@bind
            id = R.id.ivClear
            val ivClear = ViewBindings.findChildViewById<SquareHorizontalImageView>(view, id) ?: break@bind
            id = R.id.rcvDeviceSong
            val rcvDeviceSong = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: break@bind
            id = R.id.searchBox
            val searchBox = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@bind
            id = R.id.tvPlayAll
            val tvPlayAll = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            return SearchLayoutBinding(
                view as FrameLayout, actionBar, containerMain, edtSearch,
                frameAds, framePlayer, ivBack, ivBackground, ivBackgroundForeground, ivClear, rcvDeviceSong,
                searchBox, tvPlayAll, tvTitle
            )
        } while (false)
        // id here is always the last ID assigned before the failed lookup, so the exception names
        // the exact missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getOverlayImage(): AppCompatImageView?
        = mViewBinding.ivBackgroundForeground

    /**
     * With AdMob as the network, no container is returned; with any other network, the ad frame is
     * returned.
     */
    override fun getAdContainer(): ViewGroup? =
        if (adNetwork == AdNetwork.ADMOB) null else mViewBinding.frameAds

    override fun onAdsDisabled() {
        // Calls the hide extension, imported as dsl, on the ad frame.
        mViewBinding.frameAds.dsl()
    }
}
