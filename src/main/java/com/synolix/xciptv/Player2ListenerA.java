package com.synolix.xciptv;

class Player2ListenerA extends PlayerPreparedListener {
    Player2ListenerA(MultiScreenActivityIJK activity) { super(activity, "p2"); }
}
