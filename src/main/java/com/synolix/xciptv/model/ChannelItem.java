package com.synolix.xciptv.model;

import android.database.Cursor;

/** A stream of the playlist, its fields as the playlist gives them. */
public class ChannelItem {
    private final String num, name, streamType, streamId, streamIcon, epgChannelId, added, categoryId,
            customSid, tvArchive, directSource, tvArchiveDuration;

    public ChannelItem(Cursor cursor) {
        num = field(cursor, "num");
        name = field(cursor, "name");
        streamType = field(cursor, "stream_type");
        streamId = field(cursor, "stream_id");
        streamIcon = field(cursor, "stream_icon");
        epgChannelId = field(cursor, "epg_channel_id");
        added = field(cursor, "added");
        categoryId = field(cursor, "category_id");
        customSid = field(cursor, "custom_sid");
        tvArchive = field(cursor, "tv_archive");
        directSource = field(cursor, "direct_source");
        tvArchiveDuration = field(cursor, "tv_archive_duration");
    }

    private static String field(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public String getNum() { return num; }
    public String getName() { return name; }
    public String getStreamType() { return streamType; }
    public String getStreamId() { return streamId; }
    public String getStreamIcon() { return streamIcon; }
    public String getEpgChannelId() { return epgChannelId; }
    public String getAdded() { return added; }
    public String getCategoryId() { return categoryId; }
    public String getCustomSid() { return customSid; }
    public String getTvArchive() { return tvArchive; }
    public String getDirectSource() { return directSource; }
    public String getTvArchiveDuration() { return tvArchiveDuration; }
}
