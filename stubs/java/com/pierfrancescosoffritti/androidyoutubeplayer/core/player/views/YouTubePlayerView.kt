// Stand-in for android-youtube-player (see YouTubePlayer.kt): the player view, a web view that
// is ready at once and shows the page of the video it is asked to load.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YouTubePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs), LifecycleObserver {

    private val player = object : YouTubePlayer {
        override fun loadVideo(videoId: String, startSeconds: Float) {
            loadUrl("https://www.youtube.com/watch?v=$videoId&t=${startSeconds.toInt()}s")
        }
    }

    fun addYouTubePlayerListener(listener: AbstractYouTubePlayerListener): Boolean {
        listener.onReady(player)
        return true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        destroy()
    }
}
