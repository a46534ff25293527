/*
 * Click handler for a tile's play/pause button. The tile's status string picks the action: it
 * toggles between "playing" and "paused" directly on the player. Any other status replays the
 * tile's stored stream through Tiles.playWithinLimit.
 */
package com.synolix.xciptv;

import android.view.View;

/**
 * Pauses a playing tile and resumes a paused one; a stopped tile plays its stream again, within the
 * connection limit, and one with no stream is left as it is.
 */
class PlayPauseClickListener implements View.OnClickListener {
    private final MultiScreenActivityIJK activity;
    private final String tile;

    PlayPauseClickListener(MultiScreenActivityIJK activity, String tile) {
        this.activity = activity;
        this.tile = tile;
    }

    @Override
    public void onClick(View v) {
        String status = Tiles.status(activity, tile);
        String stream = Tiles.stream(activity, tile);
        // The status must be non-null here. "stopped", or any other value, falls through to the
        // replay branch.
        if (status.equals("playing")) {
            Tiles.player(activity, tile).pause();
            Tiles.setStatus(activity, tile, "paused");
        } else if (status.equals("paused")) {
            Tiles.player(activity, tile).start();
            Tiles.setStatus(activity, tile, "playing");
        } else if (stream != null && !stream.isEmpty()) {
            // Sets no status itself. The result is ignored, because a refusal has already shown
            // the dialog.
            Tiles.playWithinLimit(activity, tile, stream);
        }
    }
}
