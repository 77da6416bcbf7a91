/*
 * Holds a tag's numeric id and its display name, both freely mutable.
 */
package android.support.v7;

/**
 * A bookmark tag.
 */
public final class Tag {
    public long id;
    public String name;

    public Tag(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
