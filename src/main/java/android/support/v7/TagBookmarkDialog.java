/*
 * Builds a multi-choice dialog listing every stored tag for the bookmark ids it was created with.
 * It reads tags and bookmarks once when the dialog is built and writes once when OK is pressed.
 * After writing, it asks a BookmarksFragment target to refresh. The boolean array of checked boxes
 * is shared by the item listener, which updates it, and the OK listener, which turns it into tag
 * ids. Each store access opens its own BookmarksDbHelper and closes it right after.
 */
package android.support.v7;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.garvalix.labs.albayan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The tag dialog of the bookmarks pane: the store's tags, checked where a selected bookmark has
 * them; OK gives the selected bookmarks the checked tags. On a host that implements
 * {@link AddTagHost} it also offers to add a tag, through the host's showAddTagDialog().
 */
public final class TagBookmarkDialog extends DialogFragment {

  /** Names the host call through which a screen is asked to add a tag. */
  public interface AddTagHost {
    void showAddTagDialog();
  }

  /**
   * The ids go into the arguments bundle so they are restored with the fragment if it is
   * recreated.
   */
  public static TagBookmarkDialog newInstance(long[] bookmarkIds) {
    Bundle arguments = new Bundle();
    arguments.putLongArray("bookmarkIds", bookmarkIds);
    TagBookmarkDialog dialog = new TagBookmarkDialog();
    dialog.setArguments(arguments);
    return dialog;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final long[] bookmarkIds = getArguments().getLongArray("bookmarkIds");
    BookmarksDbHelper store = new BookmarksDbHelper(getActivity());
    // Copying into a TreeMap lists the tags in ascending key order. The list index then equals the
    // dialog item index that the listeners receive as which.
    final List<Tag> tags = new ArrayList<>(new TreeMap<>(store.getTags()).values());
    List<Bookmark> bookmarks = store.getBookmarks();
    store.close();

    String[] names = new String[tags.size()];
    final boolean[] checked = new boolean[tags.size()];
    for (int i = 0; i < names.length; i++) {
      names[i] = tags.get(i).name;
      // A box starts checked if at least one selected bookmark carries that tag, not only if all
      // do. For example, with ids {3, 7} and tag 5 on bookmark 7 only, tag 5 shows checked.
      for (Bookmark bookmark : bookmarks) {
        for (long id : bookmarkIds) {
          checked[i] |= bookmark.id == id && bookmark.tags.contains(tags.get(i).id);
        }
      }
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
        .setTitle(R.string.tag_bookmarks)
        .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            // The OK handler reads this array, not the list view, so each toggle must be recorded
            // here.
            checked[which] = isChecked;
          }
        })
        .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            List<Long> tagIds = new ArrayList<>();
            for (int i = 0; i < checked.length; i++) {
              if (checked[i]) {
                tagIds.add(tags.get(i).id);
              }
            }
            // A new helper is opened because the one used to build the dialog was already closed.
            BookmarksDbHelper store = new BookmarksDbHelper(getActivity());
            store.setTags(bookmarkIds, tagIds);
            store.close();
            // Any other target, or none, leaves the stored change without a reload.
            if (getTargetFragment() instanceof BookmarksFragment) {
              ((BookmarksFragment) getTargetFragment()).refresh();
            }
          }
        })
        .setNegativeButton(R.string.cancel, null);
    // The neutral button is offered only when the hosting activity implements AddTagHost, so the
    // cast in its listener holds.
    if (getActivity() instanceof AddTagHost) {
      builder.setNeutralButton(R.string.add_tag, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          ((AddTagHost) getActivity()).showAddTagDialog();
        }
      });
    }
    return builder.create();
  }
}
