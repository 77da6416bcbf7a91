/*
 * Keeps bookmarks in an SQLite file with three tables: tags, bookmarks, and bookmark_tag, which
 * links their ids. Readers open the database on demand and build Bookmark and Tag objects,
 * attaching each bookmark's tag ids from the link table. Writers that touch several rows run in
 * one transaction, so a failure leaves nothing half written. Callers create a helper, use it and
 * then close it.
 */
package android.support.v7;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bookmarks store: bookmarks, tags, and which tags each bookmark has.
 */
public final class BookmarksDbHelper extends SQLiteOpenHelper {

    public BookmarksDbHelper(Context context) {
        super(context, "BOOKMARKS.DB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table tags(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        db.execSQL("create table bookmarks(_id INTEGER PRIMARY KEY AUTOINCREMENT, sura INTEGER, ayah INTEGER, page INTEGER)");
        // Links carry no key or foreign key; getBookmarks ignores any link whose bookmark no
        // longer exists.
        db.execSQL("create table bookmark_tag(bookmark_id INTEGER, tag_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every bookmark, in the order saved, with its tag ids. */
    public List<Bookmark> getBookmarks() {
        SQLiteDatabase db = getReadableDatabase();
        // LinkedHashMap keeps the _id order of the first query while letting the second query find
        // each bookmark by its id.
        Map<Long, Bookmark> bookmarks = new LinkedHashMap<>();
        Cursor cursor = db.rawQuery("select _id, sura, ayah, page from bookmarks order by _id", null);
        while (cursor.moveToNext()) {
            Bookmark bookmark = new Bookmark();
            bookmark.id = cursor.getLong(0);
            bookmark.sura = cursor.getInt(1);
            bookmark.ayah = cursor.getInt(2);
            bookmark.page = cursor.getInt(3);
            bookmarks.put(bookmark.id, bookmark);
        }
        cursor.close();
        // Links are read in insertion order, so a bookmark's tag ids come out in the order they
        // were attached.
        cursor = db.rawQuery("select bookmark_id, tag_id from bookmark_tag order by rowid", null);
        while (cursor.moveToNext()) {
            Bookmark bookmark = bookmarks.get(cursor.getLong(0));
            if (bookmark != null) {
                bookmark.tags.add(cursor.getLong(1));
            }
        }
        cursor.close();
        return new ArrayList<>(bookmarks.values());
    }

    /** Every tag by its id. */
    public Map<Long, Tag> getTags() {
        // A HashMap, so iteration follows neither id nor name order; callers look tags up by id.
        Map<Long, Tag> tags = new HashMap<>();
        Cursor cursor = getReadableDatabase().rawQuery("select _id, name from tags", null);
        while (cursor.moveToNext()) {
            tags.put(cursor.getLong(0), new Tag(cursor.getLong(0), cursor.getString(1)));
        }
        cursor.close();
        return tags;
    }

    public long addTag(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // Returns the new row id, or -1 when SQLite could not insert, because insert does not
        // throw.
        return getWritableDatabase().insert("tags", null, values);
    }

    /**
     * Adds the imported tags (under new ids) and bookmarks, in one transaction, keeping each
     * bookmark's tags.
     */
    public void importData(ImportData data) {
        SQLiteDatabase db = getWritableDatabase();
        // addTag reaches the same open writable database, so its inserts join this transaction and
        // roll back with the rest.
        db.beginTransaction();
        try {
            Map<Long, Long> tagIds = new HashMap<>();
            for (Tag tag : data.tags) {
                // Backup tag ids are not reused: each tag gets a fresh row, and tagIds maps old id
                // to new, for example backup tag 3 stored as 7.
                tagIds.put(tag.id, addTag(tag.name));
            }
            for (Bookmark bookmark : data.bookmarks) {
                ContentValues values = new ContentValues();
                values.put("sura", bookmark.sura);
                values.put("ayah", bookmark.ayah);
                values.put("page", bookmark.page);
                // insertOrThrow makes a failed insert throw, so endTransaction runs without
                // success and every row of this import is undone.
                long id = db.insertOrThrow("bookmarks", null, values);
                for (Long tagId : bookmark.tags) {
                    // A bookmark tag id missing from the backup's tags has no mapping and is
                    // dropped: tags [3, 9] with only tag 3 in the backup link just to tag 3's new
                    // id.
                    Long newTagId = tagIds.get(tagId);
                    if (newTagId != null) {
                        addLink(db, id, newTagId);
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Gives each of the bookmarks exactly these tags. */
    public void setTags(long[] bookmarkIds, List<Long> tagIds) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (long bookmarkId : bookmarkIds) {
                // Old links are removed first so each bookmark ends with exactly tagIds; an empty
                // tagIds clears all its tags, and an empty bookmarkIds changes nothing.
                db.delete("bookmark_tag", "bookmark_id = ?", new String[] {String.valueOf(bookmarkId)});
                for (Long tagId : tagIds) {
                    addLink(db, bookmarkId, tagId);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void addLink(SQLiteDatabase db, long bookmarkId, long tagId) {
        ContentValues link = new ContentValues();
        link.put("bookmark_id", bookmarkId);
        link.put("tag_id", tagId);
        db.insertOrThrow("bookmark_tag", null, link);
    }
}
