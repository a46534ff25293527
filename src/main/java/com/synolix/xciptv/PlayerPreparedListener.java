/*
 * Prepared callback that marks the tile "playing". Its play/pause button will then pause it, and
 * it counts toward the connection limit.
 */
package com.synolix.xciptv;

import android.media.MediaPlayer;

/** A tile's player is prepared: the tile is playing. */
class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    private final MultiScreenActivityIJK activity;
    private final String tile;

    PlayerPreparedListener(MultiScreenActivityIJK activity, String tile) {
        this.activity = activity;
        this.tile = tile;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Tiles.setStatus(activity, tile, "playing");
    }
}
