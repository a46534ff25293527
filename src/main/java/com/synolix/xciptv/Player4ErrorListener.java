/*
 * Error handler that marks tile p4 stopped when its player fails.
 */
package com.synolix.xciptv;

class Player4ErrorListener extends PlayerErrorListener {
    Player4ErrorListener(MultiScreenActivityIJK activity) { super(activity, "p4"); }
}
