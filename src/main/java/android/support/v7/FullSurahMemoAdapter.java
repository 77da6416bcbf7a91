/*
 * Binds FullSurahMemo schedules to list rows and handles each row's menu. A row shows the from, to
 * and total times, picks the month label from the total, and highlights one button per weekday
 * that has text. Tapping a row's menu dot opens a popup whose edit and delete entries each show a
 * confirmation dialog, with buttons wired to EditMemoClickListener, DeleteMemoClickListener and
 * the two cancel listeners. Those listeners reach back into this adapter's package-private
 * context, memos and memoHelper fields. The memos list is shared with them, so a delete changes
 * what this adapter shows.
 */
package android.support.v7;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.garvalix.labs.albayan.R;

import java.util.ArrayList;

/**
 * Lists the full Quran memorizing schedules, each with a popup menu to edit or delete it.
 */
public final class FullSurahMemoAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Read directly by EditMemoClickListener to start CreateTaskMemo.
     */
    Context context;
    /**
     * Backing list, held by reference and not copied; DeleteMemoClickListener removes entries from
     * it and EditMemoClickListener reads them by position.
     */
    ArrayList<FullSurahMemo> memos;
    /**
     * One helper per adapter, created in the constructor; DeleteMemoClickListener opens a writable
     * database through it.
     */
    FullSurahMemoHelper memoHelper;

    public FullSurahMemoAdapter(Context context, ArrayList<FullSurahMemo> memos) {
        this.context = context;
        this.memos = memos;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        memoHelper = new FullSurahMemoHelper(context);
    }

    @Override
    public int getCount() {
        return memos.size();
    }

    @Override
    public Object getItem(int position) {
        return memos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row gets id 0; the listeners here identify rows by position instead.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
                // Holder pattern: the child views are looked up once when a row is inflated and
                // stored in its tag, then reused for recycled rows.
                if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.custom_full_quran, null);
            holder.toDynamicText = (TextView) convertView.findViewById(R.id.to_dynamic_tv);
            holder.fromDynamicText = (TextView) convertView.findViewById(R.id.from_dynamic_tv);
            holder.monthDynamicText = (TextView) convertView.findViewById(R.id.moth_dynamic_tv);
            holder.monthText = (TextView) convertView.findViewById(R.id.month_tv);
            holder.friButton = (Button) convertView.findViewById(R.id.fri_btn);
            holder.thursButton = (Button) convertView.findViewById(R.id.thurs_btn);
            holder.wedButton = (Button) convertView.findViewById(R.id.wed_btn);
            holder.tuesButton = (Button) convertView.findViewById(R.id.tues_btn);
            holder.monButton = (Button) convertView.findViewById(R.id.mon_btn);
            holder.sunButton = (Button) convertView.findViewById(R.id.sun_btn);
            holder.satButton = (Button) convertView.findViewById(R.id.satur_btn);
            holder.optionMenuDot = (ImageView) convertView.findViewById(R.id.option_menu_dot);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // memo is captured by the delete listener below, while the edit listener takes only
        // position and rereads the list when clicked.
        final FullSurahMemo memo = memos.get(position);

        holder.toDynamicText.setText(memo.toTime);
        holder.fromDynamicText.setText(memo.fromTime);
        holder.monthDynamicText.setText(memo.totalTime);

        // Singular label only when totalTime is exactly "1 " with its trailing space; "1" or "2 "
        // both get the plural months string. A null totalTime would throw here.
        if (memos.get(position).totalTime.equals("1 ")) {
            holder.monthText.setText("Month");
        } else {
            holder.monthText.setText(R.string.months);
        }
        // A weekday button is highlighted when that day's text is non-empty, and clear otherwise,
        // so a recycled row keeps no day of the memo it showed before; a null value throws on
        // isEmpty.
        if (!memos.get(position).saturday.isEmpty()) {
            holder.satButton.setBackgroundResource(R.drawable.edittext_search_note);
        } else {
            holder.satButton.setBackgroundResource(android.R.color.transparent);
        }
        if (!memos.get(position).sunday.isEmpty()) {
            holder.sunButton.setBackgroundResource(R.drawable.edittext_search_note);
        } else {
            holder.sunButton.setBackgroundResource(android.R.color.transparent);
        }
        if (!memos.get(position).monday.isEmpty()) {
            holder.monButton.setBackgroundResource(R.drawable.edittext_search_note);
        } else {
            holder.monButton.setBackgroundResource(android.R.color.transparent);
        }
        if (!memos.get(position).tuesday.isEmpty()) {
            holder.tuesButton.setBackgroundResource(R.drawable.edittext_search_note);
        } else {
            holder.tuesButton.setBackgroundResource(android.R.color.transparent);
        }
        if (!memos.get(position).wednesday.isEmpty()) {
            holder.wedButton.setBackgroundResource(R.drawable.edittext_search_note);
        } else {
            holder.wedButton.setBackgroundResource(android.R.color.transparent);
        }
        if (!memos.get(position).thursday.isEmpty()) {
            holder.thursButton.setBackgroundResource(R.drawable.edittext_search_note);
        } else {
            holder.thursButton.setBackgroundResource(android.R.color.transparent);
        }
        if (!memos.get(position).friday.isEmpty()) {
            holder.friButton.setBackgroundResource(R.drawable.edittext_search_note);
        } else {
            holder.friButton.setBackgroundResource(android.R.color.transparent);
        }
        // A new listener is set each time the row is bound, replacing the one a recycled row
        // carried, so the menu always acts on this position.
        holder.optionMenuDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The popup is anchored to the tapped dot; its menu items decide which
                // confirmation dialog is built.
                PopupMenu popupMenu = new PopupMenu(context, v);
                popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {
                            case R.id.edit_surah_memo:

                                // The edit path reuses the delete confirmation layout and only
                                // swaps the message text; OK opens the edit screen, Cancel just
                                // dismisses.
                                final Dialog confirmDialog = new Dialog(context);
                                confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                confirmDialog.setContentView(R.layout.custom_delete_confirm);
                                confirmDialog.setCancelable(true);
                                confirmDialog.show();
                                final Button ok_btn = (Button) confirmDialog.findViewById(R.id.ok_btn);
                                final Button cancel_btn = (Button) confirmDialog.findViewById(R.id.cancel_btn);
                                TextView mEditMsg = (TextView) confirmDialog.findViewById(R.id.error_msg);
                                mEditMsg.setText(context.getResources().getString(R.string.check_fullquran_edit_confirm));
                                // Passing FullSurahMemoAdapter.this gives the listener this
                                // adapter's memos and context rather than the anonymous inner
                                // class.
                                ok_btn.setOnClickListener(new EditMemoClickListener(FullSurahMemoAdapter.this, position, confirmDialog));
                                cancel_btn.setOnClickListener(new DialogCancelListener(FullSurahMemoAdapter.this, confirmDialog));
                                return true;
                            case R.id.delete_surah_memo:

                                // A fresh dialog is built per menu choice; setCancelable(true)
                                // lets the back key close it without touching the memo.
                                final Dialog deleteConfirmDialog = new Dialog(context);
                                deleteConfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                deleteConfirmDialog.setContentView(R.layout.custom_delete_confirm);
                                deleteConfirmDialog.setCancelable(true);
                                deleteConfirmDialog.show();
                                final Button deleteOkBtn = (Button) deleteConfirmDialog.findViewById(R.id.ok_btn);
                                final Button cancelBtn = (Button) deleteConfirmDialog.findViewById(R.id.cancel_btn);
                                TextView mMsg = (TextView) deleteConfirmDialog.findViewById(R.id.error_msg);
                                mMsg.setText(context.getResources().getString(R.string.check_fullquran_confirm));
                                // Confirming removes the list entry at position and the table row
                                // whose id matches memo, then refreshes and closes the dialog.
                                deleteOkBtn.setOnClickListener(new DeleteMemoClickListener(FullSurahMemoAdapter.this, position, memo, deleteConfirmDialog));
                                cancelBtn.setOnClickListener(new DialogDismissListener(FullSurahMemoAdapter.this, deleteConfirmDialog));
                                return true;
                            // Any other menu item is not handled, so returning false marks the
                            // click as not consumed.
                            default:
                                return false;
                        }
                    }
                });
                // setGravity exists on PopupMenu only from API 23, so older devices keep the
                // default placement.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    popupMenu.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                }
                popupMenu.show();
            }
        });
        return convertView;
    }

    /**
     * Caches one row's views so getView avoids repeated findViewById calls on recycled rows.
     */
    static final class ViewHolder {
        protected TextView toDynamicText;
        protected TextView fromDynamicText;
        protected TextView monthDynamicText;
        protected TextView monthText;
        Button friButton;
        Button thursButton;
        Button wedButton;
        Button tuesButton;
        Button monButton;
        Button sunButton;
        Button satButton;
        ImageView optionMenuDot;
    }
}
