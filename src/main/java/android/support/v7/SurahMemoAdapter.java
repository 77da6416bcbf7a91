/*
 * List adapter for memorizing tasks. Each row shows the task's range, repeat counts, times, days
 * and read result, and offers buttons to open the reader at the task, record audio for it, open
 * the reader with its recording, and edit or delete it. Rows are recycled through a ViewHolder
 * stored in the view's tag, so every value and listener is set again on each getView. Recording
 * state is static and shared: one MediaRecorder and one recording flag serve every row and every
 * adapter, and the reader, play and menu buttons check the flag before acting. The recording's
 * path is always built from fromSurah, "-" and startAyah, and deleting a task removes its file,
 * its list item and its database row together.
 */
package android.support.v7;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.labs.albayan.R;
import com.garvalix.labs.albayan.SuraQuranMemorizing.SurahListing;
import com.garvalix.labs.albayan.ui.PagerActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

// Adapter that lists the Surah memos

public final class SurahMemoAdapter extends BaseAdapter {
  /**
   * Shared by every row and overwritten on each getView call; holds the zero-padded serial shown
   * in the row.
   */
  String numberLabel = "";
  // List of the memos shown by this adapter
  ArrayList<SurahMemo> items;
  /**
   * Obtained from the context's system service in the constructor and used for every newly
   * inflated row.
   */
  private LayoutInflater inflater;
  Context context;
  /**
   * Static, so one recorder is shared by all adapter instances and by releaseRecorder(); it is
   * replaced on every startRecording() call.
   */
  public static MediaRecorder recorder;
  MediaPlayer player;
  /**
   * Appended to every recording path, both in recordPath and in buildFilePath, so all of them end
   * in ".3gp".
   */
  String extension = ".3gp";
  /**
   * Static flag read by every row's navigation and menu buttons; while true they show the
   * stop-recording toast instead of acting.
   */
  public static boolean recording = false;
  Random random;
  /**
   * Must be set before startRecording() runs, because that method passes this path to
   * setOutputFile.
   */
  String recordPath = null;
  /**
   * One helper per adapter, used to save record paths and to delete task rows.
   */
  SurahMemoDbHelper database;
  /**
   * Overwritten on each getView call from the bound row's end verse; each row's play button keeps
   * its own row's value.
   */
  int pageNumber;

  // Initialize adapter
  public SurahMemoAdapter(Context context, ArrayList<SurahMemo> results) {
    // The list is kept by reference, not copied, so the delete handler's removals change the
    // caller's list too.
    this.context = context;
    items = results;

    // Initialize the inflater
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // Create an instance of Random class
    random = new Random();

    // Create the memo database helper
    database = new SurahMemoDbHelper(context);
  }

  // Returns the number of items in this list
  @Override
  public int getCount () {
    // Reads the list on each call, so a removal shows once notifyDataSetChanged triggers a new
    // layout.
    return items.size();
  }

  // Returns the specified item in this list
  @Override
  public Object getItem (int position) {
    // Returns the SurahMemo at that position; a position outside the list throws
    // IndexOutOfBoundsException.
    return items.get(position);
  }

  // Item ids are not used
  @Override
  public long getItemId (int position) {
    // Every row reports id 0, so ids can't tell rows apart.
    return 0;
  }

  // Stores all of the views of a listview item
  static final class ViewHolder {

    /**
     * Every field is filled once, when a row is first inflated, and read back from the tag for
     * recycled rows.
     */
    TextView fromSurahName;
    TextView totalText;
    TextView fromVerseText;
    TextView toSurahName;
    TextView readResultText;
    TextView toVerseText;
    TextView repeatEachVerseText;
    TextView repeatAllVersesText;
    TextView toDynamicText;
    TextView fromDynamicText;
    Button surahButton;
    Button recordButton;
    Button stopButton;
    Button playButton;
    Button stopPlayButton;
    ImageView menuDot;
    LinearLayout readCorrectLayout;
    Button fridayButton;
    Button thursdayButton;
    Button wednesdayButton;
    Button tuesdayButton;
    Button mondayButton;
    Button sundayButton;
    Button saturdayButton;

  }

  // Returns a modified view for a specified position
  @Override
  public View getView (final int position, View convertView, ViewGroup parent) {

    // Final because the click listeners below capture it and change this row's button visibility.
    final ViewHolder holder;

    // A null view means there is no recycled row, so the layout is inflated and the holder is
    // built once. Otherwise the holder is read back from the tag.
    if (convertView == null) {
      // Initialize the view holder
      holder = new ViewHolder();

      // Initialize the view
      convertView = inflater.inflate(R.layout.custom_surah_quran, null);

      // Initialize all of the necessary views
      holder.fromSurahName = (TextView) convertView.findViewById(R.id.from_surah_name_tv);
      holder.totalText = (TextView) convertView.findViewById(R.id.total_text);
      holder.fromVerseText = (TextView) convertView.findViewById(R.id.from_verse_tv);
      holder.toSurahName = (TextView) convertView.findViewById(R.id.to_surah_name_tv);
      holder.readResultText = (TextView) convertView.findViewById(R.id.read_res_tv);
      holder.toVerseText = (TextView) convertView.findViewById(R.id.to_verse_tv);
      holder.repeatEachVerseText = (TextView) convertView.findViewById(R.id.repeat_each_verse_tv);
      holder.repeatAllVersesText = (TextView) convertView.findViewById(R.id.repeat_all_verse_tv);
      holder.toDynamicText = (TextView) convertView.findViewById(R.id.to_dynamic_tv);
      holder.fromDynamicText = (TextView) convertView.findViewById(R.id.from_dynamic_tv);
      holder.surahButton = (Button) convertView.findViewById(R.id.surah_btn);
      holder.recordButton =(Button) convertView.findViewById(R.id.record_btn);
      holder.stopButton = (Button) convertView.findViewById(R.id.stop_btn);
      holder.playButton = (Button) convertView.findViewById(R.id.play_btn);
      holder.stopPlayButton = (Button) convertView.findViewById(R.id.stop_play_btn);
      holder.menuDot = (ImageView) convertView.findViewById(R.id.option_menu_dot);
      holder.readCorrectLayout = (LinearLayout) convertView.findViewById(R.id.read_correct_rl);
      holder.fridayButton = (Button) convertView.findViewById(R.id.fri_btn);
      holder.thursdayButton = (Button) convertView.findViewById(R.id.thurs_btn);
      holder.wednesdayButton = (Button) convertView.findViewById(R.id.wed_btn);
      holder.tuesdayButton = (Button) convertView.findViewById(R.id.tues_btn);
      holder.mondayButton = (Button) convertView.findViewById(R.id.mon_btn);
      holder.sundayButton = (Button) convertView.findViewById(R.id.sun_btn);
      holder.saturdayButton = (Button) convertView.findViewById(R.id.satur_btn);

      // Store all of the views so that they get reused later for other items that come into view
      convertView.setTag(holder);
    } else {
      // Use the views for the new position
      holder = (ViewHolder) convertView.getTag();
    }

    // Get all of the data for the position
    final SurahMemo memo = items.get(position);

    // Set the serial number
    int num = position + 1;
    // Pads one-digit serials, so position 0 shows "01" and position 8 shows "09". Position 9 shows
    // "10" and position 99 shows "100" with no padding.
    if (num < 10) {
      numberLabel = String.valueOf(num);
      numberLabel = "0" + numberLabel;
    } else
      numberLabel = String.valueOf(num);

    // Set on every bind, so a recycled row always shows its current serial rather than the one it
    // showed before.
    holder.totalText.setText(numberLabel);

    // readCorrect must not be null. An empty value hides the whole read-result layout.
    if (!items.get(position).readCorrect.isEmpty()) {
      // A task marked as memorized shows its readCorrect text, for example "Yes", in the result
      // area.
      holder.readCorrectLayout.setVisibility(View.VISIBLE);
      holder.readResultText.setText(memo.readCorrect);
    } else
      holder.readCorrectLayout.setVisibility(View.GONE);

    // A non-empty record shows the play button and an empty record hides it.
    if (items.get(position).record != null && !items.get(position).record.isEmpty()) {
      // Because this runs on every bind, a recycled row that had a play button loses it when the
      // new memo's record is empty.
      holder.playButton.setVisibility(View.VISIBLE);
      holder.playButton.setBackgroundResource(R.drawable.rounded_btn_storke);
    } else if (items.get(position).record != null)
      holder.playButton.setVisibility(View.GONE);

    // A non-empty day value highlights that day's button and an empty one clears it, so a recycled
    // row keeps no day of the memo it showed before.
    if (!items.get(position).saturday.isEmpty())
      holder.saturdayButton.setBackgroundResource(R.drawable.edittext_search_note);
    else
      holder.saturdayButton.setBackgroundResource(android.R.color.transparent);

    // Each day string must be non-null, because isEmpty on null throws NullPointerException.
    if (!items.get(position).sunday.isEmpty())
      holder.sundayButton.setBackgroundResource(R.drawable.edittext_search_note);
    else
      holder.sundayButton.setBackgroundResource(android.R.color.transparent);

    if (!items.get(position).monday.isEmpty())
      holder.mondayButton.setBackgroundResource(R.drawable.edittext_search_note);
    else
      holder.mondayButton.setBackgroundResource(android.R.color.transparent);

    if (!items.get(position).tuesday.isEmpty())
      holder.tuesdayButton.setBackgroundResource(R.drawable.edittext_search_note);
    else
      holder.tuesdayButton.setBackgroundResource(android.R.color.transparent);

    if (!items.get(position).wednesday.isEmpty())
      holder.wednesdayButton.setBackgroundResource(R.drawable.edittext_search_note);
    else
      holder.wednesdayButton.setBackgroundResource(android.R.color.transparent);

    if (!items.get(position).thursday.isEmpty())
      holder.thursdayButton.setBackgroundResource(R.drawable.edittext_search_note);
    else
      holder.thursdayButton.setBackgroundResource(android.R.color.transparent);

    if (!items.get(position).friday.isEmpty())
      holder.fridayButton.setBackgroundResource(R.drawable.edittext_search_note);
    else
      holder.fridayButton.setBackgroundResource(android.R.color.transparent);

    // If the end verse comes before the start, the start is used. For example, start 2:10 with end
    // 2:5 looks up the page of 2:10.
    SuraAyah from = new SuraAyah(memo.startSura, memo.startAyah);
    SuraAyah to = new SuraAyah(memo.endSura, memo.endAyah);

    if (to.isBefore(from)) { // if to is before from, use from
      to = from;
    }
    // The page is taken from the end verse of the range, not the start.
    pageNumber = QuranMetadata.getVersePage(
        to.sura, to.ayah);
    Log.d("pageNo", String.valueOf(pageNumber));
    // Copied into a final local because the next row's bind overwrites pageNumber before any click
    // runs. If rows 0 and 1 are bound in that order, the field then holds row 1's page while row
    // 0's play button still sends row 0's page.
    final int rowPage = pageNumber;


    // Sura numbers are 1-based and the array is 0-based, so sura 1 reads index 0. A sura outside
    // the array's size throws ArrayIndexOutOfBoundsException.
    String[] sura = context.getResources().getStringArray(R.array.sura_names_listting);
    holder.fromSurahName.setText(sura[memo.startSura - 1]);
    // The shown strings come straight from the memo; they are not derived from the int sura and
    // ayah positions.
    holder.fromVerseText.setText(memo.fromVerse);
    holder.toSurahName.setText(sura[memo.endSura - 1]);
    holder.toVerseText.setText(memo.toVerse);
    holder.repeatEachVerseText.setText(memo.repeatEachVerse);
    holder.repeatAllVersesText.setText(memo.repeatAllVerses);
    holder.fromDynamicText.setText(memo.fromTime);
    holder.toDynamicText.setText(memo.toTime);

    /**
     * reading button at memorized page
     */
    holder.surahButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opening the reader is refused while any row is recording.
        if (!recording) {
          // startAyah goes out under StartAyahSpinner, getAyahSpinner and ayaRe, and startSura
          // under StartSuraSpinner and surahRe.
          Intent sendIntent = new Intent(context, PagerActivity.class);
          sendIntent.putExtra("StartSuraSpinner", memo.startSura);
          sendIntent.putExtra("StartAyahSpinner", memo.startAyah);
          sendIntent.putExtra("EndingSuraSpinner", memo.endSura);
          sendIntent.putExtra("EndingAyahSpinner", memo.endAyah);
          sendIntent.putExtra("RepeatVerseSpinner", memo.repeatVerse);
          sendIntent.putExtra("RepeatRangeSpinner", memo.repeatRange);
          sendIntent.putExtra("memoId", memo.id);
          sendIntent.putExtra("getFromSurah", memo.fromSurah);
          sendIntent.putExtra("getAyahSpinner", memo.startAyah);
          sendIntent.putExtra("surahRe", memo.startSura);
          sendIntent.putExtra("ayaRe", memo.startAyah);
          // Must build the same path the record button writes. For fromSurah "X" and startAyah 5
          // it is <external storage root>/X-5.3gp.
          sendIntent.putExtra("playFile", buildFilePath(memo.fromSurah + "-" + memo.startAyah));
          context.startActivity(sendIntent);

        } else {
          Toast.makeText(context, context.getResources().getString(R.string.stop_recording_message), Toast.LENGTH_SHORT).show();
        }
      }
    });

    /**
     * record button
     */
    holder.recordButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Set before the recorder starts, so the other buttons refuse navigation from this point.
        recording = true;
        // Same layout as buildFilePath: storage root, "/", fromSurah-startAyah, then extension.
        recordPath = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/" + memo.fromSurah + "-" + memo.startAyah + extension;
        // recordPath is already set at this point. MediaRecorder must be configured before
        // prepare() and prepared before start().
        startRecording();
        // A recorder that fails to prepare or start records nothing: the row stays as it was and
        // no path is saved.
        try {
          recorder.prepare();
          recorder.start();
        } catch (IllegalStateException e) {
          e.printStackTrace();
          // Clearing the flag lets every row's reader, play and menu buttons work again after a
          // failed start.
          recording = false;
          Toast.makeText(context, "Recording failed", Toast.LENGTH_SHORT).show();
          return;
        } catch (IOException e) {
          e.printStackTrace();
          recording = false;
          Toast.makeText(context, "Recording failed", Toast.LENGTH_SHORT).show();
          return;
        }
        // Only this row's buttons change; the shared flag is what stops the other rows' reader,
        // play and menu buttons.
        holder.recordButton.setVisibility(View.GONE);
        holder.stopButton.setVisibility(View.VISIBLE);
        Toast.makeText(context, "Recording started", Toast.LENGTH_SHORT).show();
        // Stores the path under this memo's id.
        database.updateRecordPath(memo.id, recordPath);
      }
    });

    holder.stopButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Any row's stop button clears the shared flag and stops the shared recorder, whichever
        // row started the recording.
        recording = false;
        // stop() is valid only on a started recorder; otherwise MediaRecorder throws
        // IllegalStateException.
        recorder.stop();
        holder.stopButton.setVisibility(View.GONE);
        holder.recordButton.setVisibility(View.VISIBLE);
        holder.stopPlayButton.setVisibility(View.GONE);
        Toast.makeText(context, "Recording Completed", Toast.LENGTH_SHORT).show();
        // Any non-empty value makes the rebind show the play button for this memo.
        memo.record = "record";
        // Rebinds the visible rows, so this memo's row now shows its play button.
        notifyDataSetChanged();
      }
    });

    /**
     * play button on memorized page
     */
    if (!items.get(position).record .isEmpty()) {
      // Attached only when the memo has a recording.
      holder.playButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!recording) {
            holder.stopButton.setVisibility(View.GONE);
            holder.recordButton.setVisibility(View.VISIBLE);
            holder.stopPlayButton.setVisibility(View.GONE);
            // Unlike the reader button, this sends the computed page and none of the range or
            // repeat extras.
            Intent sendIntent = new Intent(context, PagerActivity.class);
            // This row's page, kept when the row was bound.
            sendIntent.putExtra("page", rowPage);
            sendIntent.putExtra("memoId", memo.id);
            sendIntent.putExtra("getFromSurah", memo.fromSurah);
            sendIntent.putExtra("getAyahSpinner", memo.startAyah);
            sendIntent.putExtra("surahRe", memo.startSura);
            sendIntent.putExtra("ayaRe", memo.startAyah);
            // Same path formula as the record button and the reader button, so all three point at
            // the same file.
            sendIntent.putExtra("playFile", buildFilePath(memo.fromSurah + "-" + memo.startAyah));
            context.startActivity(sendIntent);

          } else {
            Toast.makeText(context, context.getResources().getString(R.string.stop_recording_message), Toast.LENGTH_SHORT).show();
          }
        }
      });
    }

    // stop playback on Memorized surah page
    holder.stopPlayButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Resets the row to its record state whether or not anything was playing.
        holder.stopButton.setVisibility(View.GONE);
        holder.recordButton.setVisibility(View.VISIBLE);
        holder.stopPlayButton.setVisibility(View.GONE);
        // With no player, the click only resets the buttons.
        if (player != null) {
          player.stop();
          player.release();
          // Creates a new recorder configured for recordPath; it is not prepared or started here.
          startRecording();
        }
      }
    });

    /**
     * button show popup menu
     */
    holder.menuDot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The edit/delete menu is unavailable while recording.
        if (!recording) {
          //Creating the instance of PopupMenu
          PopupMenu popup = new PopupMenu(context, view);
          //Inflating the Popup using xml file
          popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

          //registering popup with OnMenuItemClickListener
          popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

              // Returning true marks the item as handled; any other id returns false and is left
              // to the popup.
              switch (item.getItemId()) {
                case R.id.edit_surah_memo:

                  // The edit confirmation reuses the delete-confirm layout and only changes its
                  // message.
                  final Dialog dialog = new Dialog(context);
                  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                  dialog.setContentView(R.layout.custom_delete_confirm);
                  dialog.setCancelable(true);
                  dialog.show();

                  Button btnOk = (Button) dialog.findViewById(R.id.ok_btn);
                  Button btnCancel = (Button) dialog.findViewById(R.id.cancel_btn);

                  TextView textLab = (TextView) dialog.findViewById(R.id.error_msg);
                  textLab.setText(context.getResources().getString(R.string.check_sura_edit_confirm));

                  btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // release the recorder before opening the edit screen
                      SurahMemoAdapter.releaseRecorder();
                      // CLEAR_TOP removes activities above an existing SurahListing instead of
                      // stacking a new copy.
                      Intent intent = new Intent(context, SurahListing.class);
                      intent.setFlags(
                          Intent.FLAG_ACTIVITY_CLEAR_TOP);
                      // Every display field, the days, the id, the read result and the record
                      // value go out as separate extras; the int range positions and the repeat
                      // counts are not sent.
                      intent.putExtra("sura_to_time", items.get(position).toTime);
                      intent.putExtra("sura_from_time", items.get(position).fromTime);
                      intent.putExtra("sura_from", items.get(position).fromSurah);
                      intent.putExtra("verse_from", items.get(position).fromVerse);
                      intent.putExtra("sura_to", items.get(position).toSurah);
                      intent.putExtra("verse_to", items.get(position).toVerse);
                      intent.putExtra("each_verse", items.get(position).repeatEachVerse);
                      intent.putExtra("all_verse", items.get(position).repeatAllVerses);
                      intent.putExtra("day_sat", items.get(position).saturday);
                      intent.putExtra("day_sun", items.get(position).sunday);
                      intent.putExtra("day_mon", items.get(position).monday);
                      intent.putExtra("day_tue", items.get(position).tuesday);
                      intent.putExtra("day_wed", items.get(position).wednesday);
                      intent.putExtra("day_thu", items.get(position).thursday);
                      intent.putExtra("day_fri", items.get(position).friday);
                      intent.putExtra("id_surah", items.get(position).id);
                      intent.putExtra("read_correct", items.get(position).readCorrect);
                      intent.putExtra("surah_record", items.get(position).record);

                      // Tells the target screen to treat the extras as an existing memo to edit.
                      intent.putExtra("sura_edit", true);
                      context.startActivity(intent);
                      dialog.dismiss();
                    }
                  });
                  btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      dialog.dismiss();
                    }
                  });

                  return true;
                case R.id.delete_surah_memo:

                  final Dialog deleteDialog = new Dialog(context);
                  deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                  deleteDialog.setContentView(R.layout.custom_delete_confirm);
                  deleteDialog.setCancelable(true);
                  deleteDialog.show();

                  Button deleteOkButton = (Button) deleteDialog.findViewById(R.id.ok_btn);
                  Button deleteCancelButton = (Button) deleteDialog.findViewById(R.id.cancel_btn);

                  TextView deleteMessage = (TextView) deleteDialog.findViewById(R.id.error_msg);
                  // Same layout as the edit dialog, with the check message instead of the edit
                  // one.
                  deleteMessage.setText(context.getResources().getString(R.string.check));

                  // On confirm this removes the recording file, the list entry at the row's bound
                  // position and the database row with the memo's id, then refreshes the list.
                  deleteOkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // delete the recording file of this memo
                      File file = new File(buildFilePath(memo.fromSurah + "-" + memo.startAyah));
                      // delete() returns false when no file exists; the result is ignored.
                      file.delete();
                      // Remove an item from the list
                      items.remove(position);
                      // delete record from database
                      SQLiteDatabase writableDatabase = database.getWritableDatabase();
                      // The id is passed as a bound argument, not concatenated into the where
                      // clause.
                      writableDatabase.delete("SURAHMEMODB", "_id_surah_memo = ?",
                          new String[]{String.valueOf(memo.id)});
                      // Closes the handle obtained just above before the list refresh.
                      writableDatabase.close();
                      // Update the list with new data
                      notifyDataSetChanged();
                      deleteDialog.dismiss();
                    }
                  });
                  deleteCancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      deleteDialog.dismiss();
                    }
                  });

                  return true;
                default:
                  return false;
              }//.switch
            }
          });
          // setGravity is only called on API 23 and up; older devices keep the default popup
          // placement.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Aligns the popup to the end side of the menu dot, centred vertically.
            popup.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
          }
          popup.show();

        } else {
          Toast.makeText(context, context.getResources().getString(R.string.stop_recording_message), Toast.LENGTH_SHORT).show();
        }
      }
    });

    // The same view is returned whether it was inflated or recycled, now carrying its holder and
    // fresh listeners.
    return convertView;
  }

  /**
   * creates and configures the recorder for the current record path
   */
  public final void startRecording() {
    // Builds a new recorder each call, releasing the one it replaces.
    if (recorder != null) {
      recorder.release();
    }
    recorder = new MediaRecorder();
    // The order is required by MediaRecorder: source, then output format, then encoder and output
    // file.
    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
    // AAC audio in a 3GPP container, matching the ".3gp" extension used in every path.
    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    recorder.setOutputFile(recordPath);
  }

  /**
   * path of file
   */
  public final String buildFilePath(String fileName) {
    // For "3-7" this returns <external storage root>/3-7.3gp.
    return Environment.getExternalStorageDirectory().getAbsolutePath()
        + "/" + fileName + this.extension;
  }

  /**
   * Safe to call with no recorder. If stop() throws because nothing was recording, the recorder is
   * still released and nulled, so a second call does nothing.
   */
  public static void releaseRecorder() {
    if (recorder != null) {
      try {
        recorder.stop();
      } catch (IllegalStateException e) {
        // A stop failure is only logged; the finally block below still releases the recorder.
        e.printStackTrace();
      } finally {
        recorder.release();
        recorder = null;
      }
    }
  }

}// end of adapter class
