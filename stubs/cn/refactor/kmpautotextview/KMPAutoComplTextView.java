// Stand-in for the KMPAutoComplTextView library, which no registry serves: an AutoCompleteTextView
// that suggests every entry of its data list containing the typed text (a KMP substring match) and
// reports the entry picked. Written from this app's calls only.
package cn.refactor.kmpautotextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class KMPAutoComplTextView extends AutoCompleteTextView {

    public interface OnPopupItemClickListener {
        void onPopupItemClick(CharSequence charSequence);
    }

    private List<String> datas = new ArrayList<>();
    private OnPopupItemClickListener listener;

    public KMPAutoComplTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                CharSequence picked = (CharSequence) getAdapter().getItem(position);
                setText(picked);
                if (listener != null) listener.onPopupItemClick(picked);
            }
        });
    }

    public void setDatas(List<String> datas) {
        this.datas = new ArrayList<>(datas);
        setAdapter(new SuggestionAdapter(getContext()));
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener listener) {
        this.listener = listener;
    }

    /** Knuth-Morris-Pratt: true when pattern occurs in text (case-insensitive). */
    static boolean matches(String text, String pattern) {
        text = text.toLowerCase();
        pattern = pattern.toLowerCase();
        if (pattern.isEmpty()) return true;
        int[] failure = new int[pattern.length()];
        for (int i = 1, k = 0; i < pattern.length(); i++) {
            while (k > 0 && pattern.charAt(i) != pattern.charAt(k)) k = failure[k - 1];
            if (pattern.charAt(i) == pattern.charAt(k)) k++;
            failure[i] = k;
        }
        for (int i = 0, k = 0; i < text.length(); i++) {
            while (k > 0 && text.charAt(i) != pattern.charAt(k)) k = failure[k - 1];
            if (text.charAt(i) == pattern.charAt(k)) k++;
            if (k == pattern.length()) return true;
        }
        return false;
    }

    private final class SuggestionAdapter extends ArrayAdapter<String> {
        private final List<String> shown = new ArrayList<>();

        SuggestionAdapter(Context context) {
            super(context, android.R.layout.simple_dropdown_item_1line);
        }

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public String getItem(int position) {
            return shown.get(position);
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<String> found = new ArrayList<>();
                    String typed = constraint == null ? "" : constraint.toString().trim();
                    for (String entry : datas) if (matches(entry, typed)) found.add(entry);
                    FilterResults results = new FilterResults();
                    results.values = found;
                    results.count = found.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    shown.clear();
                    if (results.values != null) shown.addAll((List<String>) results.values);
                    notifyDataSetChanged();
                }
            };
        }
    }
}
