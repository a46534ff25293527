package com.synolix.xciptv;

class Player4ListenerB extends PlayerErrorListener {
    Player4ListenerB(MultiScreenActivityIJK activity) { super(activity, "p4"); }
}
