/*
 * Receives an Integer page from an RxJava stream and asks PersonalNotes to open it, with the value
 * -1 mapped to page 1.
 */
package android.support.v7;

import com.garvalix.labs.albayan.PersonalNotes;
import io.reactivex.functions.Consumer;

public final class PersonalNotesIntConsumer implements Consumer {
    private final PersonalNotes notes;

    public final void accept(Object value) {
        Integer page = (Integer)value;
        notes.openPage(page == -1 ? 1 : page);
    }

    public PersonalNotesIntConsumer(PersonalNotes notes) {
        this.notes = notes;
    }
}
