/*
 * Reads all bookmarks and tags from a short-lived BookmarksDbHelper, turns each bookmark into an
 * IndexRow and shows the rows in a RecyclerView through SuraListAdapter. The empty message sits
 * over the list and shows only when there are no rows. The fragment serves as both the adapter's
 * click listener and the action-mode callback, and a non-null actionMode is what switches taps
 * from opening a page to toggling selection. refresh builds a new adapter each time, so it also
 * drops any selection.
 */
package android.support.v7;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvalix.labs.albayan.R;
import com.garvalix.labs.albayan.ui.PagerActivity;

import java.util.List;

/**
 * The bookmarks pane: the saved bookmarks with their tags, each opening the reader at its page,
 * or a message when there are none. A long press selects a bookmark and starts an action mode in
 * which taps select and its action tags the selected bookmarks.
 */
public final class BookmarksFragment extends Fragment implements SuraListAdapter.SuraClickListener, ActionMode.Callback {
  private RecyclerView list;
  private TextView empty;
  private SuraListAdapter adapter;
  private ActionMode actionMode;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout pane = new FrameLayout(getActivity());
    list = new RecyclerView(getActivity());
    list.setLayoutManager(new LinearLayoutManager(getActivity()));
    empty = new TextView(getActivity());
    empty.setText(R.string.bookmarks_empty);
    empty.setPadding(32, 32, 32, 32);
    pane.addView(list);
    // Added after the list so it draws on top of it in the FrameLayout; refresh hides it when
    // there are rows.
    pane.addView(empty);
    refresh();
    return pane;
  }

  /** Lists the bookmarks as the store holds them now. */
  void refresh() {
    BookmarksDbHelper store = new BookmarksDbHelper(getActivity());
    List<Bookmark> bookmarks = store.getBookmarks();
    IndexRow[] rows = new IndexRow[bookmarks.size()];
    for (int i = 0; i < rows.length; i++) {
      Bookmark bookmark = bookmarks.get(i);
      // A bookmark of a page alone is shown under the sura at the top of its page.
      int sura = bookmark.sura > 0 ? bookmark.sura : PagerActivity.surasOnPage(bookmark.page).get(0);
      IndexRow.Builder builder = new IndexRow.Builder();
      builder.text = QuranMetadata.getSuraName(getActivity(), sura, false);
      // Only verse bookmarks get sura:ayah text, so sura 2, ayah 255 gives "2:255"; a page
      // bookmark with ayah 0 gets none.
      builder.metadata = bookmark.ayah > 0 ? bookmark.sura + ":" + bookmark.ayah : null;
      builder.sura = sura;
      builder.page = bookmark.page;
      rows[i] = builder.build();
      // The bookmark is attached after build, because the Builder has no field for it; clicks and
      // tagging read it back from the row.
      rows[i].bookmark = bookmark;
      rows[i].imageResource = R.drawable.ic_bookmark;
    }
    adapter = new SuraListAdapter(getActivity(), list, rows);
    adapter.tagsById = store.getTags();
    adapter.showTags = true;
    adapter.clickListener = this;
    // Tags are read before closing, so the adapter gets a finished map and holds no open store.
    store.close();
    list.setAdapter(adapter);
    empty.setVisibility(rows.length == 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onSuraClick(IndexRow sura, int pos) {
    if (actionMode != null) {
      adapter.setItemSelected(pos, !adapter.isItemSelected(pos));
      return;
    }
    Intent intent = new Intent(getActivity(), PagerActivity.class);
    // A bookmark of a page alone sends sura 0 and ayah 0 as its highlight.
    intent.putExtra("page", sura.page);
    intent.putExtra("highlightSura", sura.bookmark.sura);
    intent.putExtra("highlightAyah", sura.bookmark.ayah);
    startActivity(intent);
  }

  @Override
  public boolean onSuraLongClick(IndexRow sura, int pos) {
    if (actionMode == null) {
      actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(this);
    }
    // The long-pressed row is toggled too, so a second long press on a selected row deselects it;
    // returning true consumes the press.
    adapter.setItemSelected(pos, !adapter.isItemSelected(pos));
    return true;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    menu.add(R.string.tag_bookmarks).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return true;
  }

  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    // Returning false tells the action mode that the menu was not changed.
    return false;
  }

  /** The one action: the tag dialog for the selected bookmarks. */
  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    List<IndexRow> selected = adapter.getSelectedSuras();
    long[] bookmarkIds = new long[selected.size()];
    for (int i = 0; i < bookmarkIds.length; i++) {
      // Ids are collected before mode.finish below, because finishing clears the adapter's
      // selection in onDestroyActionMode.
      bookmarkIds[i] = selected.get(i).bookmark.id;
    }
    TagBookmarkDialog dialog = TagBookmarkDialog.newInstance(bookmarkIds);
    // Setting the target lets the dialog reach this fragment through getTargetFragment.
    dialog.setTargetFragment(this, 0);
    dialog.show(getFragmentManager(), "TagBookmarkDialog");
    mode.finish();
    return true;
  }

  @Override
  public void onDestroyActionMode(ActionMode mode) {
    // Resetting actionMode makes taps open pages again, and notifyDataSetChanged redraws the rows
    // without their selection.
    actionMode = null;
    adapter.selectedItems.clear();
    adapter.notifyDataSetChanged();
  }
}
