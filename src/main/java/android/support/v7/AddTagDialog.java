/*
 * Asks for a tag name in an AlertDialog and, on OK, stores it as a new tag; the store is opened
 * and closed inside the click, so nothing stays open while the dialog is showing.
 */
package android.support.v7;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.garvalix.labs.albayan.R;

/**
 * The AddTagDialog: a tag name, added to the bookmarks store on OK.
 */
public final class AddTagDialog extends DialogFragment {

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final EditText name = new EditText(getActivity());
    name.setHint(R.string.tag_name);
    return new AlertDialog.Builder(getActivity())
        .setTitle(R.string.add_tag)
        .setView(name)
        .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Trimming stores " notes " as "notes", and turns a name made only of spaces into an
            // empty one, which adds no tag.
            String tag = name.getText().toString().trim();
            if (!tag.isEmpty()) {
              BookmarksDbHelper store = new BookmarksDbHelper(getActivity());
              store.addTag(tag);
              store.close();
            }
          }
        })
        .setNegativeButton(R.string.cancel, null)
        .create();
  }
}
