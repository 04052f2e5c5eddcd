// Stand-in for the AndroidVideoCache library (com.danikula:videocache), which no registry serves:
// the one member the app calls. A video is copied to the app's cache directory the first time its
// URL is asked for; later calls get the cached file instead of the network URL.
package com.danikula.videocache

import android.content.Context
import java.io.File
import java.net.URL
import java.util.Collections
import java.util.concurrent.Executors

class HttpProxyCacheServer(context: Context) {

    private val directory = File(context.cacheDir, "video-cache").apply { mkdirs() }
    private val downloading = Collections.synchronizedSet(HashSet<String>())
    private val executor = Executors.newSingleThreadExecutor()

    fun getProxyUrl(url: String): String {
        val file = File(directory, Integer.toHexString(url.hashCode()) + "_" + url.substringAfterLast('/').substringBefore('?'))
        if (file.exists()) {
            return file.absolutePath
        }
        if (downloading.add(url)) {
            executor.execute {
                try {
                    val partial = File(file.path + ".download")
                    URL(url).openStream().use { input -> partial.outputStream().use { input.copyTo(it) } }
                    partial.renameTo(file)
                } catch (e: Exception) {
                    // Not cached: the next call streams from the network again.
                } finally {
                    downloading.remove(url)
                }
            }
        }
        return url
    }
}
