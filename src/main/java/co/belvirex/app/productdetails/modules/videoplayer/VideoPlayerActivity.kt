/*
 * Plays one video in a VideoView. onCreate reads the URL from the intent, hides the progress bar
 * once the video is prepared and starts playback from the cache proxy's URL. The screen closes at
 * once when the extra is missing.
 */
package co.belvirex.app.productdetails.modules.videoplayer

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import co.belvirex.app.main.utils.helpers.VideoCacheHelper
import co.belvirex.app.productdetails.R
import co.belvirex.app.utils.extensions.gone

/**
 * Plays the video of the "videoUrl" extra full screen, through the app's video cache, with the
 * platform's play, pause and seek controls.
 */
class VideoPlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)

        val videoUrl = intent.getStringExtra("videoUrl") ?: return finish()
        val progress = findViewById<ProgressBar>(R.id.progressIndicator)

        findViewById<VideoView>(R.id.player_view).apply {
            // Anchored to the player so the controls appear over it.
            setMediaController(MediaController(this@VideoPlayerActivity).also { it.setAnchorView(this) })
            setOnPreparedListener { progress.gone() }
            // Playback reads the proxy URL that the cache helper derives from videoUrl, not
            // videoUrl itself.
            setVideoURI(Uri.parse(VideoCacheHelper.getProxy(this@VideoPlayerActivity).getProxyUrl(videoUrl)))
            start()
        }
    }
}
