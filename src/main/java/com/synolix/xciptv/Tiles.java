/*
 * Maps a tile name such as "p3" to the activity's per-tile fields by its second character. This
 * lets tile-generic listeners read and write one tile's player, status and stream, set its
 * channel, and start playback within the connection limit. Reads build a four-element array and
 * index into it, while writes switch on the tile number. The activity owns all the state; this
 * class holds none.
 */
package com.synolix.xciptv;

import com.synolix.xciptv.ijkplayer.xciptvPlayer;

/**
 * The screen's four tiles by name, "p1" to "p4": the listeners that serve every tile reach a
 * tile's player, status, stream and name label through here.
 */
final class Tiles {

    private Tiles() {
    }

    /**
     * Takes the digit after the 'p': "p3" gives '3' - '0' = 3. Names must run from "p1" to "p4".
     * Any other digit falls outside the read arrays, though the switches send it to tile 4.
     */
    private static int number(String tile) {
        return tile.charAt(1) - '0';
    }

    static xciptvPlayer player(MultiScreenActivityIJK activity, String tile) {
        // Subtracting one makes the index 0-based, so "p1" reads playerP1 at index 0.
        return new xciptvPlayer[]{activity.playerP1, activity.playerP2, activity.playerP3, activity.playerP4}[number(tile) - 1];
    }

    static String status(MultiScreenActivityIJK activity, String tile) {
        return new String[]{activity.playerStatusP1, activity.playerStatusP2, activity.playerStatusP3,
                activity.playerStatusP4}[number(tile) - 1];
    }

    static String stream(MultiScreenActivityIJK activity, String tile) {
        return new String[]{activity.selectedStreamP1, activity.selectedStreamP2, activity.selectedStreamP3,
                activity.selectedStreamP4}[number(tile) - 1];
    }

    static void setStatus(MultiScreenActivityIJK activity, String tile, String status) {
        // The default branch serves tile 4, and also any number the earlier cases do not match.
        switch (number(tile)) {
            case 1: activity.playerStatusP1 = status; break;
            case 2: activity.playerStatusP2 = status; break;
            case 3: activity.playerStatusP3 = status; break;
            default: activity.playerStatusP4 = status;
        }
    }

    /** Keeps the channel as the tile's stream, in the saved streams too, and shows its name. */
    static void setStream(MultiScreenActivityIJK activity, String tile, String url, String name) {
        switch (number(tile)) {
            case 1: activity.selectedStreamP1 = url; activity.channelNameP1.setText(name); break;
            case 2: activity.selectedStreamP2 = url; activity.channelNameP2.setText(name); break;
            case 3: activity.selectedStreamP3 = url; activity.channelNameP3.setText(name); break;
            default: activity.selectedStreamP4 = url; activity.channelNameP4.setText(name);
        }
        // Also stores the url and name under the 1-based tile number in the activity's
        // SelectedChannels. Writing them to the database is left to the caller.
        activity.selectedChannels.setStream(number(tile), url, name);
    }

    /**
     * Plays url in the tile, unless maxConnections other tiles already hold a stream: then it shows
     * the maximum-connections dialog and returns false.
     */
    static boolean playWithinLimit(MultiScreenActivityIJK activity, String tile, String url) {
        // Example: with maxConnections 2, tile p1 asks while p2 plays, p3 is paused and p4 is
        // "stopped". The count is 2, so the request is refused.
        int connections = 0;
        for (String other : new String[]{"p1", "p2", "p3", "p4"}) {
            // The requesting tile is skipped, so replacing its own stream never counts against it;
            // paused tiles still count. Every status must be non-null.
            if (!other.equals(tile) && !status(activity, other).equals("stopped")) {
                connections++;
            }
        }
        // A maxConnections of 0 refuses every request.
        if (connections >= activity.maxConnections) {
            activity.showMaxConnectionsDialog();
            return false;
        }
        // Reached only when under the limit. No status is changed here.
        switch (number(tile)) {
            case 1: activity.playStreamP1(url); break;
            case 2: activity.playStreamP2(url); break;
            case 3: activity.playStreamP3(url); break;
            default: activity.playStreamP4(url);
        }
        return true;
    }
}
