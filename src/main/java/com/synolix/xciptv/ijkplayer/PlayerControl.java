/*
 * Wraps a VideoView so callers can attach or remove its platform MediaController in one call.
 */
package com.synolix.xciptv.ijkplayer;

import android.widget.MediaController;
import android.widget.VideoView;

/** A player's media control: a control bar linked to a player, or none. */
public class PlayerControl {
    private final VideoView view;

    PlayerControl(VideoView view) {
        this.view = view;
    }

    /** Links the control bar to player; null leaves the tile with no control bar. */
    public void setMediaPlayerControl(MediaController.MediaPlayerControl player) {
        // Builds a new controller on every non-null call, using the view's context.
        MediaController bar = player == null ? null : new MediaController(view.getContext());
        // Set before the link is made, so a null player also detaches any earlier bar.
        view.setMediaController(bar);
        if (bar != null) {
            bar.setMediaPlayer(player);
        }
    }
}
