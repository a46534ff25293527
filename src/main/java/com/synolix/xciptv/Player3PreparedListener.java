/*
 * Prepared handler that marks tile p3 playing once its stream is ready.
 */
package com.synolix.xciptv;

class Player3PreparedListener extends PlayerPreparedListener {
    Player3PreparedListener(MultiScreenActivityIJK activity) { super(activity, "p3"); }
}
