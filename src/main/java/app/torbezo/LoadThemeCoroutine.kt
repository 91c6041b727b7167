package app.torbezo

import com.bumptech.glide.i_2
import com.evlavia.player.ui.uitheme.torbezo.TorbeZoViewModel

class LoadThemeCoroutine(private val viewModel: TorbeZoViewModel) {
  suspend operator fun invoke() {
    val theme = viewModel.repository.appDatabase.dao()
      .getThemeMusic()
    // postValue allows this to run off the main thread.
    viewModel.themes.postValue(theme.map { i_2.e(it) })
  }
}
