/*
 * Full-screen ExoPlayer playback of a URL passed in the SELECTED_VIDEO_URL extra, which
 * openVideoPlayerActivity at the bottom supplies. The player is built in onCreate and bound to the
 * layout's PlayerView before the media item is set. The activity listens to the player's state to
 * toggle a progress bar. playWhenReady holds the play intent across onStop and onStart, and
 * releasePlayer nulls the player so later player?. calls do nothing.
 */
package com.garlavan.staffapp.view.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivityVideoPlayerBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class VideoPlayerActivity : AppCompatActivity(), Player.Listener {
    private lateinit var binding: ActivityVideoPlayerBinding
    private var player: ExoPlayer? = null
    private var playWhenReady = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player)
        initializePlayer()
        if (intent!=null){
            if (intent.hasExtra("SELECTED_VIDEO_URL")) {
                // Without the extra no media item is set and the player stays idle; a null extra
                // value becomes an empty URI.
                initMediaControls(intent.getStringExtra("SELECTED_VIDEO_URL") ?: "")
            }
        }

    }



    private fun initializePlayer() {
        // Create a new ExoPlayer instance
        val exoPlayer = ExoPlayer.Builder(this).build()

        // Bind the ExoPlayer instance to the PlayerView
        binding.videoView.player = exoPlayer

        // Save a reference to the ExoPlayer instance for later use
        player = exoPlayer
    }

    private fun releasePlayer() {
        // Release the ExoPlayer instance
        player?.run {
            playWhenReady = this.playWhenReady
            release()
        }
        player = null
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            // Idle and buffering show the spinner and ready hides it; STATE_ENDED falls to else
            // and leaves the bar as it was.
            Player.STATE_BUFFERING, Player.STATE_IDLE -> {
                binding.progressBar.visibility = View.VISIBLE

            }
            Player.STATE_READY -> {
                binding.progressBar.visibility = View.GONE

            }
            else -> {

            }
        }
    }

    private fun initMediaControls(videoUrl: String) {

        val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
        player?.setMediaItem(mediaItem)
        player?.playWhenReady= playWhenReady
        player?.prepare()
        player?.play()
        // The listener is registered only when a URL was given, so without one
        // onPlaybackStateChanged is never called.
        player?.addListener(this)
    }

    override fun onBackPressed() {
        // Releases the player before the normal back handling; onDestroy then calls releasePlayer
        // again, finds player null and does nothing.
        releasePlayer()
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        player?.playWhenReady = playWhenReady
    }

    override fun onStop() {
        super.onStop()
        // Paused while the screen is hidden (home, another app) and resumed as it was by onStart.
        player?.let { playWhenReady = it.playWhenReady; it.pause() }
    }

    override fun onDestroy() {
        // Rotation or the system ends the activity without back, so the player is freed here too.
        releasePlayer()
        super.onDestroy()
    }


}

fun openVideoPlayerActivity(context: Context, videoUrl: String){
    val intent = Intent(context, VideoPlayerActivity::class.java)
    intent.putExtra("SELECTED_VIDEO_URL",videoUrl)
    context.startActivity(intent)
}
