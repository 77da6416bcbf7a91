/*
 * Turns an array of IndexRow entries into a RecyclerView list with two row layouts: a header
 * layout for rows whose isHeader() is true and a sura layout for all other rows.
 * onCreateViewHolder picks the layout from getItemViewType. onBindViewHolder fills the shared
 * title, juz, page and selection state through bindRow, then fills the sura-only number, metadata,
 * icon and tag views. Clicks and long clicks come back to the adapter itself, which maps the
 * clicked view to an adapter position that indexes the same suras array. The event then goes to an
 * ItemListener when one is set or, for plain clicks, to the hosting QuranActivity's pager at the
 * row's page. The selection fields only affect binding: they decide whether a row is activated or
 * enabled and which handlers it gets.
 */
package android.support.v7;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvalix.labs.albayan.R;
import com.garvalix.labs.albayan.ui.QuranActivity;
import com.garvalix.labs.albayan.widgets.TagsViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The adapter is its own click and long-click listener, so one instance handles events for every
 * row; it keeps the RecyclerView it serves so that a clicked view can be turned back into a
 * position.
 */
public final class IndexAdapter extends RecyclerView.Adapter
    implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Read in bindRow by adapter position; a position with no entry reads as false, so that row is
     * shown as not activated.
     */
    private SparseBooleanArray selectedItems;
    /**
     * Used only to map a clicked child view back to its adapter position.
     */
    private RecyclerView recyclerView;
    /**
     * Starts false; when true, bindRow disables some rows and attaches the long-click handler to
     * the enabled ones.
     */
    private boolean selectionMode;
    private LayoutInflater inflater;
    /**
     * The single backing data, kept as the array that was passed in. Its length is the item count,
     * and its indexes serve as view-type lookups, item ids and click positions.
     */
    private IndexRow[] suras;
    /**
     * Used for inflating, loading fonts and building text icons, and cast to QuranActivity on a
     * click when no listener is set, so in that case it must be a QuranActivity.
     */
    private Context context;
    /**
     * Null until set; while null, a click opens the pager and a long click is not consumed.
     */
    private ItemListener listener;
    /**
     * Starts false; while false, no tag views are built for bookmark rows even if the bookmark has
     * tags.
     */
    private boolean showTags;
    /**
     * Looked up with each tag id of a row's bookmark; ids with no entry here are dropped without
     * error.
     */
    private Map<Long, Tag> tagsById;
    private List<IndexRow> items;

    /**
     * The inflater is taken from the context once and reused for every holder; the adapter starts
     * with nothing selected and selection mode off.
     */
    public IndexAdapter(Context context, RecyclerView recyclerView, IndexRow[] suras) {
        this.inflater = LayoutInflater.from(context);
        this.recyclerView = recyclerView;
        this.suras = suras;
        this.context = context;

        this.selectedItems = new SparseBooleanArray();
        this.selectionMode = false;
        this.items = new ArrayList<>();
    }

    /**
     * Returns 0 for header rows and 1 for everything else; onCreateViewHolder and onBindViewHolder
     * both depend on exactly these two values, so a new row kind must be handled in all three
     * methods.
     */
    @Override
    public final int getItemViewType(int position) {
        IndexRow sura = suras[position];
        return sura.isHeader() ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int type) {

        IndexViewHolder viewholder;
        // Type 0 gets the header layout and a plain IndexViewHolder; any other value gets the sura
        // layout and a SuraViewHolder, which onBindViewHolder later casts to.
        if (type == 0) {
            View v = inflater.inflate(R.layout.index_header_row, viewgroup, false);
            viewholder = new IndexViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.index_sura_row, viewgroup, false);
            viewholder = new SuraViewHolder(v);
        }
        return viewholder;
    }

    /**
     * The id is simply the position, so the same row gets a different id once rows before it are
     * added or removed.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewholder, int position) {
        // Applies the same type rule as onCreateViewHolder, so the cast below matches the holder
        // class created for this position.
        if (getItemViewType(position) == 0) {
            bindRow((IndexViewHolder) viewholder, position);
        } else {
            SuraViewHolder suraRowHolder = (SuraViewHolder) viewholder;
            IndexRow sura = suras[position];
            // Shared fields and the selection and enabled state are bound first; the sura-specific
            // views are then set on top of them.
            bindRow(suraRowHolder, position);

            suraRowHolder.suraNumber.setText(QuranNumbers.format(sura.sura));
            suraRowHolder.metadata.setVisibility(View.VISIBLE);
            suraRowHolder.metadata.setText(sura.text);
            // Tags start hidden; only the image-resource branch below can show them again, so rows
            // with a text icon or with no icon never show tags.
            suraRowHolder.tags.setVisibility(View.GONE);

            // Icon precedence: a text icon wins, then no icon, then an image resource. Example: a
            // row with both imageText and imageResource shows the text icon and ignores the
            // resource.
            if (sura.imageText != null) {
                Drawable d = new IconTextDrawable(this.context,
                        sura.imageText,
                        sura.imageTextColor);
                suraRowHolder.rowIcon.setImageDrawable(d);
                // Clears a tint that the image-resource branch may have left on this recycled
                // ImageView, which would otherwise be drawn over the text icon.
                suraRowHolder.rowIcon.setColorFilter(null);
                suraRowHolder.rowIcon.setVisibility(View.VISIBLE);
                // Whenever an icon is shown, the sura number is hidden in its place.
                suraRowHolder.suraNumber.setVisibility(View.GONE);
            } else if (sura.imageResource == null) {
                // With neither kind of icon, the number is shown and the icon view is hidden.
                suraRowHolder.suraNumber.setVisibility(View.VISIBLE);
                suraRowHolder.rowIcon.setVisibility(View.GONE);
            } else {
                suraRowHolder.rowIcon.setImageResource(sura.imageResource);
                // A null color clears any earlier filter; otherwise SRC_ATOP tints only the icon's
                // opaque pixels with the color and keeps its transparent areas.
                if (sura.imageFilterColor == null) {
                    suraRowHolder.rowIcon.setColorFilter(null);
                } else {
                    suraRowHolder.rowIcon.setColorFilter(sura.imageFilterColor, PorterDuff.Mode.SRC_ATOP);
                }
                suraRowHolder.rowIcon.setVisibility(View.VISIBLE);
                suraRowHolder.suraNumber.setVisibility(View.GONE);

                // Tags are gathered only when the row has a bookmark, that bookmark has at least
                // one tag id, and showTags is on.
                List<Tag> tags = new ArrayList<>();
                Bookmark bookmark = sura.bookmark;
                if (bookmark != null &&
                        !bookmark.tags.isEmpty() &&
                        this.showTags) {
                    int index;
                    int numTags = bookmark.tags.size();
                    for (index = 0; index < numTags; index++) {
                        Long tagId = bookmark.tags.get(index);
                        // Unknown ids are skipped. Example: a bookmark with tag ids 3 and 7 where
                        // only 3 is in tagsById shows a single tag.
                        Tag t = this.tagsById.get(tagId);
                        if (t != null) {
                            tags.add(t);
                        }
                    }
                }

                // An empty list hides the group, so tags left from a recycled holder are not shown
                // on this row.
                if (tags.isEmpty()) {
                    suraRowHolder.tags.setVisibility(View.GONE);
                } else {
                    suraRowHolder.tags.setTags(tags);
                    suraRowHolder.tags.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // Shows the Arabic sura name and the juz it starts in; juz header rows are collapsed.
    private void bindRow(IndexViewHolder holder, int position) {
        // Matching is exact, case-sensitive equality on sura.text, so the transliterated spelling
        // must match character for character, and text must not be null because equals is called
        // on it. Each matched name sets a fixed title and a fixed juz string; nothing is looked up
        // or computed.
        IndexRow sura = suras[position];
        if (sura.text.equals("Al-Fatihah")) {
            holder.title.setText("الفاتحة");
            holder.juzNumber.setText("1");
        } else if (sura.text.equals("Al-Baqarah")) {
            holder.title.setText("البقرة");
            holder.juzNumber.setText("1");
        } else if (sura.text.equals("Aal-E-Imran")) {
            holder.title.setText("آل عمران");
            holder.juzNumber.setText("3");
        } else if (sura.text.equals("An-Nisa")) {
            holder.title.setText("النساء");
            holder.juzNumber.setText("4");
        } else if (sura.text.equals("Al-Maaidah")) {
            holder.title.setText("المائدة");
            holder.juzNumber.setText("6");
        } else if (sura.text.equals("Al-Anaam")) {
            holder.title.setText("اﻷنعام");
            holder.juzNumber.setText("7");
        } else if (sura.text.equals("Al-Araaf")) {
            holder.title.setText("اﻷعراف");
            holder.juzNumber.setText("8");
        } else if (sura.text.equals("Al-Anfal")) {
            holder.title.setText("اﻷنفال");
            holder.juzNumber.setText("9");
        } else if (sura.text.equals("At-Tawbah")) {
            holder.title.setText("التوبة");
            holder.juzNumber.setText("10");
        } else if (sura.text.equals("Yunus")) {
            holder.title.setText("يونس");
            holder.juzNumber.setText("11");
        } else if (sura.text.equals("Hud")) {
            holder.title.setText("هود");
            holder.juzNumber.setText("11");
        } else if (sura.text.equals("Yusuf")) {
            holder.title.setText("يوسف");
            holder.juzNumber.setText("12");
        } else if (sura.text.equals("Ar-Raad")) {
            holder.title.setText("الرعد");
            holder.juzNumber.setText("13");
        } else if (sura.text.equals("Ibrahim")) {
            holder.title.setText("إبراهيم");
            holder.juzNumber.setText("13");
        } else if (sura.text.equals("Al-Hijr")) {
            holder.title.setText("الحجر");
            holder.juzNumber.setText("14");
        } else if (sura.text.equals("An-Nahl")) {
            holder.title.setText("النحل");
            holder.juzNumber.setText("14");
        } else if (sura.text.equals("Al-Isra")) {
            holder.title.setText("اﻹسراء");
            holder.juzNumber.setText("15");
        } else if (sura.text.equals("Al-Kahf")) {
            holder.title.setText("الكهف");
            holder.juzNumber.setText("15");
        } else if (sura.text.equals("Maryam")) {
            holder.title.setText("مريم");
            holder.juzNumber.setText("16");
        } else if (sura.text.equals("Ta-Ha")) {
            holder.title.setText("طه");
            holder.juzNumber.setText("16");
        } else if (sura.text.equals("Al-Anbiya")) {
            holder.title.setText("اﻷنبياء");
            holder.juzNumber.setText("17");
        } else if (sura.text.equals("Al-Hajj")) {
            holder.title.setText("الحج");
            holder.juzNumber.setText("17");
        } else if (sura.text.equals("Al-Muminun")) {
            holder.title.setText("المؤمنون");
            holder.juzNumber.setText("18");
        } else if (sura.text.equals("An-Nur")) {
            holder.title.setText("النور");
            holder.juzNumber.setText("18");
        } else if (sura.text.equals("Al-Furqan")) {
            holder.title.setText("الفرقان");
            holder.juzNumber.setText("18");
        } else if (sura.text.equals("Ash-Shuara")) {
            holder.title.setText("الشعراء");
            holder.juzNumber.setText("19");
        } else if (sura.text.equals("An-Naml")) {
            holder.title.setText("النمل");
            holder.juzNumber.setText("19");
        } else if (sura.text.equals("Al-Qasas")) {
            holder.title.setText("القصص");
            holder.juzNumber.setText("20");
        } else if (sura.text.equals("Al-Ankabut")) {
            holder.title.setText("العنكبوت");
            holder.juzNumber.setText("20");
        } else if (sura.text.equals("Ar-Rum")) {
            holder.title.setText("الروم");
            holder.juzNumber.setText("21");
        } else if (sura.text.equals("Luqman")) {
            holder.title.setText("لقمان");
            holder.juzNumber.setText("21");
        } else if (sura.text.equals("As-Sajdah")) {
            holder.title.setText("السجدة");
            holder.juzNumber.setText("21");
        } else if (sura.text.equals("Al-Ahzab")) {
            holder.title.setText("اﻷحزاب");
            holder.juzNumber.setText("21");
        } else if (sura.text.equals("Saba")) {
            holder.title.setText("سبأ");
            holder.juzNumber.setText("22");
        } else if (sura.text.equals("Fatir")) {
            holder.title.setText("فاطر");
            holder.juzNumber.setText("22");
        } else if (sura.text.equals("Ya-Seen")) {
            holder.title.setText("يس");
            holder.juzNumber.setText("22");
        } else if (sura.text.equals("As-Saaffat")) {
            holder.title.setText("الصافات");
            holder.juzNumber.setText("23");
        } else if (sura.text.equals("Sad")) {
            holder.title.setText("ص");
            holder.juzNumber.setText("23");
        } else if (sura.text.equals("Az-Zumar")) {
            holder.title.setText("الزمر");
            holder.juzNumber.setText("23");
        } else if (sura.text.equals("Ghafir")) {
            holder.title.setText("غافر");
            holder.juzNumber.setText("24");
        } else if (sura.text.equals("Fussilat")) {
            holder.title.setText("فصلت");
            holder.juzNumber.setText("24");
        } else if (sura.text.equals("Ash-Shura")) {
            holder.title.setText("الشورى");
            holder.juzNumber.setText("25");
        } else if (sura.text.equals("Az-Zukhruf")) {
            holder.title.setText("الزخرف");
            holder.juzNumber.setText("25");
        } else if (sura.text.equals("Ad-Dukhan")) {
            holder.title.setText("الدخان");
            holder.juzNumber.setText("25");
        } else if (sura.text.equals("Al-Jathiya")) {
            holder.title.setText("الجاثية");
            holder.juzNumber.setText("25");
        } else if (sura.text.equals("Al-Ahqaf")) {
            holder.title.setText("اﻷحقاف");
            holder.juzNumber.setText("26");
        } else if (sura.text.equals("Muhammad")) {
            holder.title.setText("محمد");
            holder.juzNumber.setText("26");
        } else if (sura.text.equals("Al-Fath")) {
            holder.title.setText("الفتح");
            holder.juzNumber.setText("26");
        } else if (sura.text.equals("Al-Hujurat")) {
            holder.title.setText("الحجرات");
            holder.juzNumber.setText("26");
        } else if (sura.text.equals("Qaf")) {
            holder.title.setText("ق");
            holder.juzNumber.setText("26");
        } else if (sura.text.equals("Adh-Dhariyat")) {
            holder.title.setText("الذاريات");
            holder.juzNumber.setText("26");
        } else if (sura.text.equals("At-Tur")) {
            holder.title.setText("الطور");
            holder.juzNumber.setText("27");
        } else if (sura.text.equals("An-Najm")) {
            holder.title.setText("النجم");
            holder.juzNumber.setText("27");
        } else if (sura.text.equals("Al-Qamar")) {
            holder.title.setText("القمر");
            holder.juzNumber.setText("27");
        } else if (sura.text.equals("Ar-Rahman")) {
            holder.title.setText("الرحمن");
            holder.juzNumber.setText("27");
        } else if (sura.text.equals("Al-Waqiah")) {
            holder.title.setText("الواقعة");
            holder.juzNumber.setText("27");
        } else if (sura.text.equals("Al-Hadid")) {
            holder.title.setText("الحديد");
            holder.juzNumber.setText("27");
        } else if (sura.text.equals("Al-Mujadila")) {
            holder.title.setText("المجادلة");
            holder.juzNumber.setText("28");
        } else if (sura.text.equals("Al-Hashr")) {
            holder.title.setText("الحشر");
            holder.juzNumber.setText("28");
        } else if (sura.text.equals("Al-Mumtahana")) {
            holder.title.setText("الممتحنة");
            holder.juzNumber.setText("28");
        } else if (sura.text.equals("As-Saf")) {
            holder.title.setText("الصف");
            holder.juzNumber.setText("28");
        } else if (sura.text.equals("Al-Jumuah")) {
            holder.title.setText("الجمعة");
            holder.juzNumber.setText("28");
        } else if (sura.text.equals("Al-Munafiqun")) {
            holder.title.setText("المنافقون");
            holder.juzNumber.setText("28");
        } else if (sura.text.equals("At-Taghabun")) {
            holder.title.setText("التغابن");
            holder.juzNumber.setText("28");
        } else if (sura.text.equals("At-Talaq")) {
            holder.title.setText("الطلاق");
            holder.juzNumber.setText("28");
        } else if (sura.text.equals("At-Tahrim")) {
            holder.title.setText("التحريم");
            holder.juzNumber.setText("28");
        } else if (sura.text.equals("Al-Mulk")) {
            holder.title.setText("الملك");
            holder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Qalam")) {
            holder.title.setText("القلم");
            holder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Haqqah")) {
            holder.title.setText("الحاقة");
            holder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Maarij")) {
            holder.title.setText("المعارج");
            holder.juzNumber.setText("29");
        } else if (sura.text.equals("Nuh")) {
            holder.title.setText("نوح");
            holder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Jinn")) {
            holder.title.setText("الجن");
            holder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Muzzammil")) {
            holder.title.setText("المزمل");
            holder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Muddaththir")) {
            holder.title.setText("المدثر");
            holder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Qiyamah")) {
            holder.title.setText("القيامة");
            holder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Insan")) {
            holder.title.setText("اﻹنسان");
            holder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Mursalat")) {
            holder.title.setText("المرسلات");
            holder.juzNumber.setText("29");
        } else if (sura.text.equals("An-Naba")) {
            holder.title.setText("النبأ");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("An-Naziaat")) {
            holder.title.setText("النازعات");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Abasa")) {
            holder.title.setText("عبس");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("At-Takwir")) {
            holder.title.setText("التكوير");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Infitar")) {
            holder.title.setText("الانفطار");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Mutaffifin")) {
            holder.title.setText("المطففين");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Inshiqaq")) {
            holder.title.setText("الانشقاق");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Buruj")) {
            holder.title.setText("البروج");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("At-Tariq")) {
            holder.title.setText("الطارق");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Ala")) {
            holder.title.setText("اﻷعلى");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Ghashiyah")) {
            holder.title.setText("الغاشية");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Fajr")) {
            holder.title.setText("الفجر");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Balad")) {
            holder.title.setText("البلد");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Ash-Shams")) {
            holder.title.setText("الشمس");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Layl")) {
            holder.title.setText("الليل");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Ad-Dhuhaa")) {
            holder.title.setText("الضحى");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Sharh")) {
            holder.title.setText("الشرح");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("At-Tin")) {
            holder.title.setText("التين");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Alaq")) {
            holder.title.setText("العلق");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Qadr")) {
            holder.title.setText("القدر");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Bayyinah")) {
            holder.title.setText("البينة");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Az-Zalzalah")) {
            holder.title.setText("الزلزلة");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Adiyat")) {
            holder.title.setText("العاديات");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Qariah")) {
            holder.title.setText("القارعة");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("At-Takathur")) {
            holder.title.setText("التكاثر");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Asr")) {
            holder.title.setText("العصر");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Humazah")) {
            holder.title.setText("الهمزة");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Fil")) {
            holder.title.setText("الفيل");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Quraysh")) {
            holder.title.setText("قريش");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Maaun")) {
            holder.title.setText("الماعون");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Kawthar")) {
            holder.title.setText("الكوثر");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Kafirun")) {
            holder.title.setText("الكافرون");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("An-Nasr")) {
            holder.title.setText("النصر");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Masad")) {
            holder.title.setText("المسد");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Ikhlas")) {
            holder.title.setText("اﻹخلاص");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Falaq")) {
            holder.title.setText("الفلق");
            holder.juzNumber.setText("30");
        } else if (sura.text.equals("An-Nas")) {
            holder.title.setText("الناس");
            holder.juzNumber.setText("30");
        }else if (sura.text.equals("Juz' 1") || sura.text.equals("Juz' 2") || sura.text.equals("Juz' 3") || sura.text.equals("Juz' 4")
                || sura.text.equals("Juz' 5") || sura.text.equals("Juz' 6") || sura.text.equals("Juz' 7")
                || sura.text.equals("Juz' 8") || sura.text.equals("Juz' 9") || sura.text.equals("Juz' 10")
                || sura.text.equals("Juz' 11") || sura.text.equals("Juz' 12") || sura.text.equals("Juz' 13")
                || sura.text.equals("Juz' 14") || sura.text.equals("Juz' 15") || sura.text.equals("Juz' 16")
                || sura.text.equals("Juz' 17") || sura.text.equals("Juz' 18")|| sura.text.equals("Juz")) {
            // Zero width and height hide the row while it still counts as an adapter item; title
            // and juz text are left untouched. Only "Juz' 1" to "Juz' 18" and the bare "Juz" match
            // here; "Juz' 19", for example, falls to the final branch and shows as a normal titled
            // row.
            holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

        }else{
            // Any other text is shown unchanged as the title.
            holder.title.setText(sura.text);
            // A recycled holder may have been collapsed for a juz row; the row gets its size back.
            holder.row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // A page of 0 hides the page number; any other value is shown after formatting with
        // QuranNumbers.format.
        if (sura.page == 0) {
            holder.pageNumber.setVisibility(View.GONE);
        } else {
            holder.pageNumber.setVisibility(View.VISIBLE);
            holder.pageNumber.setText(QuranNumbers.format(sura.page));
        }

        // An absent key reads as false, so a recycled view that was activated for another row is
        // reset here.
        boolean activeRow = selectedItems.get(position);
        holder.row.setActivated(activeRow);

        // Same array element as sura above, held in a final local.
        final IndexRow item = suras[position];
        // Outside selection mode every row is enabled. Inside it, only bookmark rows, sura rows
        // and bookmark headers stay enabled. Example: with selectionMode true, a row that is none
        // of these is disabled and gets neither click nor long-click handler.
        boolean isEnabled = !selectionMode ||
                item.isBookmark() ||
                item.rowType == IndexRow.TYPE_SURA ||
                item.isBookmarkHeader();
        // The enabled state is set on the row, while the handlers go on itemView, which is the
        // same view because the holder stores its root view as row.
        holder.row.setEnabled(isEnabled);
        // Both handlers are reassigned on every bind, so a recycled view never keeps a handler
        // from its previous row; disabled rows get neither.
        holder.itemView.setOnClickListener(isEnabled? this : null);
        // Long clicks are handled only in selection mode; outside it no long-click handler is
        // attached at all.
        holder.itemView.setOnLongClickListener(
                (selectionMode && isEnabled)? this : null
        );
    }

    /**
     * Header rows count as items, so this is the full length of the array, headers included.
     */
    @Override
    public final int getItemCount() {
        return suras.length;
    }

    @Override
    public final void onClick(View v) {
        // getChildAdapterPosition gives -1 (RecyclerView.NO_POSITION) when the view has no current
        // adapter position, and such clicks are ignored.
        int i = recyclerView.getChildAdapterPosition(v);
        if (i != -1) {
            IndexRow sura = suras[i];
            // Without a listener the context is cast to QuranActivity, which throws
            // ClassCastException for any other Context; the row's page is passed as is, including
            // 0.
            if (listener == null) {
                ((QuranActivity) context).openPager(sura.page);
            } else {
                listener.onItemClick(sura, i);
            }
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        // Without a listener the long press returns false and is left unconsumed.
        if (listener != null) {
            int position = recyclerView.getChildAdapterPosition(v);
            if (position != -1) {
                // The listener's return value decides whether the long press is consumed.
                return listener.onItemLongClick(suras[position], position);
            }
        }

        return false;
    }

    /**
     * Both callbacks receive the row object and its adapter position at the moment of the event.
     */
    public interface ItemListener {
        void onItemClick(IndexRow sura, int position);
        boolean onItemLongClick(IndexRow sura, int position);
    }

    /**
     * Serves the header layout and, through SuraViewHolder, the sura layout, so both layouts must
     * contain views with ids title, JuzNumber and pageNumber for bindRow to work.
     */
    class IndexViewHolder extends RecyclerView.ViewHolder {
        View row;
        TextView title;
        TextView pageNumber;
        TextView juzNumber;

        IndexViewHolder(View v) {
            super(v);
            // The root view itself is the row whose size, activated and enabled state bindRow
            // changes.
            this.row = v;
            // A new Typeface is created from the asset every time a holder is constructed;
            // createFromAsset throws if the font file is not in the app's assets.
            Typeface decotype = Typeface.createFromAsset(context.getAssets(), "decotype.ttf");
            this.title = (TextView) v.findViewById(R.id.title);
            this.title.setTypeface(decotype);

            this.juzNumber = (TextView) v.findViewById(R.id.JuzNumber);
            this.pageNumber = (TextView) v.findViewById(R.id.pageNumber);
        }
    }

    /**
     * Extends IndexViewHolder so that bindRow can fill the shared fields of sura rows as well; the
     * sura layout must also provide suraNumber, rowIcon, tags and metadata.
     */
    final class SuraViewHolder extends IndexViewHolder {
        TextView suraNumber;
        TagsViewGroup tags;
        ImageView rowIcon;
        TextView metadata;

        SuraViewHolder(View view) {
            super(view);
            // Loaded per holder, like the title font in the parent constructor, and used only for
            // the metadata line.
            Typeface englishText = Typeface.
                    createFromAsset(context.getAssets(),
                            "english_text.TTF");

            this.suraNumber = (TextView) view.findViewById(R.id.suraNumber);
            this.rowIcon = (ImageView) view.findViewById(R.id.rowIcon);
            this.tags = (TagsViewGroup) view.findViewById(R.id.tags);
            this.metadata = (TextView) view.findViewById(R.id.metadata);
            // Only metadata gets this font; the title keeps the font set by the parent
            // constructor.
            this.metadata.setTypeface(englishText);
        }
    }
}
