/*
 * Applies a chosen theme. It posts loading, saves the theme as current in preferences and stores
 * it as a database row. It then broadcasts a ThemeChangeEvent and finally posts success carrying
 * the theme.
 */
package app.torbezo

import app.extensions.SuspendBlock
import kotlin.coroutines.Continuation
import app.resource.ResourceData
import com.evlavia.player.basemodules.sharepreference.PreferenceStore
import com.evlavia.player.basemodules.sharepreference.ThemeMusic
import com.evlavia.player.ui.uitheme.torbezo.TorbeZoViewModel
import org.greenrobot.eventbus.EventBus
import events.ThemeChangeEvent as ThemeChangedEvent
import playback.database.entity.ThemeMusicEntity
class SaveThemeCoroutine(private val viewModel: TorbeZoViewModel, private val theme: ThemeMusic, continuation: Continuation<*>? = null) : SuspendBlock() {
  override suspend fun run() = invoke()
  suspend operator fun invoke() {
    viewModel.loadState.postValue(ResourceData.loading())
    PreferenceStore.instance.setTheme(theme)
    // The seven fields are passed by position, so their order must match ThemeMusicEntity's
    // constructor.
    viewModel.repository.appDatabase.dao().insertThemeMusic(
      ThemeMusicEntity(
        theme.id, theme.isDefault, theme.drawableName, theme.filePath, theme.blurRadius,
        theme.alpha, theme.isNightMode
      )
    )
    // Posted after both writes, so listeners that read the preference or the database see the new
    // theme.
    EventBus.getDefault().post(ThemeChangedEvent())
    viewModel.loadState.postValue(ResourceData.success(theme))
  }
}
