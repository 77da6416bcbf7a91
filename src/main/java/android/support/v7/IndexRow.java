package android.support.v7;

/**
 * One row of a sura index: a juz header (rowType 1), a sura (rowType 0) or a bookmark's sura,
 * which carries its bookmark. Built through the nested builder {@link a}.
 */
public final class IndexRow {
    public static final int TYPE_SURA = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_BOOKMARK_HEADER = 2;

    public String text;
    public String metadata;
    public int sura;
    public int page;
    public int rowType;
    public Bookmark bookmark;
    public String imageText;
    public int imageTextColor;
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

    /** Builder: a the text, b the metadata, c the sura, d the page, e the row type. */
    public static final class a {
        public String a;
        public String b;
        public int c;
        public int d;
        public int e;

        public IndexRow a() {
            IndexRow row = new IndexRow();
            row.text = a;
            row.metadata = b;
            row.sura = c;
            row.page = d;
            row.rowType = e;
            return row;
        }
    }
}
