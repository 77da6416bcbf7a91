/*
 * Plain mutable record of one note row: every field is public and set by the caller, with no
 * constructor logic or checks.
 */
package android.support.v7;

import java.io.Serializable;

/**
 * One row of the personalnotes table. Serializable, because ModifyNoteActivity receives it as an
 * intent extra.
 */
public final class Note implements Serializable {
    public int id;
    public String ayat;
    public String note;
    public String datetime;
    public int ayatNo;
    public int suraNo;
    public int pageNo;
}
