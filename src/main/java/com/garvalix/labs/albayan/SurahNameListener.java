/*
 * Turns a suggestion picked from a KMPAutoComplTextView popup into a page number and passes it to
 * Albayan_Main.openPage. The listener is built with an Albayan_Main and registered as the popup's
 * click callback. Each click runs onPopupItemClick, which tests the chosen text against a fixed
 * chain of paired Arabic and English names. A matching pair calls openPage with a hard-coded page
 * from 1 to 604, and text that matches no pair changes nothing. The only state is the Albayan_Main
 * reference kept from construction.
 */
package com.garvalix.labs.albayan;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

/** Opens the first page of the surah whose Arabic or English name was picked from the suggestions. */
final class SurahNameListener implements KMPAutoComplTextView.OnPopupItemClickListener {
  /**
   * Target of every openPage call. It is assigned once in the constructor and never reassigned, so
   * all clicks on this listener drive the same Albayan_Main instance.
   */
  final Albayan_Main albayanMain;

  /**
   * Stores the given Albayan_Main without checking it. A null argument is accepted here but would
   * only fail later, when the first matching suggestion reaches an openPage call.
   */
  SurahNameListener(Albayan_Main main) {
    albayanMain = main;
  }

  /**
   * Runs once per popup selection. The 114 if blocks are independent rather than else-if, so every
   * test runs on every click. No Arabic or English string appears in more than one block, so at
   * most one openPage call fires. For example, picking "Baqarah" matches the second block and
   * calls openPage(2), and the remaining tests all evaluate false. A null sequence throws
   * NullPointerException at toString before any test runs.
   */
  @Override
  public final void onPopupItemClick(CharSequence sequence) {
    // Converting the CharSequence to a String lets each test use String.equals. That comparison is
    // exact and case-sensitive, with no trimming. So "fatihah" or "Fatihah " with a trailing space
    // opens nothing, and the popup entries must be spelled exactly as written below.
    String surahName = sequence.toString();
    // Each block accepts either the Arabic or the English spelling of one name and maps both to
    // the same page. Adding a name means adding both spellings to one condition, so that either
    // popup language reaches the page.
    if (surahName.equals("الفاتحة") || surahName.equals("Fatihah")) {
      albayanMain.openPage(1);
    }

    if (surahName.equals("البقرة") || surahName.equals("Baqarah")) {
      albayanMain.openPage(2);
    }

    if (surahName.equals("آل عمران") || surahName.equals("Aal-E-Imran")) {
      // Page values rise with the order of the blocks and never go down. Going from page 2 here to
      // page 50 here shows that the numbers are absolute page indices, not offsets from the
      // previous entry.
      albayanMain.openPage(50);
    }

    if (surahName.equals("النساء") || surahName.equals("An-Nisa")) {
      albayanMain.openPage(77);
    }

    if (surahName.equals("المائدة") || surahName.equals("Maaidah")) {
      albayanMain.openPage(106);
    }

    // This Arabic alternative is written with Unicode escapes instead of literal text, and equals
    // compares code point by code point. A popup entry only matches if its characters are exactly
    // these; a visually identical string built from other code points goes past this block and
    // opens nothing.
    if (surahName.equals("\u0627\ufef7\u0646\u0639\u0627\u0645") || surahName.equals("Anaam")) {
      albayanMain.openPage(128);
    }

    if (surahName.equals("\u0627\ufef7\u0639\u0631\u0627\u0641") || surahName.equals("Araaf")) {
      albayanMain.openPage(151);
    }

    if (surahName.equals("\u0627\ufef7\u0646\u0641\u0627\u0644") || surahName.equals("Anfal")) {
      albayanMain.openPage(177);
    }

    if (surahName.equals("التوبة") || surahName.equals("At-Tawbah")) {
      albayanMain.openPage(187);
    }

    if (surahName.equals("يونس") || surahName.equals("Yunus")) {
      albayanMain.openPage(208);
    }

    if (surahName.equals("هود") || surahName.equals("Hud")) {
      albayanMain.openPage(221);
    }

    if (surahName.equals("يوسف") || surahName.equals("Yusuf")) {
      albayanMain.openPage(235);
    }

    if (surahName.equals("الرعد") || surahName.equals("Ar-Raad")) {
      albayanMain.openPage(249);
    }

    if (surahName.equals("إبراهيم") || surahName.equals("Ibrahim")) {
      albayanMain.openPage(255);
    }

    if (surahName.equals("الحجر") || surahName.equals("Hijr")) {
      albayanMain.openPage(262);
    }

    if (surahName.equals("النحل") || surahName.equals("An-Nahl")) {
      albayanMain.openPage(267);
    }

    // Escaped like the block paired with "Anaam", but with a different second code point. Entries
    // with escapes must keep the same code points as the popup source, or only the English
    // alternative will still match.
    if (surahName.equals("\u0627\ufef9\u0633\u0631\u0627\u0621") || surahName.equals("Isra")) {
      albayanMain.openPage(282);
    }

    if (surahName.equals("الكهف") || surahName.equals("Kahf")) {
      albayanMain.openPage(293);
    }

    if (surahName.equals("مريم") || surahName.equals("Maryam")) {
      albayanMain.openPage(305);
    }

    if (surahName.equals("طه") || surahName.equals("Ta-Ha")) {
      albayanMain.openPage(312);
    }

    if (surahName.equals("\u0627\ufef7\u0646\u0628\u064a\u0627\u0621") || surahName.equals("Anbiya")) {
      albayanMain.openPage(322);
    }

    if (surahName.equals("الحج") || surahName.equals("Hajj")) {
      albayanMain.openPage(332);
    }

    if (surahName.equals("المؤمنون") || surahName.equals("Muminun")) {
      albayanMain.openPage(342);
    }

    if (surahName.equals("النور") || surahName.equals("An-Nur")) {
      albayanMain.openPage(350);
    }

    if (surahName.equals("الفرقان") || surahName.equals("Furqan")) {
      albayanMain.openPage(359);
    }

    if (surahName.equals("الشعراء") || surahName.equals("Ash-Shuara")) {
      albayanMain.openPage(367);
    }

    if (surahName.equals("النمل") || surahName.equals("An-Naml")) {
      albayanMain.openPage(377);
    }

    if (surahName.equals("القصص") || surahName.equals("Qasas")) {
      albayanMain.openPage(385);
    }

    if (surahName.equals("العنكبوت") || surahName.equals("Ankabut")) {
      albayanMain.openPage(396);
    }

    if (surahName.equals("الروم") || surahName.equals("Ar-Rum")) {
      albayanMain.openPage(404);
    }

    if (surahName.equals("لقمان") || surahName.equals("Luqman")) {
      albayanMain.openPage(411);
    }

    if (surahName.equals("السجدة") || surahName.equals("As-Sajdah")) {
      albayanMain.openPage(415);
    }

    if (surahName.equals("\u0627\ufef7\u062d\u0632\u0627\u0628") || surahName.equals("Ahzab")) {
      albayanMain.openPage(418);
    }

    if (surahName.equals("سبأ") || surahName.equals("Saba")) {
      albayanMain.openPage(428);
    }

    if (surahName.equals("فاطر") || surahName.equals("Fatir")) {
      albayanMain.openPage(434);
    }

    if (surahName.equals("يس") || surahName.equals("Ya-Seen")) {
      albayanMain.openPage(440);
    }

    if (surahName.equals("الصافات") || surahName.equals("As-Saaffat")) {
      albayanMain.openPage(446);
    }

    // Some Arabic alternatives are a single character, as here and in the block for "Qaf". Because
    // equals needs the whole string to match, these fire only on that exact one-character entry
    // and never on a longer name that contains it.
    if (surahName.equals("ص") || surahName.equals("Sad")) {
      albayanMain.openPage(453);
    }

    if (surahName.equals("الزمر") || surahName.equals("Az-Zumar")) {
      albayanMain.openPage(458);
    }

    if (surahName.equals("غافر") || surahName.equals("Ghafir")) {
      albayanMain.openPage(467);
    }

    if (surahName.equals("فصلت") || surahName.equals("Fussilat")) {
      albayanMain.openPage(477);
    }

    if (surahName.equals("الشورى") || surahName.equals("Ash-Shura")) {
      albayanMain.openPage(483);
    }

    if (surahName.equals("الزخرف") || surahName.equals("Az-Zukhruf")) {
      albayanMain.openPage(489);
    }

    if (surahName.equals("الدخان") || surahName.equals("Ad-Dukhan")) {
      albayanMain.openPage(496);
    }

    if (surahName.equals("الجاثية") || surahName.equals("Jathiya")) {
      albayanMain.openPage(499);
    }

    if (surahName.equals("\u0627\ufef7\u062d\u0642\u0627\u0641") || surahName.equals("Ahqaf")) {
      albayanMain.openPage(502);
    }

    if (surahName.equals("محمد") || surahName.equals("Muhammad")) {
      albayanMain.openPage(507);
    }

    if (surahName.equals("الفتح") || surahName.equals("Fath")) {
      albayanMain.openPage(511);
    }

    if (surahName.equals("الحجرات") || surahName.equals("Hujurat")) {
      albayanMain.openPage(515);
    }

    if (surahName.equals("ق") || surahName.equals("Qaf")) {
      albayanMain.openPage(518);
    }

    if (surahName.equals("الذاريات") || surahName.equals("Adh-Dhariyat")) {
      albayanMain.openPage(520);
    }

    if (surahName.equals("الطور") || surahName.equals("At-Tur")) {
      albayanMain.openPage(523);
    }

    if (surahName.equals("النجم") || surahName.equals("An-Najm")) {
      albayanMain.openPage(526);
    }

    if (surahName.equals("القمر") || surahName.equals("Qamar")) {
      albayanMain.openPage(528);
    }

    if (surahName.equals("الرحمن") || surahName.equals("Ar-Rahman")) {
      albayanMain.openPage(531);
    }

    if (surahName.equals("الواقعة") || surahName.equals("Waqiah")) {
      albayanMain.openPage(534);
    }

    if (surahName.equals("الحديد") || surahName.equals("Hadid")) {
      albayanMain.openPage(537);
    }

    if (surahName.equals("المجادلة") || surahName.equals("Mujadila")) {
      albayanMain.openPage(542);
    }

    if (surahName.equals("الحشر") || surahName.equals("Hashr")) {
      albayanMain.openPage(545);
    }

    if (surahName.equals("الممتحنة") || surahName.equals("Mumtahana")) {
      albayanMain.openPage(549);
    }

    if (surahName.equals("الصف") || surahName.equals("As-Saf")) {
      albayanMain.openPage(551);
    }

    if (surahName.equals("الجمعة") || surahName.equals("Jumuah")) {
      albayanMain.openPage(553);
    }

    if (surahName.equals("المنافقون") || surahName.equals("Munafiqun")) {
      albayanMain.openPage(554);
    }

    if (surahName.equals("التغابن") || surahName.equals("At-Taghabun")) {
      albayanMain.openPage(556);
    }

    if (surahName.equals("الطلاق") || surahName.equals("At-Talaq")) {
      albayanMain.openPage(558);
    }

    if (surahName.equals("التحريم") || surahName.equals("At-Tahrim")) {
      albayanMain.openPage(560);
    }

    if (surahName.equals("الملك") || surahName.equals("Mulk")) {
      albayanMain.openPage(562);
    }

    if (surahName.equals("القلم") || surahName.equals("Qalam")) {
      albayanMain.openPage(564);
    }

    if (surahName.equals("الحاقة") || surahName.equals("Haqqah")) {
      albayanMain.openPage(566);
    }

    if (surahName.equals("المعارج") || surahName.equals("Maarij")) {
      albayanMain.openPage(568);
    }

    if (surahName.equals("نوح") || surahName.equals("Nuh")) {
      albayanMain.openPage(570);
    }

    if (surahName.equals("الجن") || surahName.equals("Jinn")) {
      albayanMain.openPage(572);
    }

    if (surahName.equals("المزمل") || surahName.equals("Muzzammil")) {
      albayanMain.openPage(574);
    }

    if (surahName.equals("المدثر") || surahName.equals("Muddaththir")) {
      albayanMain.openPage(575);
    }

    if (surahName.equals("القيامة") || surahName.equals("Qiyamah")) {
      albayanMain.openPage(577);
    }

    if (surahName.equals("\u0627\ufef9\u0646\u0633\u0627\u0646") || surahName.equals("Insan")) {
      albayanMain.openPage(578);
    }

    if (surahName.equals("المرسلات") || surahName.equals("Mursalat")) {
      albayanMain.openPage(580);
    }

    if (surahName.equals("النبأ") || surahName.equals("An-Naba")) {
      albayanMain.openPage(582);
    }

    if (surahName.equals("النازعات") || surahName.equals("An-Naziaat")) {
      albayanMain.openPage(583);
    }

    if (surahName.equals("عبس") || surahName.equals("Abasa")) {
      albayanMain.openPage(585);
    }

    if (surahName.equals("التكوير") || surahName.equals("At-Takwir")) {
      albayanMain.openPage(586);
    }

    // From here on, neighbouring names often share a page. Both "Infitar" and "Mutaffifin" call
    // openPage(587), so a user picking either lands on the same page.
    if (surahName.equals("الانفطار") || surahName.equals("Infitar")) {
      albayanMain.openPage(587);
    }

    if (surahName.equals("المطففين") || surahName.equals("Mutaffifin")) {
      albayanMain.openPage(587);
    }

    if (surahName.equals("الانشقاق") || surahName.equals("Inshiqaq")) {
      albayanMain.openPage(589);
    }

    if (surahName.equals("البروج") || surahName.equals("Buruj")) {
      albayanMain.openPage(590);
    }

    if (surahName.equals("الطارق") || surahName.equals("At-Tariq")) {
      albayanMain.openPage(591);
    }

    // Another escaped Arabic alternative. It shares page 591 with the "At-Tariq" block above, so
    // the two selections cannot be told apart after the call.
    if (surahName.equals("\u0627\ufef7\u0639\u0644\u0649") || surahName.equals("Ala")) {
      albayanMain.openPage(591);
    }

    if (surahName.equals("الغاشية") || surahName.equals("Ghashiyah")) {
      albayanMain.openPage(592);
    }

    if (surahName.equals("الفجر") || surahName.equals("Fajr")) {
      albayanMain.openPage(593);
    }

    if (surahName.equals("البلد") || surahName.equals("Balad")) {
      albayanMain.openPage(594);
    }

    if (surahName.equals("الشمس") || surahName.equals("Ash-Shams")) {
      albayanMain.openPage(595);
    }

    if (surahName.equals("الليل") || surahName.equals("Layl")) {
      albayanMain.openPage(595);
    }

    if (surahName.equals("الضحى") || surahName.equals("Ad-Dhuhaa")) {
      albayanMain.openPage(596);
    }

    if (surahName.equals("الشرح") || surahName.equals("Sharh")) {
      albayanMain.openPage(596);
    }

    if (surahName.equals("التين") || surahName.equals("At-Tin")) {
      albayanMain.openPage(597);
    }

    if (surahName.equals("العلق") || surahName.equals("Alaq")) {
      albayanMain.openPage(597);
    }

    // The pairs of equal pages continue through the tail of the chain, for example 598 for "Qadr"
    // and "Bayyinah" and 599 for "Az-Zalzalah" and "Adiyat". Any page change to one name of such a
    // pair does not move the other.
    if (surahName.equals("القدر") || surahName.equals("Qadr")) {
      albayanMain.openPage(598);
    }

    if (surahName.equals("البينة") || surahName.equals("Bayyinah")) {
      albayanMain.openPage(598);
    }

    if (surahName.equals("الزلزلة") || surahName.equals("Az-Zalzalah")) {
      albayanMain.openPage(599);
    }

    if (surahName.equals("العاديات") || surahName.equals("Adiyat")) {
      albayanMain.openPage(599);
    }

    if (surahName.equals("القارعة") || surahName.equals("Qariah")) {
      albayanMain.openPage(600);
    }

    if (surahName.equals("التكاثر") || surahName.equals("At-Takathur")) {
      albayanMain.openPage(600);
    }

    if (surahName.equals("العصر") || surahName.equals("Asr")) {
      albayanMain.openPage(601);
    }

    if (surahName.equals("الهمزة") || surahName.equals("Humazah")) {
      albayanMain.openPage(601);
    }

    // Three consecutive names map to page 601, and the same pattern repeats for 602, 603 and 604
    // below. It is the densest stretch of the table.
    if (surahName.equals("الفيل") || surahName.equals("Fil")) {
      albayanMain.openPage(601);
    }

    if (surahName.equals("قريش") || surahName.equals("Quraysh")) {
      albayanMain.openPage(602);
    }

    if (surahName.equals("الماعون") || surahName.equals("Maaun")) {
      albayanMain.openPage(602);
    }

    if (surahName.equals("الكوثر") || surahName.equals("Kawthar")) {
      albayanMain.openPage(602);
    }

    if (surahName.equals("الكافرون") || surahName.equals("Kafirun")) {
      albayanMain.openPage(603);
    }

    if (surahName.equals("النصر") || surahName.equals("An-Nasr")) {
      albayanMain.openPage(603);
    }

    if (surahName.equals("المسد") || surahName.equals("Masad")) {
      albayanMain.openPage(603);
    }

    // Escaped alternative, as with the other blocks that use Unicode escapes. Together with the
    // "Falaq" and "An-Nas" blocks it opens page 604, the highest value passed anywhere in this
    // method.
    if (surahName.equals("\u0627\ufef9\u062e\u0644\u0627\u0635") || surahName.equals("Ikhlas")) {
      albayanMain.openPage(604);
    }

    if (surahName.equals("الفلق") || surahName.equals("Falaq")) {
      albayanMain.openPage(604);
    }

    // Final test. After it the method returns without a fallback, so a selection outside the 114
    // pairs leaves the current page as it is, and no message is shown from this code.
    if (surahName.equals("الناس") || surahName.equals("An-Nas")) {
      albayanMain.openPage(604);
    }

  }
}
