package com.evlavia.player.basemodules.service.downloadmanager.service

import com.liulishuo.filedownloader.BaseDownloadTask

// FileDownloader's task values under the names the service reads; chunkSize is the task's speed in
// KB/s, which the downloading list shows.

fun BaseDownloadTask.id(): Int = id

val BaseDownloadTask.chunkSize: Long get() = speed.toLong()

val BaseDownloadTask.downloadedBytes: Long get() = largeFileSoFarBytes
