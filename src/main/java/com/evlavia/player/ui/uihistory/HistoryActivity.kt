/*
 * Shows the play history as a searchable song list inside the shared player host screen.
 * onLoadData sets everything up: it loads a banner, gives the RecyclerView a skeleton placeholder,
 * asks the view model for the history and observes historyResult, which drives the skeleton, the
 * adapter contents and the title count. The search box feeds a debounced flow that filters
 * viewModel.historyItems in memory. It posts the filtered list back into the same historyResult,
 * so search results reach the screen through the same observer. Tapping a row passes the song to
 * handleSongAction, the more button opens a song options dialog, and a download update reloads the
 * history.
 */
package com.evlavia.player.ui.uihistory

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import ads.AdActivity as AdsActivity
import ads.BasePlayerHost
import com.ethanhua.skeleton.Skeleton
import com.evlavia.player.R
import com.evlavia.player.ui.BasePlayerViewModel
import databinding.ActivityHistoryBinding
import history.HistoryOptionsListener
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import playback.database.entity.Album
import app.music.library.Song
import song.options.SongOptionsDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.ResourceData
import app.resource.ResourceState
import app.songlist.SongAdapter
import app.extensions.clear
import app.extensions.setOnClick as onClick
import app.extensions.textChanges

class HistoryActivity : BasePlayerHost<ActivityHistoryBinding>() {

    // Named apart from getViewModel() so Java callers see one getViewModel.
    @get:JvmName("getHistoryViewModel")
    private val viewModel: HistoryViewModel by viewModel()
    /**
     * Hands the history view model to the base host as its BasePlayerViewModel.
     */
    override fun getViewModel(): BasePlayerViewModel = viewModel

    private val adapter: SongAdapter by lazy { SongAdapter() }

    override fun init() {
    }

    @SuppressLint("SetTextI18n")
    override fun onLoadData() {
        super.onLoadData()
        loadBanner(this, mViewBinding.frameAds, null)
        mViewBinding.ivBack.onClick {
            finish()
        }
        mViewBinding.rcvSongs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mViewBinding.rcvSongs.adapter = adapter
        // The skeleton placeholder shows at once, before any result arrives; the success and error
        // branches below hide it again.
        val skeleton = Skeleton.bind(mViewBinding.rcvSongs)
            .adapter(adapter)
            .load(R.layout.item_skeleton_search)
            .show()

        viewModel.loadAllSongInHistory()

        viewModel.historyResult.observe(this) {
            // Null data becomes an empty list, so a success without data empties the adapter and
            // shows a count of 0 in the title.
            val results = it.data ?: arrayListOf()
            when (it.status) {
                ResourceState.STATE_LOADING -> {
                    adapter.clear()
                    skeleton.show()
                }
                ResourceState.STATE_SUCCESS -> {
                    skeleton.hide()
                    adapter.setSongs(results)
                    // The title string is followed by the list size in parentheses, such as "(12)"
                    // for twelve songs; after a search, the count is the size of the filtered
                    // list.
                    mViewBinding.tvTitle.text = "${getString(R.string.title_screen_history)} (${results.size})"
                }
                ResourceState.STATE_ERROR -> {
                    skeleton.hide()
                }
            }
        }

        adapter.onItemClick = { _: Int, item: Song -> handleSongAction(item) }
        adapter.onMoreClick = { _: View, _: Int, item: Song ->
            SongOptionsDialog.newInstance(item, "FROM_HISTORY")
                .apply { listener = HistoryOptionsListener(this, this@HistoryActivity, item) }
                .show(supportFragmentManager, "Option")
        }

        // debounce(200) waits until the text has stayed unchanged for 200 ms, so five quickly
        // typed characters run the filter once, not five times.
        mViewBinding.edtSearch.textChanges().debounce(200)
            .onEach { keywords ->
                val query = keywords.toString()
                // A blank query shows the whole history list unfiltered
                val listSearch = if (query.isBlank()) {
                    viewModel.historyItems
                } else {
                    // Matching ignores case and checks the title or the artist; a null artist
                    // makes the artist test false instead of throwing.
                    viewModel.historyItems.filter {
                        it.title.toLowerCase().contains(query.toLowerCase()) ||
                                it.artist?.toLowerCase()?.contains(query.toLowerCase()) == true
                    }
                }
                // postValue can be called off the main thread, and the result passes through the
                // STATE_SUCCESS branch above like a normal load.
                viewModel.historyResult.postValue(ResourceData.success(listSearch))
            }
            .launchIn(lifecycleScope)

        mViewBinding.ivClear.onClick {
            mViewBinding.edtSearch.clear()
        }
    }

    override fun getOverlayImage(): AppCompatImageView? {
        return mViewBinding.ivBackgroundForeground
    }

    override fun getLayoutResId(): Int
        = R.layout.activity_history

    override fun inflateBinding(inflater: LayoutInflater): ActivityHistoryBinding {
       return ActivityHistoryBinding.inflate(inflater)
    }

    override fun getPlayerContainer(): FrameLayout {
        return mViewBinding.framePlayer
    }

    override fun getBackgroundImage(): AppCompatImageView? {
        return mViewBinding.ivBackground
    }

    override fun getAdContainer(): ViewGroup? {
        // With AdMob the base host gets null; any other network uses frameAds.
        return if (adNetwork != AdsActivity.AdNetwork.ADMOB) mViewBinding.frameAds else null
    }

    override fun onDownloadUpdated(song: Album) {
        viewModel.loadAllSongInHistory()
    }

}
