/*
 * Prepared handler that marks tile p2 playing once its stream is ready.
 */
package com.synolix.xciptv;

class Player2PreparedListener extends PlayerPreparedListener {
    Player2PreparedListener(MultiScreenActivityIJK activity) { super(activity, "p2"); }
}
