/*
 * Turns a tapped channel into a tile's stream. It builds the stream address from the account and
 * the channel's stream_id, then asks Tiles to play it within the connection limit. Only if that
 * succeeds does it record the stream, persist the account's four tile streams and close the
 * chooser.
 */
package com.synolix.xciptv;

import android.view.View;
import android.widget.AdapterView;

import com.synolix.xciptv.model.AccountInfo;

import java.util.HashMap;

/**
 * Plays the tapped channel in the chosen tile at the account's live address, shows its name, saves
 * it for the account and closes the chooser; at the connection limit it plays nothing.
 */
class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    private final MultiScreenActivityIJK activity;

    ChannelItemClickListener(MultiScreenActivityIJK activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes channelMaps, so that list must match the on-screen order.
        HashMap<String, String> channel = activity.channelMaps.get(position);
        AccountInfo account = activity.accountInfo;
        String url = account.getServer() + "/live/" + account.getUsername() + "/" + account.getPassword() + "/"
                + channel.get("stream_id") + ".m3u8";
        // When the request is refused, the dialog is already showing and the chooser stays open
        // for another pick.
        if (Tiles.playWithinLimit(activity, activity.selectedPlayer, url)) {
            Tiles.setStream(activity, activity.selectedPlayer, url, channel.get("name"));
            // Saves all four tiles under the account key, so a later getSavedStreams for that key
            // returns them.
            activity.streamRepository.saveStreams(account.getKey(), activity.selectedChannels);
            activity.channelSelectorLayout.setVisibility(View.GONE);
            activity.hideSelector();
        }
    }
}
