/*
 * Shows the songs of one album, whose id and name arrive as intent extras, inside the shared
 * player host with its ad and player containers. onLoadData wires the screen: a skeleton
 * placeholder covers the list until the view model reports songs, a debounced search box filters
 * the view model's song list and posts the result as a success, and the songsResult observer fills
 * the adapter and puts the song count in the title. applyTheme loads the album's art, blurred,
 * into the background view and, when there is no art, falls back to the saved theme background.
 * Song taps and the more button go to handleSongAction and an options dialog.
 */
package com.evlavia.player.ui.detailalbum

import ads.AdActivity
import ads.BasePlayerHost
import app.albumdetail.AlbumSongActionsListener
import android.annotation.SuppressLint
import android.content.ContentUris
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ethanhua.skeleton.Skeleton
import com.evlavia.player.R
import com.evlavia.player.basemodules.sharepreference.PreferenceStore
import com.evlavia.player.ui.BasePlayerViewModel
import databinding.ActivityDetailAlbumBinding
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.music.library.Song
import song.options.SongOptionsDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.ResourceData
import app.resource.ResourceState
import app.songlist.SongAdapter
import app.extensions.clear
import app.extensions.DisplayUtils.getDrawableResourceId as findDrawableId
import app.extensions.hide
import app.extensions.setOnClick
import app.extensions.setVisible
import app.extensions.textChanges
import java.io.File
import java.util.Locale

/**
 * The overrides below tell the base host which views hold ads, the player and the background, and
 * which view model drives playback.
 */
class DetailAlbumActivity : BasePlayerHost<ActivityDetailAlbumBinding>() {

    companion object

    // Named apart from getViewModel() so Java callers see one getViewModel.
    @get:JvmName("getDetailAlbumViewModel")
    private val viewModel by viewModel<DetailAlbumViewModel>()
    private val adapter by lazy { SongAdapter() }

    /**
     * Starts at -1, but onLoadData replaces it with the intent extra, which defaults to 0 when
     * missing.
     */
    var albumId:Long=-1

    override fun inflateBinding(inflater: LayoutInflater): ActivityDetailAlbumBinding {
        return ActivityDetailAlbumBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n","CheckResult")
    override fun onLoadData() {
        loadBanner(this,mViewBinding.frameAds,null)
        albumId=intent.getLongExtra("EXTRA_ALBUM_ID",0)

        super.onLoadData()
        // The skeleton covers the list until the first result arrives; the handle is kept so the
        // observer can show it again on each loading state and hide it on error or success.
        val config=Skeleton.bind(mViewBinding.rcvDeviceSong)
            .adapter(adapter)
            .load(R.layout.item_skeleton_search)
            .show()

        // Waits 200 ms after the last keystroke, so typing a short word quickly filters once
        // rather than once per letter; collection is tied to lifecycleScope and stops when the
        // activity is destroyed.
        mViewBinding.edtSearch.textChanges().debounce(200)
            .onEach {
                // Play all is shown only for an empty or blank query, which fits its button always
                // playing the whole unfiltered list.
                mViewBinding.tvPlayAll.setVisible(it==null || it.isBlank())
                // The query and each title and artist are lower-cased with the default locale, so
                // LOVE matches a title Lovely Day; because && binds tighter than ||, a song with a
                // null artist can still match on its title.
                val query = it.toString()
                // A blank query shows the full list itself, otherwise a filtered copy
                val songs = if (query.isBlank())
                    viewModel.songs
                else
                    viewModel.songs.filterTo(ArrayList()) { song ->
                        song.title.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) ||
                                song.artist != null && song.artist!!.lowercase(Locale.getDefault())
                                    .contains(query.lowercase(Locale.getDefault()))
                    }
                // The list is published as a success through the view model's mutable result
                // instead of being set on the adapter here; postValue delivers it on the main
                // thread, and if several posts land before delivery only the last is seen.
                viewModel.mutableSongsResult.postValue(
                    ResourceData.success(songs)
                )
            }
            .launchIn(lifecycleScope)

        mViewBinding.ivClear.setOnClick { mViewBinding.edtSearch.clear() }
        mViewBinding.ivBack.setOnClick { finish() }
        // Plays viewModel.songs, the full album list, never the filtered one.
        mViewBinding.tvPlayAll.setOnClick { viewModel.playAllSong(viewModel.songs) }
        mViewBinding.rcvDeviceSong.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mViewBinding.rcvDeviceSong.adapter=adapter

        // Kept in a local so the success branch can rebuild the title with the count, e.g. Best Of
        // (12) for twelve songs.
        val albumName  = intent.getStringExtra("EXTRA_ALBUM_NAME")
        mViewBinding.tvTitle.text=albumName

        // The load is requested before the observer is attached; a LiveData observer that becomes
        // active gets the latest value, so an early result is not lost.
        viewModel.loadAllSongInAlbum(albumId)
        viewModel.songsResult.observe(this) { resource ->
            resource.run {
                // Null data counts as an empty list, so a success with no data shows no rows and a
                // count of 0.
                val songs = data ?: ArrayList()
                when (status) {
                    ResourceState.STATE_LOADING -> {
                        // Clearing first keeps stale rows from showing under the skeleton.
                        adapter.clear()
                        config.show()
                    }
                    // On error the skeleton goes away but no songs are set, leaving an empty list
                    // and the title without a count.
                    ResourceState.STATE_ERROR -> config.hide()
                    ResourceState.STATE_SUCCESS -> {
                        config.hide()
                        adapter.setSongs(songs)
                        mViewBinding.tvTitle.text="$albumName (${songs.size})"
                    }
                    else -> {}
                }


            }
        }

        // The row position is ignored; only the tapped song is passed on.
        adapter.onItemClick = { _: Int, item: Song ->
            handleSongAction(
                item
            )
        }

        // The options dialog is tagged with the device-list source string, and its listener gets
        // both the dialog and this activity.
        adapter.onMoreClick = { _: View, _: Int, item: Song ->
            SongOptionsDialog.newInstance(item,
                    "FROM_DEVICE_LIST")
                    .apply {
                        listener= AlbumSongActionsListener(this,this@DetailAlbumActivity)
                    }.show(supportFragmentManager,"Option")
        }


    }

    override fun getLayoutResId(): Int
        = R.layout.activity_detail_album

    override fun getViewModel(): BasePlayerViewModel {
        return viewModel
    }

    override fun getAdContainer(): ViewGroup? {
        // With AdMob the host gets null; every other network gets frameAds.
        return if (adNetwork == AdActivity.AdNetwork.ADMOB) null else mViewBinding.frameAds
    }

    override fun onAdsDisabled() {
        mViewBinding.frameAds.hide()
    }

    override fun getPlayerContainer(): FrameLayout? {
        return mViewBinding.framePlayer
    }

    /**
     * The theme code below uses these two views as the blurred background and as the overlay whose
     * alpha it sets.
     */
    override fun getBackgroundImage(): AppCompatImageView {
        return mViewBinding.ivBackground
    }

    override fun getOverlayImage(): AppCompatImageView {
        return mViewBinding.ivBackgroundForeground
    }

    @SuppressLint("CheckResult")
    override fun applyTheme() {
        // Read from the intent directly rather than from the albumId field that onLoadData sets.
        val albumId = this.intent.getLongExtra("EXTRA_ALBUM_ID", 0)
        val parse = Uri.parse("content://media/external/audio/albumart")
        val withAppendedId = ContentUris.withAppendedId(parse, albumId)
        // The art is loaded as a bitmap, blurred with radius 20 and sampling 3, into ivBackground;
        // the listener only adjusts the background or overlay afterwards.
        Glide.with(this).asBitmap().listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                glideException: GlideException?,
                model: Any?,
                target: Target<Bitmap?>?,
                isFirstResource: Boolean,
            ): Boolean {
                // Without album art the saved theme background is shown instead
                mViewBinding.root.post(Runnable {
                    val themeMusic = PreferenceStore.INSTANCE.getTheme()
                    val backgroundImage = getBackgroundImage()
                    if (backgroundImage != null) {
                        // Fallback order: a drawable named by the theme, then the theme's file if
                        // it exists on disk, then the built-in sino_theme_0; each is blurred only
                        // when the theme's blurRadius is above 0.
                        val resId = findDrawableId(
                            this@DetailAlbumActivity,
                            themeMusic.drawableName!!
                        )
                        if (resId == null) {
                            if (File(themeMusic.filePath).exists()) {
                                val load = Glide.with(this@DetailAlbumActivity).load(
                                    themeMusic.filePath
                                )
                                if (themeMusic.blurRadius > 0) {
                                    load.apply(
                                        RequestOptions.bitmapTransform(
                                            BlurTransformation(
                                                themeMusic.blurRadius,
                                                3
                                            )
                                        )
                                    )
                                }
                                load.into(backgroundImage)
                            } else {
                                val load2 =
                                    Glide.with(this@DetailAlbumActivity).load(R.drawable.sino_theme_0)
                                if (themeMusic.blurRadius > 0) {
                                    load2.apply(
                                        RequestOptions.bitmapTransform(
                                            BlurTransformation(
                                                themeMusic.blurRadius,
                                                3
                                            )
                                        )
                                    )
                                }
                                load2.into(backgroundImage)
                                // Only the built-in default background also forces night mode off.
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                            }
                        } else {
                            val load3 = Glide.with(this@DetailAlbumActivity).load(
                                resId
                            )
                            if (themeMusic.blurRadius > 0) {
                                load3.apply(
                                    RequestOptions.bitmapTransform(
                                        BlurTransformation(
                                            themeMusic.blurRadius,
                                            3
                                        )
                                    )
                                )
                            }
                            load3.into(backgroundImage)
                        }
                    }
                    // Runs in every failure branch, so the overlay takes the theme's alpha
                    // whichever background was chosen.
                    getOverlayImage()?.setAlpha(themeMusic.alpha)
                })
                // Returning false leaves Glide to finish the failed request on the target as
                // usual.
                return false
            }

            override fun onResourceReady(
                bitmap: Bitmap,
                model: Any,
                target: Target<Bitmap?>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // Posted to the root view so the overlay change runs on the main thread after
                // Glide's callback returns.
                mViewBinding.root.post(Runnable {
                    // When the art loads, the overlay is dimmed to half opacity instead of the
                    // theme alpha.
                    ViewAlphaRunnable(
                        this@DetailAlbumActivity
                    ).run(
                    )
                })
                // Returning false lets Glide still put the blurred bitmap into ivBackground.
                return false
            }
        }).apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3))).load(
            withAppendedId
        ).into(
            mViewBinding.ivBackground
        )
    }
}
