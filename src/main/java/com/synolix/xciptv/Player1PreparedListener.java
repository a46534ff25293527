/*
 * Prepared handler that marks tile p1 playing once its stream is ready.
 */
package com.synolix.xciptv;

class Player1PreparedListener extends PlayerPreparedListener {
    Player1PreparedListener(MultiScreenActivityIJK activity) { super(activity, "p1"); }
}
