/*
 * Error callback that records the tile as "stopped", which frees its slot in the connection count
 * of Tiles.playWithinLimit.
 */
package com.synolix.xciptv;

import android.media.MediaPlayer;

/** A tile's player failed: the tile is stopped, and the error is handled here. */
class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    private final MultiScreenActivityIJK activity;
    private final String tile;

    PlayerErrorListener(MultiScreenActivityIJK activity, String tile) {
        this.activity = activity;
        this.tile = tile;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Tiles.setStatus(activity, tile, "stopped");
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and does not call onCompletion.
        return true;
    }
}
