package co.belvirex.app.main.utils.helpers

import android.content.Context

import com.danikula.videocache.HttpProxyCacheServer

/**
 * One caching proxy for the whole app, so a video played again in a block comes from the disk
 * cache instead of the network.
 */
object VideoCacheHelper {

    private var proxy: HttpProxyCacheServer? = null

    @Synchronized
    fun getProxy(context: Context): HttpProxyCacheServer =
        proxy ?: HttpProxyCacheServer(context.applicationContext).also { proxy = it }
}
