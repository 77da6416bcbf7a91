/*
 * Takes an Integer page from an RxJava stream and opens it in ReminderActivity, using page 1 when
 * the value is -1. A null value fails when it is unboxed for the comparison.
 */
package android.support.v7;

import com.garvalix.labs.albayan.ReminderActivity;
import io.reactivex.functions.Consumer;

public final class ReminderIntConsumer implements Consumer {
    private final ReminderActivity activity;

    public final void accept(Object value) {
        Integer page = (Integer)value;
        int pageToOpen = page == -1 ? 1 : page;
        activity.openPage(pageToOpen);
    }

    public ReminderIntConsumer(ReminderActivity activity) {
        this.activity = activity;
    }
}
