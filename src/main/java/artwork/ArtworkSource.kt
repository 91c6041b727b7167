package artwork

/**
 * The artwork of a song or playlist given by its file path or uri, as a Glide model; two sources
 * of the same path are the same image.
 */
data class ArtworkSource(val path: String?)
