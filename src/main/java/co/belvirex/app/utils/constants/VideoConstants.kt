package co.belvirex.app.utils.constants

/**
 * Video sources the app's player can play, by MIME type.
 */
object VideoConstants {
    val supportedMimeTypes = listOf("video/mp4", "video/webm", "video/3gpp")
}
