/*
 * Saves a new theme built from a picked file. It inserts a ThemeMusicEntity holding the uri path
 * and the current night-mode flag, then reloads the themes. Finally it posts the theme with its
 * database id through themeChanges.
 */
package app.theme

import kotlin.coroutines.Continuation
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import app.util2.toThemeMusic
import com.evlavia.player.ui.uitheme.ThemeViewModel
import playback.database.entity.ThemeMusicEntity
import kotlinx.coroutines.CoroutineScope

class AddThemeCoroutine(
    private val viewModel: ThemeViewModel,
    private val uri: Uri,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null uri path falls back to an empty string.
        val themeMusic = ThemeMusicEntity(0, false, "", uri.path ?: "", 15, 0.4f, AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)
        val id = viewModel.repository.database.dao().insertThemeMusic(themeMusic)
        viewModel.loadTheme()
        val music = themeMusic.toThemeMusic()
        // The insert returns a Long id, which is narrowed to Int here.
        music.id = id.toInt()
        viewModel.themeChanges.postValue(music)
    }
}
