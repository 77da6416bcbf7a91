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
 * Adapter over a fixed IndexRow array: a position indexes suras directly and getItemCount is its
 * length. It is also the click and long-click listener for every row view it binds.
 */
public final class IndexAdapter extends RecyclerView.Adapter
    implements View.OnClickListener, View.OnLongClickListener {
    private SparseBooleanArray selectedItems;
    private RecyclerView recyclerView;
    private boolean selectionMode;
    private LayoutInflater inflater;
    private IndexRow[] suras;
    private Context context;
    private ItemListener listener;
    private boolean showTags;
    private Map<Long, Tag> tagsById;
    private List<IndexRow> items;

    public IndexAdapter(Context context, RecyclerView recyclerView, IndexRow[] suras) {
        this.inflater = LayoutInflater.from(context);
        this.recyclerView = recyclerView;
        this.suras = suras;
        this.context = context;

        // Selection starts empty and selection mode starts off, so all rows are enabled until
        // selection mode is turned on.
        this.selectedItems = new SparseBooleanArray();
        this.selectionMode = false;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is a header row and 1 is everything else. onCreateViewHolder and onBindViewHolder
        // rely on these two values, and the bind-time cast assumes type 1 holders are
        // SuraViewHolder.
        IndexRow sura = suras[position];
        return sura.isHeader() ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int type) {

        IndexViewHolder viewholder;
        if (type == 0) {
            View v = inflater.inflate(R.layout.index_header_row, viewgroup, false);
            viewholder = new IndexViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.index_sura_row, viewgroup, false);
            viewholder = new SuraViewHolder(v);
        }
        return viewholder;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so ids shift whenever rows are inserted or removed and do
        // not identify a sura across data changes.
        return position;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewholder, int position) {
        if (getItemViewType(position) == 0) {
            bindRow((IndexViewHolder) viewholder, position);
        } else {
            // This cast holds because onCreateViewHolder always builds a SuraViewHolder for type
            // 1.
            SuraViewHolder suraRowHolder = (SuraViewHolder) viewholder;
            IndexRow sura = suras[position];
            bindRow(suraRowHolder, position);

            suraRowHolder.suraNumber.setText(QuranNumbers.format(sura.sura));
            suraRowHolder.metadata.setVisibility(View.VISIBLE);
            suraRowHolder.metadata.setText(sura.text);
            // Tags are hidden first and only the imageResource branch can show them again, so rows
            // drawn with imageText or with no image never show tags.
            suraRowHolder.tags.setVisibility(View.GONE);

            // imageText takes priority over imageResource; when both are null the sura number is
            // shown instead. Every branch sets the visibility of both rowIcon and suraNumber, so
            // exactly one of them is visible whatever the holder showed before.
            if (sura.imageText != null) {
                Drawable d = new IconTextDrawable(this.context,
                        sura.imageText,
                        sura.imageTextColor);
                suraRowHolder.rowIcon.setImageDrawable(d);
                suraRowHolder.rowIcon.setColorFilter(null);
                suraRowHolder.rowIcon.setVisibility(View.VISIBLE);
                suraRowHolder.suraNumber.setVisibility(View.GONE);
            } else if (sura.imageResource == null) {
                suraRowHolder.suraNumber.setVisibility(View.VISIBLE);
                suraRowHolder.rowIcon.setVisibility(View.GONE);
            } else {
                suraRowHolder.rowIcon.setImageResource(sura.imageResource);
                if (sura.imageFilterColor == null) {
                    // Clearing the filter keeps a tint from a previously bound row off a recycled
                    // icon.
                    suraRowHolder.rowIcon.setColorFilter(null);
                } else {
                    // SRC_ATOP paints the color only over the icon's drawn pixels, so transparent
                    // areas stay transparent.
                    suraRowHolder.rowIcon.setColorFilter(sura.imageFilterColor, PorterDuff.Mode.SRC_ATOP);
                }
                suraRowHolder.rowIcon.setVisibility(View.VISIBLE);
                suraRowHolder.suraNumber.setVisibility(View.GONE);

                // Tags are gathered only when the row has a bookmark with at least one tag id and
                // showTags is on; tagsById must then be non-null. Ids with no entry in tagsById
                // are skipped, and the bookmark's order is kept. Example: ids [3, 7] with only 3
                // in the map give one tag; if none match, the group stays hidden.
                List<Tag> tags = new ArrayList<>();
                Bookmark tagMapping = sura.bookmark;
                if (tagMapping != null &&
                        !tagMapping.tags.isEmpty() &&
                        this.showTags) {
                    int index;
                    int numTags = tagMapping.tags.size();
                    for (index = 0; index < numTags; index++) {
                        Long tagId = tagMapping.tags.get(index);
                        Tag t = this.tagsById.get(tagId);
                        if (t != null) {
                            tags.add(t);
                        }
                    }
                }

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
    private void bindRow(IndexViewHolder indexrowholder, int position) {
        // Titles are matched by exact, case-sensitive comparison on the English name in sura.text,
        // so sura.text must be non-null or equals throws. A matched branch sets the Arabic title
        // and the juz number as text; for example "Hud" gives juz "11". Holders are recycled, so
        // any view a branch leaves unset keeps whatever the previously bound row put there.
        IndexRow sura = suras[position];
        if (sura.text.equals("Al-Fatihah")) {
            indexrowholder.title.setText("الفاتحة");
            indexrowholder.juzNumber.setText("1");
        } else if (sura.text.equals("Al-Baqarah")) {
            indexrowholder.title.setText("البقرة");
            indexrowholder.juzNumber.setText("1");
        } else if (sura.text.equals("Aal-E-Imran")) {
            indexrowholder.title.setText("آل عمران");
            indexrowholder.juzNumber.setText("3");
        } else if (sura.text.equals("An-Nisa")) {
            indexrowholder.title.setText("النساء");
            indexrowholder.juzNumber.setText("4");
        } else if (sura.text.equals("Al-Maaidah")) {
            indexrowholder.title.setText("المائدة");
            indexrowholder.juzNumber.setText("6");
        } else if (sura.text.equals("Al-Anaam")) {
            indexrowholder.title.setText("اﻷنعام");
            indexrowholder.juzNumber.setText("7");
        } else if (sura.text.equals("Al-Araaf")) {
            indexrowholder.title.setText("اﻷعراف");
            indexrowholder.juzNumber.setText("8");
        } else if (sura.text.equals("Al-Anfal")) {
            indexrowholder.title.setText("اﻷنفال");
            indexrowholder.juzNumber.setText("9");
        } else if (sura.text.equals("At-Tawbah")) {
            indexrowholder.title.setText("التوبة");
            indexrowholder.juzNumber.setText("10");
        } else if (sura.text.equals("Yunus")) {
            indexrowholder.title.setText("يونس");
            indexrowholder.juzNumber.setText("11");
        } else if (sura.text.equals("Hud")) {
            indexrowholder.title.setText("هود");
            indexrowholder.juzNumber.setText("11");
        } else if (sura.text.equals("Yusuf")) {
            indexrowholder.title.setText("يوسف");
            indexrowholder.juzNumber.setText("12");
        } else if (sura.text.equals("Ar-Raad")) {
            indexrowholder.title.setText("الرعد");
            indexrowholder.juzNumber.setText("13");
        } else if (sura.text.equals("Ibrahim")) {
            indexrowholder.title.setText("إبراهيم");
            indexrowholder.juzNumber.setText("13");
        } else if (sura.text.equals("Al-Hijr")) {
            indexrowholder.title.setText("الحجر");
            indexrowholder.juzNumber.setText("14");
        } else if (sura.text.equals("An-Nahl")) {
            indexrowholder.title.setText("النحل");
            indexrowholder.juzNumber.setText("14");
        } else if (sura.text.equals("Al-Isra")) {
            indexrowholder.title.setText("اﻹسراء");
            indexrowholder.juzNumber.setText("15");
        } else if (sura.text.equals("Al-Kahf")) {
            indexrowholder.title.setText("الكهف");
            indexrowholder.juzNumber.setText("15");
        } else if (sura.text.equals("Maryam")) {
            indexrowholder.title.setText("مريم");
            indexrowholder.juzNumber.setText("16");
        } else if (sura.text.equals("Ta-Ha")) {
            indexrowholder.title.setText("طه");
            indexrowholder.juzNumber.setText("16");
        } else if (sura.text.equals("Al-Anbiya")) {
            indexrowholder.title.setText("اﻷنبياء");
            indexrowholder.juzNumber.setText("17");
        } else if (sura.text.equals("Al-Hajj")) {
            indexrowholder.title.setText("الحج");
            indexrowholder.juzNumber.setText("17");
        } else if (sura.text.equals("Al-Muminun")) {
            indexrowholder.title.setText("المؤمنون");
            indexrowholder.juzNumber.setText("18");
        } else if (sura.text.equals("An-Nur")) {
            indexrowholder.title.setText("النور");
            indexrowholder.juzNumber.setText("18");
        } else if (sura.text.equals("Al-Furqan")) {
            indexrowholder.title.setText("الفرقان");
            indexrowholder.juzNumber.setText("18");
        } else if (sura.text.equals("Ash-Shuara")) {
            indexrowholder.title.setText("الشعراء");
            indexrowholder.juzNumber.setText("19");
        } else if (sura.text.equals("An-Naml")) {
            indexrowholder.title.setText("النمل");
            indexrowholder.juzNumber.setText("19");
        } else if (sura.text.equals("Al-Qasas")) {
            indexrowholder.title.setText("القصص");
            indexrowholder.juzNumber.setText("20");
        } else if (sura.text.equals("Al-Ankabut")) {
            indexrowholder.title.setText("العنكبوت");
            indexrowholder.juzNumber.setText("20");
        } else if (sura.text.equals("Ar-Rum")) {
            indexrowholder.title.setText("الروم");
            indexrowholder.juzNumber.setText("21");
        } else if (sura.text.equals("Luqman")) {
            indexrowholder.title.setText("لقمان");
            indexrowholder.juzNumber.setText("21");
        } else if (sura.text.equals("As-Sajdah")) {
            indexrowholder.title.setText("السجدة");
            indexrowholder.juzNumber.setText("21");
        } else if (sura.text.equals("Al-Ahzab")) {
            indexrowholder.title.setText("اﻷحزاب");
            indexrowholder.juzNumber.setText("21");
        } else if (sura.text.equals("Saba")) {
            indexrowholder.title.setText("سبأ");
            indexrowholder.juzNumber.setText("22");
        } else if (sura.text.equals("Fatir")) {
            indexrowholder.title.setText("فاطر");
            indexrowholder.juzNumber.setText("22");
        } else if (sura.text.equals("Ya-Seen")) {
            indexrowholder.title.setText("يس");
            indexrowholder.juzNumber.setText("22");
        } else if (sura.text.equals("As-Saaffat")) {
            indexrowholder.title.setText("الصافات");
            indexrowholder.juzNumber.setText("23");
        } else if (sura.text.equals("Sad")) {
            indexrowholder.title.setText("ص");
            indexrowholder.juzNumber.setText("23");
        } else if (sura.text.equals("Az-Zumar")) {
            indexrowholder.title.setText("الزمر");
            indexrowholder.juzNumber.setText("23");
        } else if (sura.text.equals("Ghafir")) {
            indexrowholder.title.setText("غافر");
            indexrowholder.juzNumber.setText("24");
        } else if (sura.text.equals("Fussilat")) {
            indexrowholder.title.setText("فصلت");
            indexrowholder.juzNumber.setText("24");
        } else if (sura.text.equals("Ash-Shura")) {
            indexrowholder.title.setText("الشورى");
            indexrowholder.juzNumber.setText("25");
        } else if (sura.text.equals("Az-Zukhruf")) {
            indexrowholder.title.setText("الزخرف");
            indexrowholder.juzNumber.setText("25");
        } else if (sura.text.equals("Ad-Dukhan")) {
            indexrowholder.title.setText("الدخان");
            indexrowholder.juzNumber.setText("25");
        } else if (sura.text.equals("Al-Jathiya")) {
            indexrowholder.title.setText("الجاثية");
            indexrowholder.juzNumber.setText("25");
        } else if (sura.text.equals("Al-Ahqaf")) {
            indexrowholder.title.setText("اﻷحقاف");
            indexrowholder.juzNumber.setText("26");
        } else if (sura.text.equals("Muhammad")) {
            indexrowholder.title.setText("محمد");
            indexrowholder.juzNumber.setText("26");
        } else if (sura.text.equals("Al-Fath")) {
            indexrowholder.title.setText("الفتح");
            indexrowholder.juzNumber.setText("26");
        } else if (sura.text.equals("Al-Hujurat")) {
            indexrowholder.title.setText("الحجرات");
            indexrowholder.juzNumber.setText("26");
        } else if (sura.text.equals("Qaf")) {
            indexrowholder.title.setText("ق");
            indexrowholder.juzNumber.setText("26");
        } else if (sura.text.equals("Adh-Dhariyat")) {
            indexrowholder.title.setText("الذاريات");
            indexrowholder.juzNumber.setText("26");
        } else if (sura.text.equals("At-Tur")) {
            indexrowholder.title.setText("الطور");
            indexrowholder.juzNumber.setText("27");
        } else if (sura.text.equals("An-Najm")) {
            indexrowholder.title.setText("النجم");
            indexrowholder.juzNumber.setText("27");
        } else if (sura.text.equals("Al-Qamar")) {
            indexrowholder.title.setText("القمر");
            indexrowholder.juzNumber.setText("27");
        } else if (sura.text.equals("Ar-Rahman")) {
            indexrowholder.title.setText("الرحمن");
            indexrowholder.juzNumber.setText("27");
        } else if (sura.text.equals("Al-Waqiah")) {
            indexrowholder.title.setText("الواقعة");
            indexrowholder.juzNumber.setText("27");
        } else if (sura.text.equals("Al-Hadid")) {
            indexrowholder.title.setText("الحديد");
            indexrowholder.juzNumber.setText("27");
        } else if (sura.text.equals("Al-Mujadila")) {
            indexrowholder.title.setText("المجادلة");
            indexrowholder.juzNumber.setText("28");
        } else if (sura.text.equals("Al-Hashr")) {
            indexrowholder.title.setText("الحشر");
            indexrowholder.juzNumber.setText("28");
        } else if (sura.text.equals("Al-Mumtahana")) {
            indexrowholder.title.setText("الممتحنة");
            indexrowholder.juzNumber.setText("28");
        } else if (sura.text.equals("As-Saf")) {
            indexrowholder.title.setText("الصف");
            indexrowholder.juzNumber.setText("28");
        } else if (sura.text.equals("Al-Jumuah")) {
            indexrowholder.title.setText("الجمعة");
            indexrowholder.juzNumber.setText("28");
        } else if (sura.text.equals("Al-Munafiqun")) {
            indexrowholder.title.setText("المنافقون");
            indexrowholder.juzNumber.setText("28");
        } else if (sura.text.equals("At-Taghabun")) {
            indexrowholder.title.setText("التغابن");
            indexrowholder.juzNumber.setText("28");
        } else if (sura.text.equals("At-Talaq")) {
            indexrowholder.title.setText("الطلاق");
            indexrowholder.juzNumber.setText("28");
        } else if (sura.text.equals("At-Tahrim")) {
            indexrowholder.title.setText("التحريم");
            indexrowholder.juzNumber.setText("28");
        } else if (sura.text.equals("Al-Mulk")) {
            indexrowholder.title.setText("الملك");
            indexrowholder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Qalam")) {
            indexrowholder.title.setText("القلم");
            indexrowholder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Haqqah")) {
            indexrowholder.title.setText("الحاقة");
            indexrowholder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Maarij")) {
            indexrowholder.title.setText("المعارج");
            indexrowholder.juzNumber.setText("29");
        } else if (sura.text.equals("Nuh")) {
            indexrowholder.title.setText("نوح");
            indexrowholder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Jinn")) {
            indexrowholder.title.setText("الجن");
            indexrowholder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Muzzammil")) {
            indexrowholder.title.setText("المزمل");
            indexrowholder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Muddaththir")) {
            indexrowholder.title.setText("المدثر");
            indexrowholder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Qiyamah")) {
            indexrowholder.title.setText("القيامة");
            indexrowholder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Insan")) {
            indexrowholder.title.setText("اﻹنسان");
            indexrowholder.juzNumber.setText("29");
        } else if (sura.text.equals("Al-Mursalat")) {
            indexrowholder.title.setText("المرسلات");
            indexrowholder.juzNumber.setText("29");
        } else if (sura.text.equals("An-Naba")) {
            indexrowholder.title.setText("النبأ");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("An-Naziaat")) {
            indexrowholder.title.setText("النازعات");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Abasa")) {
            indexrowholder.title.setText("عبس");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("At-Takwir")) {
            indexrowholder.title.setText("التكوير");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Infitar")) {
            indexrowholder.title.setText("الانفطار");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Mutaffifin")) {
            indexrowholder.title.setText("المطففين");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Inshiqaq")) {
            indexrowholder.title.setText("الانشقاق");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Buruj")) {
            indexrowholder.title.setText("البروج");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("At-Tariq")) {
            indexrowholder.title.setText("الطارق");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Ala")) {
            indexrowholder.title.setText("اﻷعلى");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Ghashiyah")) {
            indexrowholder.title.setText("الغاشية");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Fajr")) {
            indexrowholder.title.setText("الفجر");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Balad")) {
            indexrowholder.title.setText("البلد");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Ash-Shams")) {
            indexrowholder.title.setText("الشمس");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Layl")) {
            indexrowholder.title.setText("الليل");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Ad-Dhuhaa")) {
            indexrowholder.title.setText("الضحى");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Sharh")) {
            indexrowholder.title.setText("الشرح");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("At-Tin")) {
            indexrowholder.title.setText("التين");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Alaq")) {
            indexrowholder.title.setText("العلق");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Qadr")) {
            indexrowholder.title.setText("القدر");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Bayyinah")) {
            indexrowholder.title.setText("البينة");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Az-Zalzalah")) {
            indexrowholder.title.setText("الزلزلة");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Adiyat")) {
            indexrowholder.title.setText("العاديات");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Qariah")) {
            indexrowholder.title.setText("القارعة");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("At-Takathur")) {
            indexrowholder.title.setText("التكاثر");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Asr")) {
            indexrowholder.title.setText("العصر");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Humazah")) {
            indexrowholder.title.setText("الهمزة");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Fil")) {
            indexrowholder.title.setText("الفيل");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Quraysh")) {
            indexrowholder.title.setText("قريش");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Maaun")) {
            indexrowholder.title.setText("الماعون");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Kawthar")) {
            indexrowholder.title.setText("الكوثر");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Kafirun")) {
            indexrowholder.title.setText("الكافرون");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("An-Nasr")) {
            indexrowholder.title.setText("النصر");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Masad")) {
            indexrowholder.title.setText("المسد");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Ikhlas")) {
            indexrowholder.title.setText("اﻹخلاص");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("Al-Falaq")) {
            indexrowholder.title.setText("الفلق");
            indexrowholder.juzNumber.setText("30");
        } else if (sura.text.equals("An-Nas")) {
            indexrowholder.title.setText("الناس");
            indexrowholder.juzNumber.setText("30");
        }else if (sura.text.equals("Juz' 1") || sura.text.equals("Juz' 2") || sura.text.equals("Juz' 3") || sura.text.equals("Juz' 4")
                || sura.text.equals("Juz' 5") || sura.text.equals("Juz' 6") || sura.text.equals("Juz' 7")
                || sura.text.equals("Juz' 8") || sura.text.equals("Juz' 9") || sura.text.equals("Juz' 10")
                || sura.text.equals("Juz' 11") || sura.text.equals("Juz' 12") || sura.text.equals("Juz' 13")
                || sura.text.equals("Juz' 14") || sura.text.equals("Juz' 15") || sura.text.equals("Juz' 16")
                || sura.text.equals("Juz' 17") || sura.text.equals("Juz' 18")|| sura.text.equals("Juz")) {
            // Rows whose text is exactly one of these strings are hidden by giving the row zero
            // width and height; their title and juz number are not touched. Any text not matched
            // above falls through to the else branch and is shown as the title unchanged.
            indexrowholder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

        }else{
            indexrowholder.title.setText(sura.text);
            // A recycled holder may have been collapsed for a juz row; the row gets its size back.
            indexrowholder.row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // A page of 0 means the row has no page; the number view is hidden rather than showing 0.
        // Any other value is formatted with QuranNumbers.format.
        if (sura.page == 0) {
            indexrowholder.pageNumber.setVisibility(View.GONE);
        } else {
            indexrowholder.pageNumber.setVisibility(View.VISIBLE);
            indexrowholder.pageNumber.setText(QuranNumbers.format(sura.page));
        }

        // SparseBooleanArray.get returns false for positions never stored, so rows start
        // unselected. Selection is keyed by adapter position, not by row content.
        boolean activeRow = selectedItems.get(position);
        indexrowholder.row.setActivated(activeRow);

        final IndexRow item = suras[position];
        // Outside selection mode every row is enabled. Inside it, only bookmark rows, sura rows
        // and bookmark headers stay enabled. Example: with selectionMode true, a row that is none
        // of these is disabled and gets neither click nor long-click handler.
        boolean isEnabled = !selectionMode ||
                item.isBookmark() ||
                item.rowType == IndexRow.TYPE_SURA ||
                item.isBookmarkHeader();
        indexrowholder.row.setEnabled(isEnabled);
        // Both listeners are set or cleared on every bind, because a recycled view may still carry
        // this adapter as listener from an enabled row it showed before.
        indexrowholder.itemView.setOnClickListener(isEnabled? this : null);
        // Long presses get a handler only while selection mode is on and the row is enabled.
        indexrowholder.itemView.setOnLongClickListener(
                (selectionMode && isEnabled)? this : null
        );
    }

    @Override
    public final int getItemCount() {
        return suras.length;
    }

    @Override
    public final void onClick(View v) {
        int i = recyclerView.getChildAdapterPosition(v);
        // A result of -1 is skipped; any other value is used as an index into suras.
        if (i != -1) {
            IndexRow sura = suras[i];
            // With no listener set, the context given to the constructor must be a QuranActivity
            // or this cast throws ClassCastException; the pager is opened at the row's page.
            if (listener == null) {
                ((QuranActivity) context).openPager(sura.page);
            } else {
                listener.onItemClick(sura, i);
            }
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        // Returns false, leaving the long press unconsumed, when there is no listener or the
        // result is -1; otherwise the listener's answer is returned.
        if (listener != null) {
            int position = recyclerView.getChildAdapterPosition(v);
            if (position != -1) {
                return listener.onItemLongClick(suras[position], position);
            }
        }

        return false;
    }

    /**
     * onItemLongClick's return value is passed straight back as the long-click result, so
     * returning true consumes the press.
     */
    public interface ItemListener {
        void onItemClick(IndexRow sura, int position);
        boolean onItemLongClick(IndexRow sura, int position);
    }

    /**
     * Holder for header rows and base of SuraViewHolder. Both layouts must contain views with
     * these ids, otherwise findViewById returns null and the setTypeface call throws.
     */
    class IndexViewHolder extends RecyclerView.ViewHolder {
        View row;
        TextView title;
        TextView pageNumber;
        TextView juzNumber;

        IndexViewHolder(View v) {
            super(v);
            this.row = v;
            // The typeface is loaded from the app assets each time a holder is created; asset
            // names are case-sensitive, so the file name must match exactly.
            Typeface decotype = Typeface.createFromAsset(context.getAssets(), "decotype.ttf");
            this.title = (TextView) v.findViewById(com.facebook.stetho.R.id.title);
            this.title.setTypeface(decotype);

            this.juzNumber = (TextView) v.findViewById(R.id.JuzNumber);
            this.pageNumber = (TextView) v.findViewById(R.id.pageNumber);
        }
    }

    /**
     * Holder for sura rows; it adds the number, icon, tags and metadata views on top of the header
     * fields.
     */
    final class SuraViewHolder extends IndexViewHolder {
        TextView suraNumber;
        TagsViewGroup tags;
        ImageView rowIcon;
        TextView metadata;

        SuraViewHolder(View view) {
            super(view);
            // "english_text.TTF" must match the asset file name exactly, including the upper-case
            // extension.
            Typeface englishText = Typeface.
                    createFromAsset(context.getAssets(),
                            "english_text.TTF");

            this.suraNumber = (TextView) view.findViewById(R.id.suraNumber);
            this.rowIcon = (ImageView) view.findViewById(R.id.rowIcon);
            this.tags = (TagsViewGroup) view.findViewById(R.id.tags);
            this.metadata = (TextView) view.findViewById(R.id.metadata);
            this.metadata.setTypeface(englishText);
        }
    }
}
