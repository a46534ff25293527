package com.synolix.xciptv.model;

/** The stream address and name that each of the four tiles, 1 to 4, keeps; null where none. */
public class SelectedChannels {
    private final String[] streams = new String[4];
    private final String[] names = new String[4];

    public void setStream(int tile, String stream, String name) {
        streams[tile - 1] = stream;
        names[tile - 1] = name;
    }

    public String getStream(int tile) { return streams[tile - 1]; }
    public String getName(int tile) { return names[tile - 1]; }

    public String getStreamP1() { return getStream(1); }
    public String getStreamP2() { return getStream(2); }
    public String getStreamP3() { return getStream(3); }
    public String getStreamP4() { return getStream(4); }
    public String getNameP1() { return getName(1); }
    public String getNameP2() { return getName(2); }
    public String getNameP3() { return getName(3); }
    public String getNameP4() { return getName(4); }
}
