package com.synolix.xciptv;

class Player4ListenerA extends PlayerPreparedListener {
    Player4ListenerA(MultiScreenActivityIJK activity) { super(activity, "p4"); }
}
