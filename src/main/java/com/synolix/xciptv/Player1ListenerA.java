package com.synolix.xciptv;

class Player1ListenerA extends PlayerPreparedListener {
    Player1ListenerA(MultiScreenActivityIJK activity) { super(activity, "p1"); }
}
