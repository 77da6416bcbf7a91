/*
 * Form screen for a weekly memorisation schedule: seven weekday buttons toggle on and off, three
 * spinners choose the to, from and total values, and the save button writes a row to the
 * FULLSURAHMEMODB table. The spinner listeners in this package copy the chosen items into this
 * activity's toValue, fromValue and memoValue fields, and the day buttons write localized day
 * names into the day text fields; save reads those fields, not the widgets. When the yourBoolName
 * intent extra is true, onCreate pre-fills the form from string extras. Save updates the first row
 * returned by getMemos when one exists and inserts otherwise, then confirms with a dialog that
 * returns to FullQuranListing.
 */
package com.garvalix.labs.albayan.FullQuranMemorizing;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.FullSurahMemoHelper;
import android.support.v7.FullSurahMemo;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvalix.labs.albayan.R;

import java.util.ArrayList;

public class CreateTaskMemo extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout saturdayRow, sundayRow, mondayRow, tuesdayRow, wednesdayRow, thursdayRow, fridayRow;
    Button saturdayButton, sundayButton, mondayButton, tuesdayButton, wednesdayButton, thursdayButton, friButton, saveButton;
    Spinner toSpinner, fromSpinner, memoSpinner;
    private TextView titleView;
    /**
     * Items for the to and from spinners, loaded from the numbers array resource; both spinners
     * share one adapter over it.
     */
    String[] numbers;
    /**
     * Items for the total spinner. Save strips the month_name string from the chosen item, and
     * edit mode appends it again to find the item.
     */
    String[] numbersMemo;
    /**
     * Day toggles: true means the day is not selected, so the next click on its button selects it.
     * Selecting sets the toggle false and deselecting sets it true.
     */
    boolean saturdayToggle = true;
    boolean sundayToggle = true;
    boolean mondayToggle = true;
    boolean tuesdayToggle = true;
    boolean wednesdayToggle = true;
    boolean thursdayToggle = true;
    boolean fridayToggle = true;

    /**
     * Rows read back at save time; only the first row's id is used.
     */
    private ArrayList<FullSurahMemo> tasks;
    private FullSurahMemoHelper dbHelper;
    /**
     * Set from the yourBoolName intent extra. It changes the title, the save button label and
     * which confirmation message an update shows.
     */
    private boolean editMode;

    /**
     * Each day text holds the localized day name while the day is selected and an empty string
     * otherwise. Texts are saved unchanged into the day columns, and edit mode treats an empty
     * incoming extra as an unselected day.
     */
    String saturdayText = "";
    String sundayText = "";
    String mondayText = "";
    String tuesdayText = "";
    String wednesdayText = "";
    String thursdayText = "";
    String fridayText = "";

    /**
     * Written by the To, From and Memo item-selected listeners. They stay empty until a spinner
     * reports a selection, and save uses them as they stand.
     */
    String toValue = "";
    String fromValue = "";
    String memoValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task_memo);
        // Created here, before any click can arrive; the save branch of onClick is the only user.
        dbHelper = new FullSurahMemoHelper(this);

        final Toolbar toolbarTop = (Toolbar) findViewById(R.id.toolbar);
        ImageView iconnnn = (ImageView) toolbarTop.findViewById(R.id.iconnnn);
        // The toolbar icon returns to the listing screen without saving. CLEAR_TOP drops any
        // screens above an existing listing instance, and finish closes this form.
        iconnnn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),FullQuranListing.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });
        setSupportActionBar(toolbarTop);
        // The visible heading is the index_title view, whose text edit mode changes, so the
        // toolbar's own title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        saturdayRow = (RelativeLayout) findViewById(R.id.satur_rl);
        sundayRow = (RelativeLayout) findViewById(R.id.sun_rl);
        mondayRow = (RelativeLayout) findViewById(R.id.mon_rl);
        tuesdayRow = (RelativeLayout) findViewById(R.id.tues_rl);
        wednesdayRow = (RelativeLayout) findViewById(R.id.wed_rl);
        thursdayRow = (RelativeLayout) findViewById(R.id.thurs_rl);
        fridayRow = (RelativeLayout) findViewById(R.id.fri_rl);

        titleView = (TextView) findViewById(R.id.index_title);

        saturdayButton = (Button) findViewById(R.id.satur_btn);
        sundayButton = (Button) findViewById(R.id.sun_btn);
        mondayButton = (Button) findViewById(R.id.mon_btn);
        tuesdayButton = (Button) findViewById(R.id.tues_btn);
        wednesdayButton = (Button) findViewById(R.id.wed_btn);
        thursdayButton = (Button) findViewById(R.id.thurs_btn);
        friButton = (Button) findViewById(R.id.fri_btn);
        saveButton = (Button) findViewById(R.id.save_btn);

        toSpinner = (Spinner) findViewById(R.id.to_sp);
        fromSpinner = (Spinner) findViewById(R.id.from_sp);
        memoSpinner = (Spinner) findViewById(R.id.memo_sp);

        numbers = getResources().getStringArray(R.array.numbers);
        numbersMemo = getResources().getStringArray(R.array.numbers_memo);

        // The to and from spinners share this one centred adapter, so both offer the same items;
        // the total spinner uses the right-aligned adapter.
        ArrayAdapter<String> toSpinnerAdapter = new CenterSpinnerAdapter(CreateTaskMemo.this, this, numbers);
        ArrayAdapter<String> memoSpinnerAdapter = new AlignEndSpinnerAdapter(CreateTaskMemo.this, this, numbersMemo);

        // Each listener copies its spinner's selected text into a field of this activity, which is
        // how save learns the choices.
        toSpinner.setOnItemSelectedListener(new ToItemSelectedListener(CreateTaskMemo.this));
        fromSpinner.setOnItemSelectedListener(new FromItemSelectedListener(CreateTaskMemo.this));
        memoSpinner.setOnItemSelectedListener(new MemoItemSelectedListener(CreateTaskMemo.this));

        toSpinner.setAdapter(toSpinnerAdapter);
        fromSpinner.setAdapter(toSpinnerAdapter);
        memoSpinner.setAdapter(memoSpinnerAdapter);
        saturdayRow.setOnClickListener(this);
        sundayRow.setOnClickListener(this);
        mondayRow.setOnClickListener(this);
        tuesdayRow.setOnClickListener(this);
        wednesdayRow.setOnClickListener(this);
        thursdayRow.setOnClickListener(this);
        fridayRow.setOnClickListener(this);

        // Each day button and the save button arrive in onClick, which tells them apart by view
        // id.
        saturdayButton.setOnClickListener(this);
        sundayButton.setOnClickListener(this);
        mondayButton.setOnClickListener(this);
        tuesdayButton.setOnClickListener(this);
        wednesdayButton.setOnClickListener(this);
        thursdayButton.setOnClickListener(this);
        friButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        Intent intent = getIntent();
        // An absent extra gives false, so a plain launch opens an empty form for a new schedule.
        editMode = intent.getBooleanExtra("yourBoolName", false);
        if (editMode){
            titleView.setText(getResources().getString(R.string.edit_setup));
            saveButton.setText(getResources().getString(R.string.edit));

            // Each of these extras is dereferenced below, so edit mode must be started with all of
            // them set. A day counts as selected when its extra is non-empty, whatever its text.
            String str_to_time= intent.getStringExtra("to_time");
            String str_from_time= intent.getStringExtra("from_time");
            String total_time= intent.getStringExtra("total_time");
            String day_sat = intent.getStringExtra("day_sat");
            String day_sun = intent.getStringExtra("day_sun");
            String day_mon = intent.getStringExtra("day_mon");
            String day_tue = intent.getStringExtra("day_tue");
            String day_wed = intent.getStringExtra("day_wed");
            String day_thu = intent.getStringExtra("day_thu");
            String day_fri = intent.getStringExtra("day_fri");

            intent.getStringExtra("id");
            // Mirrors the select branch of onClick for each day: same colour and background, the
            // day name as text, and the toggle set false so that a first click deselects.
            if (!day_sat.isEmpty()){
                saturdayButton.setTextColor(getResources().getColor(R.color.index_text));
                saturdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                saturdayText = getResources().getString(R.string.satuerday);
                saturdayToggle = false;
            }
            if (!day_sun.isEmpty()){
                sundayButton.setTextColor(getResources().getColor(R.color.index_text));
                sundayButton.setBackgroundResource(R.drawable.edittext_search_note);
                sundayText = getResources().getString(R.string.sunday);
                sundayToggle = false;
            }
            if (!day_mon.isEmpty()){
                mondayButton.setTextColor(getResources().getColor(R.color.index_text));
                mondayButton.setBackgroundResource(R.drawable.edittext_search_note);
                mondayText = getResources().getString(R.string.monday);
                mondayToggle = false;
            }
            if (!day_tue.isEmpty()){
                tuesdayButton.setTextColor(getResources().getColor(R.color.index_text));
                tuesdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                tuesdayText = getResources().getString(R.string.tuesday);
                tuesdayToggle = false;
            }
            if (!day_wed.isEmpty()){
                wednesdayButton.setTextColor(getResources().getColor(R.color.index_text));
                wednesdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                wednesdayText = getResources().getString(R.string.wednesday);
                wednesdayToggle = false;
            }
            if (!day_thu.isEmpty()){
                thursdayButton.setTextColor(getResources().getColor(R.color.index_text));
                thursdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                thursdayText = getResources().getString(R.string.thursday);
                thursdayToggle = false;
            }
            if (!day_fri.isEmpty()){
                friButton.setTextColor(getResources().getColor(R.color.index_text));
                friButton.setBackgroundResource(R.drawable.edittext_search_note);
                fridayText = getResources().getString(R.string.friday);
                fridayToggle = false;
            }
            if (!str_to_time.isEmpty()){
                // getPosition compares with equals against the adapter items, so the extra must
                // match an item's text exactly. The resulting selection is then reported to
                // ToItemSelectedListener, which fills toValue.
                int position = ((ArrayAdapter) toSpinner.getAdapter()).getPosition(str_to_time);
                toSpinner.setSelection(position);
            }
            if (!str_from_time.isEmpty()){
                int position = ((ArrayAdapter) fromSpinner.getAdapter()).getPosition(str_from_time);
                fromSpinner.setSelection(position);
            }


            if (!total_time.isEmpty()){
                // The stored total lacks the month_name suffix that save removed, so it is
                // appended again. For example, a stored 3 is looked up as 3 followed by the
                // month_name string.
                int position = ((ArrayAdapter) memoSpinner.getAdapter()).getPosition(total_time+getResources().getString(R.string.month_name));
                memoSpinner.setSelection(position);
            }
        }

    }


    @Override
    public void onClick(View view) {
        // Only the day buttons and save have cases. Each day case flips one toggle and keeps the
        // button's look and its day text in step with it.
        switch (view.getId()) {
            case R.id.satur_btn:
                if (saturdayToggle==true){
                    saturdayButton.setTextColor(getResources().getColor(R.color.index_text));
                    saturdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                    saturdayText = getResources().getString(R.string.satuerday);
                    saturdayToggle = false;

                }
                else{
                    // Deselected look: white text on a transparent background, and an empty day
                    // text so that the day saves as an empty column.
                    saturdayButton.setTextColor(getResources().getColor(R.color.white));
                    saturdayButton.setBackgroundColor(Color.TRANSPARENT);
                    saturdayText = "";
                    saturdayToggle = true;

                }
                break;
            case R.id.sun_btn:
                if (sundayToggle==true){
                    sundayButton.setTextColor(getResources().getColor(R.color.index_text));
                    sundayButton.setBackgroundResource(R.drawable.edittext_search_note);
                    sundayText = getResources().getString(R.string.sunday);
                    sundayToggle = false;
                }
                else{
                    sundayButton.setTextColor(getResources().getColor(R.color.white));
                    sundayButton.setBackgroundColor(Color.TRANSPARENT);
                    sundayText = "";
                    sundayToggle = true;
                }
                break;
            case R.id.mon_btn:
                if (mondayToggle==true){
                    mondayButton.setTextColor(getResources().getColor(R.color.index_text));
                    mondayButton.setBackgroundResource(R.drawable.edittext_search_note);
                    mondayText = getResources().getString(R.string.monday);
                    mondayToggle = false;
                }
                else{
                    mondayButton.setTextColor(getResources().getColor(R.color.white));
                    mondayButton.setBackgroundColor(Color.TRANSPARENT);
                    mondayText = "";
                    mondayToggle = true;
                }
                break;
            case R.id.tues_btn:
                if (tuesdayToggle==true){
                    tuesdayButton.setTextColor(getResources().getColor(R.color.index_text));
                    tuesdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                    tuesdayText = getResources().getString(R.string.tuesday);
                    tuesdayToggle = false;
                }
                else{
                    tuesdayButton.setTextColor(getResources().getColor(R.color.white));
                    tuesdayButton.setBackgroundColor(Color.TRANSPARENT);
                    tuesdayText = "";
                    tuesdayToggle = true;
                }
                break;
            case R.id.wed_btn:
                if (wednesdayToggle==true){
                    wednesdayButton.setTextColor(getResources().getColor(R.color.index_text));
                    wednesdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                    wednesdayText = getResources().getString(R.string.wednesday);
                    wednesdayToggle = false;
                }
                else{
                    wednesdayButton.setTextColor(getResources().getColor(R.color.white));
                    wednesdayButton.setBackgroundColor(Color.TRANSPARENT);
                    wednesdayText = "";
                    wednesdayToggle = true;
                }
                break;
            case R.id.thurs_btn:
                if (thursdayToggle==true){
                    thursdayButton.setTextColor(getResources().getColor(R.color.index_text));
                    thursdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                    thursdayText = getResources().getString(R.string.thursday);
                    thursdayToggle = false;
                }
                else{
                    thursdayButton.setTextColor(getResources().getColor(R.color.white));
                    thursdayButton.setBackgroundColor(Color.TRANSPARENT);
                    thursdayText = "";
                    thursdayToggle = true;
                }
                break;
            case R.id.fri_btn:
                if (fridayToggle==true){
                    friButton.setTextColor(getResources().getColor(R.color.index_text));
                    friButton.setBackgroundResource(R.drawable.edittext_search_note);
                    fridayText = getResources().getString(R.string.friday);
                    fridayToggle = false;
                }
                else{
                    friButton.setTextColor(getResources().getColor(R.color.white));
                    friButton.setBackgroundColor(Color.TRANSPARENT);
                    fridayText = "";
                    fridayToggle = true;
                }
                break;
            case R.id.save_btn:
                // Stays empty when getMemos returns no rows, because tasks.get(0) then throws
                // IndexOutOfBoundsException, which is caught. An empty id selects the insert
                // branch.
                String str_id = "";
                try {
                    tasks = dbHelper.getMemos();
                    str_id = String.valueOf(tasks.get(0).id);
                }
                catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }

                // An existing schedule row is updated; otherwise a new one is inserted
                if (str_id != null && !str_id.isEmpty()) {

                    // The month_name suffix is removed from the total before storing. For example,
                    // an item made of 5 followed by month_name is saved as 5.
                    FullSurahMemo memo = new FullSurahMemo(fromValue, toValue,
                            memoValue.replace(getResources().getString(R.string.month_name),""),saturdayText,sundayText,mondayText,tuesdayText,wednesdayText,thursdayText,fridayText);
                    int id = Integer.parseInt(str_id);
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("to_time", memo.toTime);
                    values.put("from_time", memo.fromTime);
                    values.put("from_time", memo.fromTime);
                    values.put("total_time", memo.totalTime);
                    values.put("sat", memo.saturday);
                    values.put("sun", memo.sunday);
                    values.put("mon", memo.monday);
                    values.put("tue", memo.tuesday);
                    values.put("wed", memo.wednesday);
                    values.put("thur", memo.thursday);
                    values.put("fri", memo.friday);
                    // Only the first row returned by getMemos is updated, matched by its
                    // _id_full_surah_memo key. Every listed column is overwritten, so deselected
                    // days become empty strings.
                    db.update("FULLSURAHMEMODB", values, "_id_full_surah_memo = " + id, null);
                    // The database is closed right after the single write, and the next save opens
                    // a new writable handle.
                    db.close();
                    // A save from a plain launch that finds an existing row still updates it, and
                    // reports it with the created message.
                    if (editMode)
                        showDialog(getResources().getString(R.string.setup_edit));
                    else
                        showDialog(getResources().getString(R.string.task_created));
                } else {
                    // No row exists yet, so the same column values are inserted as a new row. The
                    // confirmation here is always the created message, even in edit mode.
                    FullSurahMemo memo = new FullSurahMemo(fromValue, toValue,
                            memoValue.replace(getResources().getString(R.string.month_name),""),saturdayText,sundayText,mondayText,tuesdayText,wednesdayText,thursdayText,fridayText);
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("to_time", memo.toTime);
                    values.put("from_time", memo.fromTime);
                    values.put("from_time", memo.fromTime);
                    values.put("total_time", memo.totalTime);
                    values.put("sat", memo.saturday);
                    values.put("sun", memo.sunday);
                    values.put("mon", memo.monday);
                    values.put("tue", memo.tuesday);
                    values.put("wed", memo.wednesday);
                    values.put("thur", memo.thursday);
                    values.put("fri", memo.friday);
                    db.insert("FULLSURAHMEMODB", null, values);
                    db.close();
                    showDialog(getResources().getString(R.string.task_created));
                }


                break;
        }
    }

    /**
     * Shows a confirmation with the given message. Its OK button brings the listing screen to the
     * front, closes the dialog and finishes this form.
     */
    private void showDialog(String value){
        final Dialog dialog = new Dialog(CreateTaskMemo.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_memo_ok);
        // Cancelling only closes the dialog and leaves this form open, since only the OK handler
        // finishes the activity.
        dialog.setCancelable(true);
        dialog.show();

        // The views are looked up after setContentView has inflated custom_memo_ok into the
        // dialog.
        Button btn = (Button) dialog.findViewById(R.id.ok_btn);
        TextView error_msg = (TextView) dialog.findViewById(R.id.error_msg);

        error_msg.setText(value);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(),FullQuranListing.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                dialog.dismiss();
                // Dismissing before finish keeps the dialog from outliving the activity's window.
                finish();
            }
        });
    }
}
