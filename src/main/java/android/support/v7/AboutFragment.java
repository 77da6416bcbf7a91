/*
 * Builds the about screen in code, with no layout file: one padded TextView holds the about text
 * and the first text, separated by a blank line, inside a ScrollView so long text can scroll.
 */
package android.support.v7;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvalix.labs.albayan.R;

/**
 * The about text of AboutUsActivity.
 */
public final class AboutFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    TextView text = new TextView(getActivity());
    // Padding is in raw pixels, not dp, so it looks smaller on denser screens.
    text.setPadding(32, 32, 32, 32);
    text.setText(getString(R.string.about_text) + "\n\n" + getString(R.string.first_text));
    ScrollView scroll = new ScrollView(getActivity());
    scroll.addView(text);
    return scroll;
  }
}
