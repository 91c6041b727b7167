/*
 * Runs a plain block on the main dispatcher and suspends the caller until the block returns.
 */
package com.evlavia.player.basemodules.service.exoplayer.media

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runOnUI(block: () -> Unit) = withContext(Dispatchers.Main) {
    block()
}
