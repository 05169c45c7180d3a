/*
 * Plays looping raw-resource videos into a PlayerView with ExoPlayer. The player is built and
 * attached in init and lives until releasePlayer. showVideoV resolves a raw resource id to a URI,
 * loads it with repeat-one and autoplay, and remembers the id so repeat requests for the same clip
 * do not restart it; pause and play only toggle playWhenReady.
 */
package taltelin.mfat.classes.training

import android.app.Activity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import taltelin.mfat.R

class VideoPlayer(view: PlayerView, private val activity: Activity) {
    /**
     * Id of the last clip that loaded without error; -1 until then.
     */
    var playingRezID = -1
    /**
     * Set by a successful showVideoV and cleared only by releasePlayer, so pause leaves it true
     * and play can resume.
     */
    private var isPlaying = false
    private var player: ExoPlayer? = null

    fun releasePlayer() {
        isPlaying = false
        if (player != null) {
            player!!.stop()
        }
        if (player != null) {
            player!!.release()
        }
    }

    fun playStartVideo() {
        showVideoV(R.raw.vdstart)
    }

    fun showVideoV(resourceID: Int) {
        if (isPlaying && playingRezID == resourceID) {
            return
        }
        if (player == null) {
            return
        }
        val rawResourceDataSource = RawResourceDataSource(activity)
        val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(resourceID))
        try {
            // Opening resolves the resource URI; if it throws, the player and playingRezID stay
            // unchanged.
            rawResourceDataSource.open(dataSpec)
            if (player != null) player!!.setMediaItem(MediaItem.fromUri(rawResourceDataSource.uri!!))
            if (player != null) player!!.prepare()
            if (player != null) player!!.repeatMode = Player.REPEAT_MODE_ONE
            if (player != null) player!!.playWhenReady = true
            isPlaying = true
            playingRezID = resourceID
        } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
            e.printStackTrace()
        } finally {
            try {
                rawResourceDataSource.close()
            } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
                e.printStackTrace()
            }
        }
    }


    fun pause() {
        if (player != null) {
            player!!.playWhenReady = false
        }
    }

    fun play() {
        // Resumes only once a clip has been loaded.
        if (player != null && isPlaying) {
            player!!.playWhenReady = true
        }
    }

    /**
     * Runs after the property initialisers, so player is non-null from construction on.
     */
    init {
        player = ExoPlayer.Builder(activity).build()
        view.player = player
    }
}
