package com.synolix.xciptv;

class Player2ListenerB extends PlayerErrorListener {
    Player2ListenerB(MultiScreenActivityIJK activity) { super(activity, "p2"); }
}
