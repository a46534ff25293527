package com.synolix.xciptv;

class Player3ListenerA extends PlayerPreparedListener {
    Player3ListenerA(MultiScreenActivityIJK activity) { super(activity, "p3"); }
}
