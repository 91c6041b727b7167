/*
 * Runs the online search screen: a text box whose typed text, debounced by 200 ms, asks the view
 * model for suggestions, and whose submitted text starts a full search. Text is submitted by the
 * IME done action, by back press, by a suggestion click or by the retry button; each calls
 * applySuggestionToSearch. Three LiveData streams come back from the shared SearchViewModel:
 * suggestions fill the suggestion list, search results drive the skeleton placeholder, the result
 * list and the error panel, and a Song stream drives a progress dialog. Result rows are mapped to
 * Song and handed to the base class's handleSongAction. All wiring happens once in init().
 */
package com.evlavia.player.ui.uisuggestion

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ui.search.adapters.SearchResultAdapter
import ui.search.adapters.SearchSuggestionAdapter
import app.ads.AdRemoteConfig
import ads.AdActivity.AdNetwork
import ads.BaseActivity.DialogMode.ONLY_PROGRESS
import ads.BasePlayerHost
import com.evlavia.player.R
import com.evlavia.player.ui.BasePlayerViewModel
import databinding.ActivitySearchBinding
import song.options.SongOptionsDialog
import com.ethanhua.skeleton.Skeleton
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.util2.mapRemoteToSong
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.music.library.Song
import app.resource.ResourceData
import app.resource.ResourceState
import search.SearchItem
import search.SearchResults
import suggestion.SuggestionItem
import app.extensions.ToastDuration
import app.extensions.ToastUtils
import app.extensions.clear
import app.extensions.hide
import app.extensions.hideKeyboard
import app.extensions.hideKeyboardFrom
import app.extensions.isNetworkAvailable
import app.extensions.setOnClick
import app.extensions.setVisibleAnimated
import app.extensions.show
import app.extensions.textChanges

/**
 * The base class is typed by the view binding and calls the overrides below for the view model,
 * the player container, the images and the ad container.
 */
class SearchActivity : BasePlayerHost<ActivitySearchBinding>(){

    /* ---------------------------------------------------------
     *  VIEW MODEL
     * --------------------------------------------------------- */
    private val searchViewModel: SearchViewModel by viewModel()

    /**
     * Returns the same instance the observers below use, so the base player logic and this
     * screen's search state share one view model.
     */
    override fun getViewModel(): BasePlayerViewModel
        = searchViewModel

    /**
     * Frame the base class fills with the player UI.
     */
    override fun getPlayerContainer(): FrameLayout = mViewBinding.framePlayer

    /**
     * Called when ads are off; only the banner frame is hidden, and no other view changes.
     */
    override fun onAdsDisabled() {
        mViewBinding.frameAds.hide()
    }

    /* ---------------------------------------------------------
     *  ADAPTERS (constructed lazily)
     * --------------------------------------------------------- */
    private val suggestionAdapter: SearchSuggestionAdapter by lazy {
        // Both adapters are built on first access; searchAdapter is first touched by the skeleton
        // binding in init, so the skeleton and rcvSearch hold the same instance.
        SearchSuggestionAdapter()
    }
    private val searchAdapter: SearchResultAdapter by lazy {
        SearchResultAdapter()
    }

    /* ---------------------------------------------------------
     *  LIFECYCLE
     * --------------------------------------------------------- */
    override fun inflateBinding(inflater: LayoutInflater): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }


    /**
     * super.init() runs before any view is wired or observed here.
     */
    override fun init() {
        super.init()

        // The config fetch gets a null callback, and the banner load right after does not wait for
        // it.
        AdRemoteConfig.instance.fetchConfig(null)
        loadBanner(this, mViewBinding.frameAds, null)

        mViewBinding.ivBack.setOnClick { finish() }

        /* =============== SKELETON CONFIG =============== */
        val skeletonBuilder = Skeleton.bind(mViewBinding.rcvSearch)
        // The skeleton wraps rcvSearch with the real adapter. show() puts item_skeleton_search
        // placeholder rows on screen at once, so the list looks like it is loading until the first
        // result state arrives. The returned handle is what the results observer shows and hides.
        skeletonBuilder.adapter(searchAdapter)
        skeletonBuilder.load(R.layout.item_skeleton_search)
        val skeletonConfig = skeletonBuilder.show()


        mViewBinding.ivClear.setOnClick { mViewBinding.edtSearch.clear() }

        /* =============== KEYBOARD + FOCUS =============== */
        val editText = mViewBinding.edtSearch
        // The keyboard is requested only when the box actually took focus.
        if (editText.requestFocus()) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        }

        /* =============== RECYCLERVIEWS =============== */
        mViewBinding.rcvSearch.setLayoutManager(LinearLayoutManager(this))
        mViewBinding.rcvSearch.setAdapter(searchAdapter)

        // =============== Suggestion list ===============
        mViewBinding.rcvSuggestion.setLayoutManager(LinearLayoutManager(this))
        mViewBinding.rcvSuggestion.setAdapter(suggestionAdapter)

        // Filling the box from a suggestion puts the cursor at the end of the new text and starts
        // no search.
        suggestionAdapter.onApplyQueryListener = { position, item ->
            mViewBinding.edtSearch.setText(item.title)
            mViewBinding.edtSearch.text?.length?.let { mViewBinding.edtSearch.setSelection(it) }
        }
        // A tapped suggestion becomes the box text, hides the keyboard in two ways and is searched
        // at once.
        suggestionAdapter.onItemClickListener = { position, item ->
            mViewBinding.edtSearch.setText(item.title)
            hideKeyboard(this)
            mViewBinding.edtSearch.hideKeyboardFrom()
            searchViewModel.applySuggestionToSearch(item.title)
        }

        mViewBinding.edtSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Masking with IME_MASK_ACTION compares only the action bits of actionId. Only
                // DONE submits the current text.
                when (actionId and EditorInfo.IME_MASK_ACTION) {
                    EditorInfo.IME_ACTION_DONE -> {
                        (this@SearchActivity.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                            view.windowToken,
                            0
                        )
                        mViewBinding.edtSearch.hideKeyboardFrom()
                        searchViewModel.applySuggestionToSearch(mViewBinding.edtSearch.text.toString())
                    }
                }
                // true is returned for every action, including ones that are not DONE, so the
                // event is always reported as handled.
                return true
            }

        })

        // The suggestion card shows only while the box has focus.
        mViewBinding.edtSearch.setOnFocusChangeListener { view, hasFocus ->
            mViewBinding.cardSuggestion.setVisibleAnimated(hasFocus)
        }


        /* =============== LISTENERS =============== */
        mViewBinding.edtSearch
            .setOnBackPress {
                // Back in the box submits the current text as a search before hiding the keyboard.
                searchViewModel.applySuggestionToSearch(mViewBinding.edtSearch.text.toString())
                mViewBinding.edtSearch.hideKeyboardFrom()
            }

        /* =============== INPUT BOX TEXT CHANGES =============== */
        mViewBinding.edtSearch.textChanges()
            .debounce(timeoutMillis = 200L)
            .onEach { text ->
                if (mViewBinding.edtSearch.isFocused) {
                    // Debouncing sends one request per pause. Typing "abc" quickly, within 200 ms,
                    // yields fetchSuggestions("abc") only. Text that changes while the box is
                    // unfocused asks for nothing. The collection lives in lifecycleScope, so it
                    // stops when the activity is destroyed.
                    searchViewModel.fetchSuggestions(text.toString())
                }
            }
            .launchIn(lifecycleScope)

        /* =============== SUGGESTIONS LIVEDATA  =============== */
        searchViewModel.suggestionsLiveData
            .observe(
                this,
                object : Observer<ResourceData<List<SuggestionItem>>> {
                    override fun onChanged(
                        listResourceData: ResourceData<List<SuggestionItem>>
                    ) {
                        val data = listResourceData.data
                        val state = listResourceData.status
                        // Only a success with non-null data replaces the list. Loading and error
                        // states keep the last suggestions showing.
                        if (state == ResourceState.STATE_SUCCESS && data != null) {
                            suggestionAdapter.setItems(data)
                        }
                    }
                })

        // Retry searches the current box text again.
        mViewBinding.tvRetry.setOnClick {
            searchViewModel.applySuggestionToSearch(
                mViewBinding.edtSearch.text.toString()
            )
        }

        /* =============== SEARCH RESULTS LIVEDATA  =============== */
        val liveDataSearch =
            searchViewModel.searchResultsLiveData
        liveDataSearch.observe(
            this,
            object : Observer<ResourceData<SearchResults>> {
                override fun onChanged(
                    searchResultsBaseObject: ResourceData<SearchResults>
                ) {
                    // Null data becomes an empty list, so a success with null data lands in the
                    // empty-result branch.
                    val results: ArrayList<SearchItem> = searchResultsBaseObject.data ?: ArrayList()
                    val state = searchResultsBaseObject.status
                    // Old results are cleared before the placeholder shows, so stale rows never
                    // sit under the skeleton.
                    if (state === ResourceState.STATE_LOADING) {
                        searchAdapter.clear()
                        skeletonConfig.show()
                    } else if (state === ResourceState.STATE_SUCCESS) {
                        // Success hides the skeleton, replaces the rows and hides the error panel.
                        // The empty check below may show the panel again.
                        skeletonConfig.hide()
                        searchAdapter.clear()
                        searchAdapter.setItems(results)
                        mViewBinding.lnError.hide()

                        // The empty-result text depends on connectivity at that moment: offline
                        // shows internet_disconnect, online shows empty_progress.
                        if (results.isEmpty()) {
                            mViewBinding.lnError.show()
                            if (!isNetworkAvailable(this@SearchActivity)) {
                                mViewBinding.tvError
                                    .setText(R.string.internet_disconnect)
                            } else {
                                mViewBinding.tvError
                                    .setText(R.string.empty_progress)
                            }
                        }
                    } else if (state === ResourceState.STATE_ERROR) {
                        // An error only hides the skeleton. The list stays empty, since it was
                        // cleared on loading, and the error panel keeps its last state.
                        skeletonConfig.hide()
                    }
                }
            })

        /* =============== ADAPTER CALLBACKS =============== */
        searchAdapter.onItemClickListener = { v,item -> handleSongAction(mapRemoteToSong(item))
            Unit
        }
        // The more button ends the same way as an item tap, because showOptions just invokes its
        // lambda. Both map the remote item to a Song first.
        searchAdapter.onMoreClickListener = { item -> showOptions { handleSongAction(mapRemoteToSong(item)) }; Unit }

        // The menu opens SongOptionsDialog for the mapped song with source tag
        // "FROM_SEARCH_ONLINE". Any option action dismisses the sheet.
        searchAdapter.onMoreMenuClickListener = { v,position, item ->
            val sheet = SongOptionsDialog.newInstance(mapRemoteToSong(item), "FROM_SEARCH_ONLINE")
            sheet.listener = OptionActionListener { sheet.dismiss() }
            sheet.show(supportFragmentManager, "Option")

        }


        /* ---------------------------------------------------------
         *  PROGRESS DIALOG STATE
         * --------------------------------------------------------- */
        val audioFlow = searchViewModel.searchLiveData
        // The Song stream only toggles the progress-only dialog and reports failures. The Song
        // data itself is not read here.
        audioFlow.observe(
            this,
            object : Observer<ResourceData<Song>> {
                override fun onChanged(objectResource: ResourceData<Song>) {
                    val rs = objectResource.status
                    when (rs) {

                        ResourceState.STATE_LOADING -> {
                            showLoadingDialog(ONLY_PROGRESS)
                        }

                        ResourceState.STATE_SUCCESS -> {
                            dismissDialog(ONLY_PROGRESS)
                        }


                        ResourceState.STATE_ERROR -> {
                            // A null error message falls back to fixed text, so the toast always
                            // has something to show.
                            val msg = objectResource.message ?: "bug"

                            // The dialog is dismissed before the toast, so the message does not
                            // appear behind the progress overlay.
                            dismissDialog(ONLY_PROGRESS)

                            ToastUtils.show(
                                this@SearchActivity, msg, ToastDuration.SHORT)

                        }
                    }
                }
            })
    }

    /**
     * Image views the base class uses for the background and the overlay on top of it.
     */
    override fun getBackgroundImage(): AppCompatImageView = mViewBinding.ivBackground
    override fun getOverlayImage(): AppCompatImageView = mViewBinding.ivBackgroundForeground

    // The ad frame is handed out as banner container for every network except AdMob
    override fun getAdContainer(): ViewGroup? =
        if (adNetwork != AdNetwork.ADMOB) mViewBinding.frameAds else null

    override fun getLayoutResId(): Int = R.layout.activity_search

    // Runs the song action, which opens the song's options dialog.
    private fun showOptions(action: () -> Unit) = action()


}
