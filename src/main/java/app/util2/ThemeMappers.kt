package app.util2

import com.evlavia.player.basemodules.sharepreference.ThemeMusic
import playback.database.entity.ThemeMusicEntity

/**
 * A stored theme as the theme screens show it; it starts neither checked nor selected.
 */
fun ThemeMusicEntity.toThemeMusic(): ThemeMusic =
    ThemeMusic(id, isDefault, drawableName, false, filePath, blurRadius, alpha, false, false, isNightMode)
