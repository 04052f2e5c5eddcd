// Stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer:core), whose
// player needs YouTube's own web player: the members the app calls. The view is a web view that
// shows the video's YouTube page; loadVideo opens the page of that video id.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

interface YouTubePlayer {
    fun loadVideo(videoId: String, startSeconds: Float)
}
