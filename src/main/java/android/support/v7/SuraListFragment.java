/*
 * Fragment that builds its list in code instead of inflating a layout: a vertical RecyclerView fed
 * by an IndexAdapter over the host activity's sura infos.
 */
package android.support.v7;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvalix.labs.albayan.ui.QuranActivity;

/**
 * The sura index page of the Quran index: the juz headers and suras its activity built from
 * QuranMetadata.
 */
public final class SuraListFragment extends Fragment {

  public static SuraListFragment newInstance() {
    return new SuraListFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The cast requires the fragment to be attached to a QuranActivity; any other host throws
    // ClassCastException.
    QuranActivity activity = (QuranActivity) getActivity();
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(new IndexAdapter(activity, list, activity.getSuraInfos()));
    return list;
  }
}
