/*
 * Plays a settings block's video inside a dashboard item, sending the source through a caching
 * proxy when one can be obtained and using the raw source when it cannot. pause and resume work as
 * a pair: pause stops the player, removes the prepared listener and returns the current position
 * with a bitmap of the frame at that point. Passing that pair back to resume shows the frame as a
 * placeholder, seeks to the saved position and restarts looping playback. onBlockChange only sets
 * the path, and start is only called from the seek-complete listener that resume installs.
 */
package co.belvirex.app.main.dashboard.viewholders

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.view.ViewGroup
import co.belvirex.app.main.R
import co.belvirex.app.main.databinding.ItemDashboardVideoBinding
import co.belvirex.app.main.utils.extensions.setupClick
import co.belvirex.app.main.utils.helpers.VideoCacheHelper
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setMultiplier
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.listeners.ItemsClickListener

class DashboardVideoViewHolder(val itemsClickListener: ItemsClickListener, parent: ViewGroup) :
    BlockViewHolder(parent, R.layout.item_dashboard_video) {

    private val binding = ItemDashboardVideoBinding.bind(itemView)

    override fun onBlockChange(block: SettingsBlock) {
        setupVideo(block)
        setupClick(itemsClickListener, block)
    }

    private fun setupVideo(block: SettingsBlock) {
        binding.videoView.setMultiplier(block.multiplier ?: 1f)
        block.videoSource?.let { source ->
            val path = try {
                // If getting the proxy throws IllegalStateException, the unproxied source is used
                // directly so the video can still load.
                VideoCacheHelper.getProxy(itemView.context).getProxyUrl(source)
            } catch (e: IllegalStateException) {
                source
            }
            binding.videoView.setVideoPath(path)
        }
    }

    fun resume(positionWithFrame: Pair<Int, Bitmap?>) {
        val position = positionWithFrame.first
        positionWithFrame.second?.let {
            binding.videoPlaceholder.setImageBitmap(it)
        }
        // Each time the player prepares, the placeholder is shown and stays until the first
        // rendered frame, which covers the blank gap before the video appears.
        binding.videoView.setOnPreparedListener {
            binding.videoPlaceholder.visible()
            it.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    binding.videoPlaceholder.gone()
                    true
                } else {
                    false
                }
            }
            // Playback begins only after the seek lands, so the video does not start from zero and
            // then jump.
            it.setOnSeekCompleteListener {
                binding.videoView.start()
            }
            it.isLooping = true
            binding.videoView.seekTo(position)
        }
    }

    fun pause(): Pair<Int, Bitmap?> {
        binding.videoView.pause()
        // Clearing the listener stops a later preparation from seeking and restarting playback
        // after pause.
        binding.videoView.setOnPreparedListener(null)
        // currentPosition can throw IllegalStateException when the player is not in a valid state,
        // and position 0 is returned then.
        val position = try {
            binding.videoView.currentPosition
        } catch (e: IllegalStateException) {
            0
        }
        val frame = getFrame(position)
        return position to frame
    }

    /**
     * Opens a separate retriever on the same proxied or raw path. Any failure yields null, so
     * pause still returns the position; for example, 2500 ms requests the frame at 2,500,000 µs.
     */
    private fun getFrame(position: Int): Bitmap? {
        block?.let { block ->
            block.videoSource?.let { source ->
                val path = try {
                    VideoCacheHelper.getProxy(itemView.context).getProxyUrl(source)
                } catch (e: IllegalStateException) {
                    source
                }
                val retriever = MediaMetadataRetriever()
                return try {
                    retriever.setDataSource(itemView.context, Uri.parse(path))
                    // position is in milliseconds, getFrameAtTime expects microseconds
                    retriever.getFrameAtTime((position * 1000L))
                } catch (e: Exception) {
                    null
                } finally {
                    retriever.release()
                }
            }
        }
        return null
    }
}
