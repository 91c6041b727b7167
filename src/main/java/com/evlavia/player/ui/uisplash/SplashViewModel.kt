/*
 * Performs first-launch setup when created and signals the splash screen once it is done. The init
 * block reads a stored flag and seeds 26 theme rows through the repository only while that flag is
 * unset. It then stores the flag, asks the shared music source to fetch now-playing data, and
 * finally posts true.
 */
package com.evlavia.player.ui.uisplash

import androidx.lifecycle.ViewModel
import app.extensions.CoroutineLauncher
import playback.database.entity.ThemeMusicEntity
import androidx.lifecycle.MutableLiveData as MutableLiveData3
import app.music.library.ProviderMusicSource
import app.prefs.switchmap.PreferenceStore as AppPreferences
import theme.ThemeRepository

class SplashViewModel(
    private val repository: ThemeRepository
) : ViewModel() {
    var initDoneLiveData = MutableLiveData3<Boolean>()

    init {
        CoroutineLauncher {
            val isInited =
                AppPreferences.getInstance().readOrDefault("KEY_INIT_THEME", Boolean::class.java, false) ?: false
            // Seed the built-in themes on first launch.
            if (!isInited) {
                // Index 1 becomes id 1 named sino_theme_0, and index 26 becomes sino_theme_25;
                // indexes 1 to 4 take 15, 0.6f and false, while 5 to 26 take 0, 0.3f and true.
                val themes = mutableListOf<ThemeMusicEntity>()
                (1..26).forEach { index ->
                    themes.add(
                        ThemeMusicEntity(
                            index,
                            true,
                            "sino_theme_${index - 1}",
                            "",
                            if (index > 4) 0 else 15,
                            if (index > 4) 0.3f else 0.6f,
                            index > 4
                        )
                    )
                }
                repository.insertThemes(themes)
            }
            AppPreferences.getInstance().write("KEY_INIT_THEME", true)
            ProviderMusicSource.instance.fetchMediaDataNowPlaying()
            initDoneLiveData.postValue(true)
        }
    }
}
