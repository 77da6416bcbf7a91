/*
 * Mutable holder filled by BookmarksDbHelper and ImportData; a sura or ayah of 0 marks a bookmark
 * of a page alone.
 */
package android.support.v7;

import java.util.ArrayList;
import java.util.List;

/**
 * A saved bookmark: a page, or a verse (sura and ayah) on it, with the ids of its tags.
 */
public final class Bookmark {
    public long id;
    public int sura;
    public int ayah;
    public int page;
    public List<Long> tags = new ArrayList<>();
}
