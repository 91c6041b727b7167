package theme

import com.evlavia.player.basemodules.appdatabase.AppDatabase
import playback.database.entity.ThemeMusicEntity

/**
 * Stores the background themes (the splash screen seeds the bundled ones).
 */
class ThemeRepository(val database: AppDatabase) {
    suspend fun insertThemes(themes: List<ThemeMusicEntity>) {
        themes.forEach { database.dao().insertThemeMusic(it) }
    }
}
