/*
 * Parses a backup's JSON text into lists of Tag and Bookmark objects without touching the store;
 * the ids in these lists are the backup's own and are remapped on import.
 */
package android.support.v7;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookmarks and tags read from a bookmarks backup file.
 */
public final class ImportData {
    public final List<Bookmark> bookmarks = new ArrayList<>();
    public final List<Tag> tags = new ArrayList<>();

    /**
     * Reads a backup: a JSON object with "bookmarks" (each with sura, ayah, page and tag ids) and
     * "tags" (each with id and name). Throws JSONException when the text is not such a backup.
     */
    public static ImportData parse(String json) throws JSONException {
        JSONObject backup = new JSONObject(json);
        // Both arrays must be present, even when empty, or getJSONArray throws.
        JSONArray bookmarks = backup.getJSONArray("bookmarks");
        JSONArray tags = backup.getJSONArray("tags");
        ImportData data = new ImportData();
        for (int i = 0; i < tags.length(); i++) {
            JSONObject tag = tags.getJSONObject(i);
            data.tags.add(new Tag(tag.getLong("id"), tag.getString("name")));
        }
        for (int i = 0; i < bookmarks.length(); i++) {
            JSONObject entry = bookmarks.getJSONObject(i);
            Bookmark bookmark = new Bookmark();
            // optInt gives 0 for a missing sura or ayah, which makes a page bookmark; page uses
            // getInt, so an entry without it fails the whole parse.
            bookmark.sura = entry.optInt("sura");
            bookmark.ayah = entry.optInt("ayah");
            bookmark.page = entry.getInt("page");
            // A bookmark with no tags array, or with a tags value that is not an array, keeps an
            // empty tag list.
            JSONArray tagIds = entry.optJSONArray("tags");
            for (int j = 0; tagIds != null && j < tagIds.length(); j++) {
                bookmark.tags.add(tagIds.getLong(j));
            }
            data.bookmarks.add(bookmark);
        }
        return data;
    }
}
