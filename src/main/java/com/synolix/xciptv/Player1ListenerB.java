package com.synolix.xciptv;

class Player1ListenerB extends PlayerErrorListener {
    Player1ListenerB(MultiScreenActivityIJK activity) { super(activity, "p1"); }
}
