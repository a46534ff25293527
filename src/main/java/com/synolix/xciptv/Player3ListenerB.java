package com.synolix.xciptv;

class Player3ListenerB extends PlayerErrorListener {
    Player3ListenerB(MultiScreenActivityIJK activity) { super(activity, "p3"); }
}
