/*
 * Mutable row shared by the index adapters. The Builder copies five core fields, while bookmark
 * and the image fields are set on the row after build.
 */
package android.support.v7;

/**
 * One row of a sura index: a juz header (rowType 1), a sura (rowType 0) or a bookmark's sura,
 * which carries its bookmark. Built through the nested {@link Builder}.
 */
public final class IndexRow {
    public static final int TYPE_SURA = 0;
    public static final int TYPE_HEADER = 1;
    /**
     * Also counts as a header in isHeader, while isBookmarkHeader picks out only this type.
     */
    public static final int TYPE_BOOKMARK_HEADER = 2;

    public String text;
    public String metadata;
    public int sura;
    public int page;
    public int rowType;
    public Bookmark bookmark;
    public String imageText;
    public int imageTextColor;
    /**
     * Integer rather than int, so null can mean no icon or no filter colour.
     */
    public Integer imageResource;
    public Integer imageFilterColor;

    public boolean isHeader() {
        return rowType == TYPE_HEADER || rowType == TYPE_BOOKMARK_HEADER;
    }

    public boolean isBookmark() {
        return bookmark != null;
    }

    public boolean isBookmarkHeader() {
        return rowType == TYPE_BOOKMARK_HEADER;
    }

    public static final class Builder {
        public String text;
        public String metadata;
        public int sura;
        public int page;
        public int rowType;

        /**
         * Each call makes a new row from the builder's current fields, so one builder can produce
         * several rows.
         */
        public IndexRow build() {
            IndexRow row = new IndexRow();
            row.text = text;
            row.metadata = metadata;
            row.sura = sura;
            row.page = page;
            row.rowType = rowType;
            return row;
        }
    }
}
