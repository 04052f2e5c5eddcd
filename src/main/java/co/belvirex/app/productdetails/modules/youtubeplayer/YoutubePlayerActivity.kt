/*
 * Loads one YouTube video into a YouTubePlayerView. The id comes from the intent, the view follows
 * the activity's lifecycle and the video loads once the player reports it is ready. A missing id
 * closes the screen.
 */
package co.belvirex.app.productdetails.modules.youtubeplayer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.belvirex.app.productdetails.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Plays the YouTube video of the "youtubeVideoId" extra full screen.
 */
class YoutubePlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_player)

        val videoId = intent.getStringExtra("youtubeVideoId") ?: return finish()

        findViewById<YouTubePlayerView>(R.id.youtubePlayerView).apply {
            lifecycle.addObserver(this)
            addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Loading waits for onReady because the player takes no commands before then,
                    // and 0f starts the video at the beginning.
                    youTubePlayer.loadVideo(videoId, 0f)
                }
            })
        }
    }
}
