/*
 * Prepared handler that marks tile p4 playing once its stream is ready.
 */
package com.synolix.xciptv;

class Player4PreparedListener extends PlayerPreparedListener {
    Player4PreparedListener(MultiScreenActivityIJK activity) { super(activity, "p4"); }
}
