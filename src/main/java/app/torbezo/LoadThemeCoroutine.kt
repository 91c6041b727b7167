/*
 * Reads every stored theme row from the database, converts each one to a ThemeMusic and posts the
 * list to the view model's themes.
 */
package app.torbezo

import app.extensions.SuspendBlock
import kotlin.coroutines.Continuation
import app.util2.toThemeMusic
import com.evlavia.player.ui.uitheme.torbezo.TorbeZoViewModel

class LoadThemeCoroutine(private val viewModel: TorbeZoViewModel, continuation: Continuation<*>? = null) : SuspendBlock() {
  override suspend fun run() = invoke()
  suspend operator fun invoke() {
    val theme = viewModel.repository.appDatabase.dao()
      .getThemeMusic()
    viewModel.themes.postValue(theme.map { it.toThemeMusic() })
  }
}
