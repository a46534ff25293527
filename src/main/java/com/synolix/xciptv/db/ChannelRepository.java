/*
 * Query layer over live_categories, live_streams and favorites, using the shared helper. Each read
 * opens a cursor, turns every row into a model object and closes the cursor before returning a new
 * list. All channel queries go through one method that adds numeric ordering, so every channel
 * list sorts the same way.
 */
package com.synolix.xciptv.db;

import android.content.Context;
import android.database.Cursor;

import com.synolix.xciptv.model.CategoryItem;
import com.synolix.xciptv.model.ChannelItem;

import java.util.ArrayList;

/** The live playlist: its categories, its streams and each account's favourites. */
public class ChannelRepository {
    private final DatabaseHelper helper;

    public ChannelRepository(Context context) {
        helper = DatabaseHelper.get(context);
    }

    /**
     * Returns every category in table order, with no filtering. An empty table gives an empty
     * list.
     */
    public ArrayList<CategoryItem> getCategories() {
        ArrayList<CategoryItem> categories = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query("live_categories", null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                categories.add(new CategoryItem(cursor));
            }
        }
        return categories;
    }

    /** The streams of a category, of one stream type or of "all", by number in sortOrder. */
    public ArrayList<ChannelItem> getChannels(String type, String categoryId, String sortOrder) {
        // Binding type twice lets one statement serve both cases. With "all" the first test is
        // true and stream_type is ignored; otherwise only rows of that stream_type pass.
        String sql = "SELECT * FROM live_streams WHERE category_id = ? AND (? = 'all' OR stream_type = ?)";
        return channels(sql, sortOrder, categoryId, type, type);
    }

    public ArrayList<ChannelItem> getFavorites(String sortOrder, String accountId) {
        // A stream listed twice in favorites for the account appears twice in the result.
        String sql = "SELECT live_streams.* FROM live_streams JOIN favorites"
                + " ON favorites.stream_id = live_streams.stream_id WHERE favorites.account_id = ?";
        return channels(sql, sortOrder, accountId);
    }

    /**
     * Returns "yes" or "no" as a string, not a boolean.
     */
    public String hasFavorites(String accountId) {
        return helper.hasRows("favorites", "account_id = ?", accountId);
    }

    private ArrayList<ChannelItem> channels(String sql, String sortOrder, String... args) {
        // num is stored as text, so it is cast before ordering; that way "10" comes after "9"
        // rather than after "1". Any sortOrder other than "DESC", null included, sorts ascending.
        String order = " ORDER BY CAST(num AS INTEGER) " + ("DESC".equals(sortOrder) ? "DESC" : "ASC");
        ArrayList<ChannelItem> channels = new ArrayList<>();
        // args bind the ? marks in order: getChannels passes three and getFavorites passes one.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql + order, args)) {
            while (cursor.moveToNext()) {
                channels.add(new ChannelItem(cursor));
            }
        }
        return channels;
    }
}
