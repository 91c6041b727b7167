package splash

import app.repository.BaseRepository
import com.evlavia.player.basemodules.appdatabase.AppDatabase

/**
 * The splash screen's access to the database.
 */
class SplashRepository(database: AppDatabase) : BaseRepository(database)
