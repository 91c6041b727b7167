package downloadmanager

/**
 * State of a download row; [value] is what the downloading table stores (DownloadStatusConverter).
 */
enum class PlaybackStatus(val value: String) {
    PENDING("pending"),
    DOWNLOADING("downloading"),
    PAUSE("pause"),
    COMPLETED("completed"),
    FAIL("fail"),
    FAIL_EXPIRED("fail_expired"),
    FAIL_NETWORK("fail_network")
}
