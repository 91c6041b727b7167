package top

import app.repository.BaseRepository
import com.evlavia.player.basemodules.appdatabase.AppDatabase

/**
 * The top chart tab's access to the queue and the playlists.
 */
class TopRepository(database: AppDatabase) : BaseRepository(database)
