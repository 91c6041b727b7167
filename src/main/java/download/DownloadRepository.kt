package download

import app.repository.BaseRepository
import com.evlavia.player.basemodules.appdatabase.AppDatabase

/**
 * Repository of the download screen itself; its tabs have their own (DownloadedRepository,
 * DownloadingRepository), so it adds nothing to BaseRepository.
 */
class DownloadRepository(database: AppDatabase) : BaseRepository(database)
