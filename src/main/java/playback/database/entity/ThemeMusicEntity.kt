package playback.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A background theme: a bundled drawable or a picked file, with its blur, transparency and night mode.
 */
@Entity(tableName = "theme_music")
data class ThemeMusicEntity(
    @JvmField @PrimaryKey(autoGenerate = true) var id: Int,
    @JvmField var isDefault: Boolean,
    @JvmField var drawableName: String,
    @JvmField var filePath: String,
    @JvmField var blurRadius: Int,
    @JvmField var alpha: Float,
    @JvmField var isNightMode: Boolean
)
