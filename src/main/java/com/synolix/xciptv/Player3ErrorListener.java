/*
 * Error handler that marks tile p3 stopped when its player fails.
 */
package com.synolix.xciptv;

class Player3ErrorListener extends PlayerErrorListener {
    Player3ErrorListener(MultiScreenActivityIJK activity) { super(activity, "p3"); }
}
