/*
 * Feeds a RecyclerView with index rows from an IndexRow array, building a plain header holder for
 * rows whose isHeader() is true and a fuller sura holder for all others. Every row is bound
 * through bindHeader, which maps the row's English text to a title and juz label, collapses rows
 * carrying the listed juz labels, and sets page number, activated state, enabled state and click
 * wiring; sura rows then add number, metadata, icon and optional bookmark tags. Selection is a
 * SparseBooleanArray keyed by adapter position, shared by binding, setItemSelected and
 * getSelectedSuras. Clicks resolve the row's adapter position through the RecyclerView and go to
 * clickListener when set, otherwise to the hosting QuranActivity's pager.
 */
package android.support.v7;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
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
 * Adapter and click handler in one object: the same instance is installed as the click and
 * long-click listener on every enabled row, so onClick and onLongClick must map a row view back to
 * its position through recyclerView.
 */
public final class SuraListAdapter extends RecyclerView.Adapter implements
    View.OnClickListener, View.OnLongClickListener {

  /**
   * Tag lookup used only while binding bookmark tags; it is read only when showTags is on and a
   * row's bookmark has tag ids, and ids not present in it are dropped.
   */
  public Map<Long, Tag> tagsById;
  private LayoutInflater inflater;
  private Context context;
  private RecyclerView recyclerView;
  private List<IndexRow> pendingSuras;
  /**
   * Backing data indexed by adapter position; getItemCount, getItemViewType, binding, selection
   * and both click handlers all index into this same array.
   */
  public IndexRow[] suras;
  /**
   * Selection state keyed by adapter position, not by row identity, so if suras is replaced or
   * reordered the stored positions then point at whatever rows now sit there.
   */
  public SparseBooleanArray selectedItems;
  /**
   * Governs both the enabled rule in bindHeader and whether long clicks are wired at all.
   */
  private boolean selectable;
  /**
   * Defaults to false, so bookmark tags stay hidden until a caller turns this on and rebinds.
   */
  public boolean showTags;
  /**
   * When null, a plain click falls back to opening the pager on the host activity and a long click
   * is ignored.
   */
  public SuraClickListener clickListener;

  /**
   * The context is kept for asset fonts, icon drawables and the activity fallback in onClick, so
   * when no clickListener is set it must be a QuranActivity.
   */
  public SuraListAdapter(Context context, RecyclerView recyclerView, IndexRow[] suras) {
    inflater = LayoutInflater.from(context);
    this.recyclerView = recyclerView;
    this.suras = suras;
    this.context = context;
    selectedItems = new SparseBooleanArray();
    selectable = true;
    pendingSuras = new ArrayList<>();
  }

  /**
   * View type 0 gets the header layout with a HeaderViewHolder; any other type gets the sura
   * layout with a SuraViewHolder, which also has every header field, so both can go through
   * bindHeader.
   */
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder vh;
    if (viewType == 0) {
      View v = inflater.inflate(R.layout.index_header_row, parent, false);
      vh = new HeaderViewHolder(v);
    } else {
      View v = inflater.inflate(R.layout.index_sura_row_new, parent, false);
      vh = new SuraViewHolder(v);
    }
    return vh;
  }

  /**
   * Relies on getItemViewType having chosen the holder class: a type other than 0 must have been
   * created as a SuraViewHolder, or the downcast below throws ClassCastException.
   */
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
    // Both holder classes are HeaderViewHolder instances, so this cast holds for every row type.
    HeaderViewHolder holder = (HeaderViewHolder) _holder;
    // - get element from your data set at this position
    // - replace the contents of the view with that element
    if (getItemViewType(position) == 0) {
      bindHeader(holder, position);
    } else {
      SuraViewHolder viewHolder = (SuraViewHolder) holder;
      IndexRow sura = suras[position];
      // Shared fields (title, juz label, page, selection, enabled state, listeners) are set first;
      // the sura-only fields below are written after and do not touch them.
      bindHeader(holder, position);
      viewHolder.suraNumber.setText(QuranNumbers.format(sura.sura));

      // Metadata is shown on every sura row and tags are hidden up front, so a recycled holder
      // never keeps tags from a previous row unless the imageResource branch turns them on again.
      viewHolder.metadata.setVisibility(View.VISIBLE);
      viewHolder.metadata.setText(sura.metadata);
      viewHolder.tags.setVisibility(View.GONE);
      // Precedence is imageText first, then imageResource, and the sura number only when neither is
      // set.
      if (sura.imageText != null) {
        viewHolder.rowIcon.setImageDrawable(new IconTextDrawable(context, sura.imageText, sura.imageTextColor));
        // Clears any tint a recycled holder kept from an earlier imageResource row with
        // imageFilterColor, which would otherwise recolor the text icon.
        viewHolder.rowIcon.setColorFilter(null);
        viewHolder.rowIcon.setVisibility(View.VISIBLE);
        viewHolder.suraNumber.setVisibility(View.GONE);
      } else if (sura.imageResource == null) {
        viewHolder.suraNumber.setVisibility(View.VISIBLE);
        viewHolder.rowIcon.setVisibility(View.GONE);
      } else {
        viewHolder.rowIcon.setImageResource(sura.imageResource);
        if (sura.imageFilterColor == null) {
          viewHolder.rowIcon.setColorFilter(null);
        } else {
          // SRC_ATOP paints the filter color over the drawable's opaque pixels only, tinting the
          // icon while keeping its transparent areas.
          viewHolder.rowIcon.setColorFilter(sura.imageFilterColor, PorterDuff.Mode.SRC_ATOP);
        }
        viewHolder.rowIcon.setVisibility(View.VISIBLE);
        viewHolder.suraNumber.setVisibility(View.GONE);

        // Tags are collected only in this branch, so only rows with an imageResource can show
        // tags. Ids missing from tagsById are skipped. Example: tags [3, 7] with only 7 in the
        // map shows one tag. tagsById must be non-null whenever showTags is on and an entry has
        // tag ids.
        List<Tag> tags = new ArrayList<>();
        Bookmark bookmark = sura.bookmark;
        // All three conditions are needed before tagsById is touched: no bookmark, an empty tag
        // list or showTags off each leave the list empty and the tag group hidden.
        if (bookmark != null && !bookmark.tags.isEmpty() && showTags) {
          int count = bookmark.tags.size();
          for (int i = 0; i < count; i++) {
            Long tagId = bookmark.tags.get(i);
            Tag tag = tagsById.get(tagId);
            if (tag != null) {
              tags.add(tag);
            }
          }
        }

        // An empty result hides the group rather than calling setTags with nothing; for example,
        // tag ids [3, 7] where neither is in tagsById ends up here.
        if (tags.isEmpty()) {
          viewHolder.tags.setVisibility(View.GONE);
        } else {
          viewHolder.tags.setTags(tags);
          viewHolder.tags.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Works on both holder kinds and is called exactly once per bind from onBindViewHolder, for
   * header and sura rows alike.
   */
  private void bindHeader(HeaderViewHolder holder, int position) {
    IndexRow sura = suras[position];

    // Matching is exact and case-sensitive on sura.text, which must be non-null or equals throws;
    // a name spelled any other way drops to the final else and shows its English text with no juz
    // label written.
    if (sura.text.equals("Al-Fatihah")) {
      holder.title.setText("الفاتحة");
      // Each named match writes a fixed title and juz label, e.g. text "Al-Baqarah" sets juzNumber
      // to "1" and "Hud" sets it to "11"; these branches do not change the row's layout params.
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
      holder.title.setText("\u0627\ufef7\u0646\u0639\u0627\u0645");
      holder.juzNumber.setText("7");
    } else if (sura.text.equals("Al-Araaf")) {
      holder.title.setText("\u0627\ufef7\u0639\u0631\u0627\u0641");
      holder.juzNumber.setText("8");
    } else if (sura.text.equals("Al-Anfal")) {
      holder.title.setText("\u0627\ufef7\u0646\u0641\u0627\u0644");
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
      holder.title.setText("\u0627\ufef9\u0633\u0631\u0627\u0621");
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
      holder.title.setText("\u0627\ufef7\u0646\u0628\u064a\u0627\u0621");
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
      holder.title.setText("\u0627\ufef7\u062d\u0632\u0627\u0628");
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
      holder.title.setText("\u0627\ufef7\u062d\u0642\u0627\u0641");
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
      holder.title.setText("\u0627\ufef9\u0646\u0633\u0627\u0646");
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
      holder.title.setText("\u0627\ufef7\u0639\u0644\u0649");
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
      holder.title.setText("\u0627\ufef9\u062e\u0644\u0627\u0635");
      holder.juzNumber.setText("30");
    } else if (sura.text.equals("Al-Falaq")) {
      holder.title.setText("الفلق");
      holder.juzNumber.setText("30");
    } else if (sura.text.equals("An-Nas")) {
      holder.title.setText("الناس");
      holder.juzNumber.setText("30");

    } else if (sura.text.equals("Juz' 1")) {
      // A 0 by 0 LinearLayout.LayoutParams makes the row take no space, so these entries stay in
      // the data and keep their positions but are not visible; title and juzNumber keep whatever a
      // previous bind left.
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 2")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 3")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 4")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 5")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 6")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 7")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 8")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 9")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 10")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 11")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 12")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 13")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 14")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 15")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 16")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 17")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz' 18")) {
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else if (sura.text.equals("Juz")) {
      // Matches only the exact text "Juz"; labels such as "Juz' 19" are not matched by any branch
      // and fall to the else, so they show as normal full-width rows.
      holder.row.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    } else {
      // The fallback sets the title text, and gives back the size of a holder collapsed for a juz
      // title. juzNumber is not written here.
      holder.title.setText(sura.text);
      // Resetting to MATCH_PARENT by WRAP_CONTENT matters because holders are recycled: a holder
      // that last showed a collapsed juz row would otherwise stay 0 by 0 when reused for a row
      // that reaches this branch.
      holder.row.setLayoutParams(new RecyclerView.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // A page of 0 means no page to show, so the label is hidden; any other value is shown as
    // formatted by QuranNumbers.format, and visibility is set both ways so recycled holders stay
    // correct.
    if (sura.page == 0) {
      holder.pageNumber.setVisibility(View.GONE);
    } else {
      holder.pageNumber.setVisibility(View.VISIBLE);
      holder.pageNumber.setText(QuranNumbers.format(sura.page));
    }

    // Activation drives the selected look of the row; it is read on every bind, which is why
    // setItemSelected must trigger a rebind.
    boolean selected = isItemSelected(position);
    holder.row.setActivated(selected);

    IndexRow item = suras[position];
    // When not selectable, every row is enabled. Otherwise a row is enabled if any one of the
    // bookmark check, the sura row type or the bookmark-header check passes. The constructor sets
    // selectable to true and nothing in this class changes it.
    boolean enabled = !selectable || item.isBookmark() || item.rowType == IndexRow.TYPE_SURA
        || item.isBookmarkHeader();
    // Disabled rows lose their listeners too, so a recycled holder cannot keep a listener from an
    // enabled row.
    holder.row.setEnabled(enabled);

    holder.row.setOnClickListener(enabled ? this : null);
    // Long clicks need both selectable and enabled; with the constructor's default of true, this
    // reduces to the enabled rule above.
    holder.row.setOnLongClickListener(selectable && enabled ? this : null);
  }

  /**
   * Type 0 marks header rows and 1 every other row; onCreateViewHolder and onBindViewHolder both
   * depend on this exact pair of values.
   */
  @Override
  public final int getItemViewType(int position) {
    if (suras[position].isHeader()) {
      return 0;
    }
    return 1;
  }

  /**
   * SparseBooleanArray.get returns false for a position never stored, so unselected is the
   * default.
   */
  public final boolean isItemSelected(int position) {
    return selectedItems.get(position);
  }

  /**
   * Stores the flag, even false, and asks the RecyclerView to rebind just this position so
   * bindHeader refreshes its activated state.
   */
  public final void setItemSelected(int position, boolean isSelected) {
    selectedItems.put(position, isSelected);
    notifyItemChanged(position);
  }

  /**
   * Builds a fresh list in ascending position order, since SparseBooleanArray keeps its keys
   * sorted. Example: entries {2: true, 5: false, 40: true} with 10 rows give only suras[2]; 5 is
   * false and 40 is past the end of the array.
   */
  public final List<IndexRow> getSelectedSuras() {
    List<IndexRow> suras = new ArrayList<>();
    int selectedCount = selectedItems.size();
    int suraCount = this.suras.length;
    for (int i = 0; i < selectedCount; i++) {
      int pos = selectedItems.keyAt(i);
      // Needed because deselected positions stay stored as false and because stored positions may
      // exceed a shorter suras array.
      if (selectedItems.get(pos) && suraCount > pos) {
        suras.add(this.suras[pos]);
      }
    }
    return suras;
  }

  /**
   * Adds the sura-only views to the shared header fields; built only for view type 1, so
   * onBindViewHolder can downcast safely.
   */
  final class SuraViewHolder extends HeaderViewHolder {
    TextView suraNumber;
    TextView metadata;
    ImageView rowIcon;
    TagsViewGroup tags;

    SuraViewHolder(View row) {
      super(row);
      // The font is loaded from assets on every holder creation, not cached, and is applied only
      // to the metadata text.
      Typeface typeface = Typeface.createFromAsset(context.getAssets(),
              "english_text.TTF");

      suraNumber = (TextView) row.findViewById(R.id.suraNumber);
      rowIcon = (ImageView) row.findViewById(R.id.rowIcon);
      tags = (TagsViewGroup) row.findViewById(R.id.tags);
      metadata = (TextView) row.findViewById(R.id.metadata);

      metadata.setTypeface(typeface);
    }
  }

  /**
   * Inner class rather than static so it can read the adapter's context for asset access;
   * SuraViewHolder extends it so that bindHeader serves both row kinds.
   */
  class HeaderViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView juzNumber;
    TextView pageNumber;
    View row;

    HeaderViewHolder(View row) {
      super(row);
      // The root view is kept as row because bindHeader sets layout params, activation, enabled
      // state and listeners on it, and onClick maps this same view back to a position.
      this.row = row;
      Typeface arabicFont =
          Typeface.createFromAsset(context.getAssets(), "arabic_bold.TTF");

      title = (TextView) row.findViewById(R.id.title);
      juzNumber = (TextView) row.findViewById(R.id.JuzNumber);
      pageNumber = (TextView) row.findViewById(R.id.pageNumber);
    }
  }

  /**
   * The id is just the position, so it changes whenever a row moves and does not follow a given
   * IndexRow.
   */
  @Override
  public final long getItemId(int position) {
    return position;
  }

  /**
   * Counts every entry, including juz rows collapsed to zero size by bindHeader.
   */
  @Override
  public final int getItemCount() {
    return suras.length;
  }

  /**
   * Entered only from rows that bindHeader enabled, since disabled rows get a null click listener.
   */
  @Override
  public final void onClick(View view) {
    // getChildAdapterPosition gives NO_POSITION for a view no longer bound to a position, for
    // example during removal; the check keeps -1 from indexing suras.
    int pos = recyclerView.getChildAdapterPosition(view);
    if (pos != RecyclerView.NO_POSITION) {
      IndexRow sura = suras[pos];
      // Without a listener the context is cast to QuranActivity and asked to open the pager at the
      // row's page, so any other context type throws ClassCastException here.
      if (clickListener == null) {
        ((QuranActivity) this.context).openPager(sura.page);
      } else {
        clickListener.onSuraClick(sura, pos);
      }
    }
  }

  /**
   * Returning true tells Android the long press was consumed; this stays false unless a listener
   * exists, the position resolves and the listener itself returns true.
   */
  @Override
  public final boolean onLongClick(View view) {
    boolean result = false;
    if (clickListener != null) {
      int pos = recyclerView.getChildAdapterPosition(view);
      if (pos != RecyclerView.NO_POSITION) {
        result = clickListener.onSuraLongClick(suras[pos], pos);
      }
    }
    return result;
  }

  /**
   * Receives the tapped row and its adapter position; onSuraLongClick's return value is passed
   * straight back as the long-click result.
   */
  public interface SuraClickListener {
    void onSuraClick(IndexRow sura, int pos);
    boolean onSuraLongClick(IndexRow sura, int pos);
  }
}
