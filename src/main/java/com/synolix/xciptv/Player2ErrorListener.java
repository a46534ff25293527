/*
 * Error handler that marks tile p2 stopped when its player fails.
 */
package com.synolix.xciptv;

class Player2ErrorListener extends PlayerErrorListener {
    Player2ErrorListener(MultiScreenActivityIJK activity) { super(activity, "p2"); }
}
