/*
 * Builds the grouped theme list shown to the user from the theme table, and marks the stored
 * current theme as selected. loadTheme reads every ThemeMusicEntity and converts each one to
 * ThemeMusic. It then arranges them into sections separated by marker entries and posts the result
 * on themeLiveData.
 */
package com.evlavia.player.ui.uitheme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.toThemeMusic
import com.evlavia.player.basemodules.sharepreference.PreferenceStore
import com.evlavia.player.basemodules.sharepreference.ThemeMusic
import app.extensions.CoroutineLauncher
import playback.database.entity.ThemeMusicEntity
import androidx.lifecycle.MutableLiveData as MutableLiveData2
import app.theme.DatabaseHolder

class ThemeViewModel(
    val repository: DatabaseHolder
) : ViewModel() {
    @JvmField
    val themeLiveData = MutableLiveData<List<ThemeMusic>>()
    @JvmField
    val themeChanges = MutableLiveData2<ThemeMusic>()

    fun loadTheme() {
        CoroutineLauncher {
            val themes: List<ThemeMusicEntity> = repository.database.themeDao().getAll()
            val musicThemes = themes.map { it.toThemeMusic() }

            val result = mutableListOf<ThemeMusic>()

            // Order is SPECIAL_THEME_1, default day themes, SPECIAL_THEME_2, default night themes,
            // then SPECIAL_THEME_3 and custom themes; for example, 4 day, 22 night and no custom
            // themes give 28 entries.
            result.add(ThemeMusic.SPECIAL_THEME_1)

            result.addAll(musicThemes.filter { it.isDefault && !it.isNightMode })

            result.add(ThemeMusic.SPECIAL_THEME_2)

            result.addAll(musicThemes.filter { it.isDefault && it.isNightMode })

            val customThemes = musicThemes.filter { !it.isDefault }

            // With no custom themes the third marker is left out as well, so no empty section
            // appears.
            if (customThemes.isNotEmpty()) {
                result.add(ThemeMusic.SPECIAL_THEME_3)
                result.addAll(customThemes)
            }
            // Check current theme.
            PreferenceStore.instance.theme.let { theme ->
                musicThemes.find { it.id == theme.id }?.let {
                    // filter keeps the same objects, so this marks the entry inside result; only
                    // the first id match is marked, and none if nothing matches.
                    it.isSelected = true
                }
            }
            themeLiveData.postValue(result)
        }
    }
}
