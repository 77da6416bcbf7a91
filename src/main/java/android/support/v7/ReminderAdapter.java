/*
 * Shows reminders in a list whose rows swipe open to reveal a delete area. Each swipe layout is
 * bound through a ViewBinderHelper keyed by the reminder's string form. Each bind sets the title
 * and colours the due text red once the reminder time has passed. It also wires a custom confirm
 * dialog that deletes the reminder from REMINDERDATADB, drops it from the list and refreshes the
 * rows. The context and the holder being bound are kept in static fields, so all instances share
 * them and they hold the latest values.
 */
package android.support.v7;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.garvalix.labs.albayan.R;

import java.util.ArrayList;

public final class ReminderAdapter extends BaseAdapter {
    /**
     * Every constructor overwrites this static field, so the delete dialogs open on the context of
     * the adapter created most recently.
     */
    public static Context appContext;
    /**
     * Holds the holder of the row bound last. getView reassigns it at the start of every call
     * before using it.
     */
    public static ReminderViewHolder currentHolder;
    ReminderDbHelper dbHelper;
    private LayoutInflater inflater;

    /**
     * Remembers, by key, whether each swipe layout is open or closed, so a recycled row shows the
     * state of the reminder now bound to it.
     */
    final ViewBinderHelper viewBinder;

    ArrayList<Reminder> reminders;

    /**
     * Carries over from one getView call to the next. A set saturday replaces the whole string
     * with "SA". Otherwise the previous row's value remains, with the codes of unset days removed
     * and the codes of set days appended.
     */
    String dayString = "";

    public final Object getItem(int position) {
        return reminders.get(position);
    }

    public ReminderAdapter(Context context, ArrayList<Reminder> reminders) {
        appContext = context;
        this.reminders = reminders;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dbHelper = new ReminderDbHelper(context);
        viewBinder = new ViewBinderHelper();
    }

    public final int getCount() {
        return reminders.size();
    }

    /**
     * Every row reports id 0.
     */
    public final long getItemId(int position) {
        return 0L;
    }

    /**
     * A null view is inflated with no parent and gets a new holder. A recycled view hands back its
     * holder from the tag, and for the rest of the call currentHolder is that row's holder.
     */
    public final View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            currentHolder = new ReminderViewHolder();
            view = this.inflater.inflate(R.layout.reminder_item_list, null);
            currentHolder.titleView = (TextView)view.findViewById(R.id.reminder_title_tv);
            currentHolder.detailView = (TextView)view.findViewById(R.id.reminder_detail_tv);
            currentHolder.swipeLayout = (SwipeRevealLayout)view.findViewById(R.id.parent_lay);
            currentHolder.deleteLayout = view.findViewById(R.id.delete_layout);
            view.setTag(currentHolder);
        } else {
            currentHolder = (ReminderViewHolder)view.getTag();
        }
        final Reminder reminder = reminders.get(position);
        // The key is String.valueOf(reminder), and the dialog buttons use the same key to close
        // this row's swipe layout.
        this.viewBinder.bind(currentHolder.swipeLayout, String.valueOf(reminder));
        currentHolder.titleView.setText(reminder.title);
        long now = System.currentTimeMillis();
        // The time is compared with the wall clock at bind time, so the colour only changes when
        // the row is bound again.
        if (now > reminder.timeMillis) {
            currentHolder.detailView.setTextColor(appContext.getResources().getColor(R.color.red_color));
        } else {
            currentHolder.detailView.setTextColor(appContext.getResources().getColor(R.color.black));
        }

        String due = reminder.time;
        // Each day field is a string in which "0" means off, and any other value, even an empty
        // one, counts as set.
        if (!reminder.saturday.equals("0")) {
            this.dayString = "SA";
        } else {
            this.dayString = this.dayString.replace("SA", "");
        }
        if (!reminder.sunday.equals("0")) {
            this.dayString += " SU";
        } else {
            this.dayString = this.dayString.replace("SU", "");
        }
        if (!reminder.monday.equals("0")) {
            this.dayString += " MO";
        } else {
            this.dayString = this.dayString.replace("MO", "");
        }
        if (!reminder.tuesday.equals("0")) {
            this.dayString += " TU";
        } else {
            this.dayString = this.dayString.replace("TU", "");
        }
        if (!reminder.wednesday.equals("0")) {
            this.dayString += " WE";
        } else {
            this.dayString = this.dayString.replace("WE", "");
        }
        if (!reminder.thursday.equals("0")) {
            this.dayString += " TH";
        } else {
            this.dayString = this.dayString.replace("TH", "");
        }
        if (!reminder.friday.equals("0")) {
            this.dayString += " FR";
        } else {
            this.dayString = this.dayString.replace("FR", "");
        }

        // The detail line shows only the localized Due label and the reminder's time string.
        currentHolder.detailView.setText(appContext.getResources().getString(R.string.Due) + " " + due);
        currentHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clicked) {
                final Dialog dialog = new Dialog(ReminderAdapter.appContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_delete_confirm);
                dialog.setCancelable(true);
                dialog.show();
                final Button okButton = (Button)dialog.findViewById(R.id.ok_btn);
                final Button cancelButton = (Button)dialog.findViewById(R.id.cancel_btn);
                final TextView messageView = (TextView)dialog.findViewById(R.id.error_msg);
                messageView.setText(ReminderAdapter.appContext.getResources().getString(R.string.reminder_confirm));
                okButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View button) {
                        viewBinder.closeLayout(String.valueOf(reminder));
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        // Deletes by id_reminder and then removes the item from the in-memory
                        // list, so the table and the list stay in step without a reload.
                        db.delete("REMINDERDATADB", "id_reminder = ?", new String[]{String.valueOf(reminder.id)});
                        db.close();
                        // position is the one captured when the row was bound.
                        // notifyDataSetChanged rebinds the rows, so later deletes use fresh
                        // positions.
                        reminders.remove(position);
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                // Cancel leaves the data untouched and only swipes the row closed.
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View button) {
                        viewBinder.closeLayout(String.valueOf(reminder));
                        dialog.dismiss();
                    }
                });
            }
        });
        return view;
    }

    /**
     * Holds no listeners. The deleteLayout listener is set again on every bind.
     */
    static final class ReminderViewHolder {
        public View deleteLayout;
        TextView detailView;
        SwipeRevealLayout swipeLayout;
        TextView titleView;
    }
}
