package android.support.v7;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvalix.labs.albayan.R;
import com.garvalix.labs.albayan.ui.PagerActivity;

import java.util.List;

/**
 * The bookmarks pane: the saved bookmarks with their tags, each opening the reader at its page,
 * or a message when there are none.
 */
public final class yd extends Fragment implements SuraListAdapter.SuraClickListener {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout pane = new FrameLayout(getActivity());
    RecyclerView list = new RecyclerView(getActivity());
    list.setLayoutManager(new LinearLayoutManager(getActivity()));
    TextView empty = new TextView(getActivity());
    empty.setText(R.string.bookmarks_empty);
    empty.setPadding(32, 32, 32, 32);
    pane.addView(list);
    pane.addView(empty);

    BookmarksDbHelper store = new BookmarksDbHelper(getActivity());
    List<Bookmark> bookmarks = store.getBookmarks();
    IndexRow[] rows = new IndexRow[bookmarks.size()];
    for (int i = 0; i < rows.length; i++) {
      Bookmark bookmark = bookmarks.get(i);
      IndexRow.a builder = new IndexRow.a();
      builder.a = ru.a(getActivity(), bookmark.sura, false);
      builder.b = bookmark.ayah > 0 ? bookmark.sura + ":" + bookmark.ayah : null;
      builder.c = bookmark.sura;
      builder.d = bookmark.page;
      rows[i] = builder.a();
      rows[i].bookmark = bookmark;
      rows[i].imageResource = R.drawable.ic_bookmark;
    }
    SuraListAdapter adapter = new SuraListAdapter(getActivity(), list, rows);
    adapter.tagsById = store.getTags();
    adapter.showTags = true;
    adapter.clickListener = this;
    store.close();
    list.setAdapter(adapter);
    empty.setVisibility(rows.length == 0 ? View.VISIBLE : View.GONE);
    return pane;
  }

  @Override
  public void onSuraClick(IndexRow sura, int pos) {
    Intent intent = new Intent(getActivity(), PagerActivity.class);
    intent.putExtra("page", sura.page);
    intent.putExtra("highlightSura", sura.bookmark.sura);
    intent.putExtra("highlightAyah", sura.bookmark.ayah);
    startActivity(intent);
  }

  @Override
  public boolean onSuraLongClick(IndexRow sura, int pos) {
    return false;
  }
}
