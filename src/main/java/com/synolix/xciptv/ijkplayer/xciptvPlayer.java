/*
 * VideoView subclass that remembers its last url, so a live stream can be reopened when playback
 * completes. It can also stretch to fill its tile instead of keeping the video's aspect. Listeners
 * are set through chainable setters, and control gives access to the attachable media control.
 */
package com.synolix.xciptv.ijkplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A tile's stream player, built on Android's own VideoView. It tells its prepared listener when the
 * stream is prepared and its error listener when the stream fails; a live player opens its
 * stream again when the stream ends.
 */
public class xciptvPlayer extends VideoView implements MediaPlayer.OnCompletionListener {
    private final PlayerControl control = new PlayerControl(this);
    private int scaleType;
    private boolean live;
    private String url;

    public xciptvPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers itself for completion, so the live reopen works without callers adding a
        // listener. A later setOnCompletionListener call would replace it.
        setOnCompletionListener(this);
    }

    public PlayerControl getControl() {
        return control;
    }

    /** 1 fills the tile, 0 keeps the video's aspect. */
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
        // requestLayout makes onMeasure run again, so the new scale takes effect.
        requestLayout();
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public xciptvPlayer setPreparedListener(MediaPlayer.OnPreparedListener listener) {
        setOnPreparedListener(listener);
        return this;
    }

    public xciptvPlayer setErrorListener(MediaPlayer.OnErrorListener listener) {
        setOnErrorListener(listener);
        return this;
    }

    public void play(String url) {
        this.url = url;
        // setVideoURI opens the stream asynchronously. VideoView holds back the following start
        // until the player is prepared.
        setVideoURI(Uri.parse(url));
        start();
    }

    public void release() {
        // Stops and frees the player; the stored url is kept.
        stopPlayback();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (live) {
            // Reopens the same stream, so a live channel resumes after its stream ends. Players
            // that are not live stay stopped at the end.
            play(url);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scaleType == 1) {
            // With scaleType 1 the view takes the full size its parent offers. Passing 0 to
            // getDefaultSize leaves the video's own size out.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        } else {
            // Any other scaleType keeps VideoView's aspect-fitting measure.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
