/*
 * Error handler that marks tile p1 stopped when its player fails.
 */
package com.synolix.xciptv;

class Player1ErrorListener extends PlayerErrorListener {
    Player1ErrorListener(MultiScreenActivityIJK activity) { super(activity, "p1"); }
}
