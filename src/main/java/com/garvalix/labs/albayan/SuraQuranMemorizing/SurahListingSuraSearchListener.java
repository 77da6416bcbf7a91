/*
 * Turns a surah name chosen in an autocomplete popup into a page number and asks the given
 * SurahListing to open that page. The constructor stores the screen, and each popup click runs one
 * pass down the if-else chain, calling openPage at most once. The chain holds the same keys and
 * page numbers as PersonalNotesSurahNameListener, but it is a separate copy, so a change made in
 * one file leaves the other as it was.
 */
package com.garvalix.labs.albayan.SuraQuranMemorizing;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

/**
 * Holds the outer SurahListing so the callback can call its openPage method. It has no state of
 * its own beyond that reference.
 */
final class SurahListingSuraSearchListener implements KMPAutoComplTextView.OnPopupItemClickListener {
    /**
     * This field is read on every matching click with no null check, so a null passed to the
     * constructor surfaces only as a NullPointerException once some key matches.
     */
    final SurahListing surahListing;

    SurahListingSuraSearchListener(SurahListing surahListing) {
        this.surahListing = surahListing;
    }

    /**
     * Maps a surah name to a page number and passes it to openPage. Pages run from 1 to 604. Going
     * down the chain, the numbers never decrease, and each key's page is where the next lower page
     * range ends. For example, Baqarah opens 2 and Aal-E-Imran opens 50, so no key opens pages 3
     * through 49. Keeping new or corrected entries in this ascending order makes a misplaced
     * number stand out.
     */
    @Override
    public void onPopupItemClick(CharSequence charSequence) {
        // A null CharSequence throws NullPointerException here, before any key is compared.
        String string = charSequence.toString();
        // Matching is exact and case-sensitive, so "Fatihah" opens page 1 but "fatihah" or
        // "Al-Fatihah" does not. Each branch accepts one Arabic and one Latin spelling, and both
        // must be edited together to keep them in step.
        if (string.equals("الفاتحة") || string.equals("Fatihah")) {
            this.surahListing.openPage(1);
        } else if (string.equals("البقرة") || string.equals("Baqarah")) {
            // Nothing in this method catches exceptions, so anything openPage throws reaches the
            // popup's caller unchanged.
            this.surahListing.openPage(2);
        } else if (string.equals("آل عمران") || string.equals("Aal-E-Imran")) {
            // The page numbers are literals with no shared constant. Changing the page layout
            // means editing each number here by hand.
            this.surahListing.openPage(50);
        } else if (string.equals("النساء") || string.equals("An-Nisa")) {
            this.surahListing.openPage(77);
        } else if (string.equals("المائدة") || string.equals("Maaidah")) {
            this.surahListing.openPage(106);
        } else if (string.equals("\u0627\ufef7\u0646\u0639\u0627\u0645") || string.equals("Anaam")) {
            this.surahListing.openPage(128);
        } else if (string.equals("\u0627\ufef7\u0639\u0631\u0627\u0641") || string.equals("Araaf")) {
            this.surahListing.openPage(151);
        } else if (string.equals("\u0627\ufef7\u0646\u0641\u0627\u0644") || string.equals("Anfal")) {
            this.surahListing.openPage(177);
        } else if (string.equals("التوبة") || string.equals("At-Tawbah")) {
            this.surahListing.openPage(187);
        } else if (string.equals("يونس") || string.equals("Yunus")) {
            this.surahListing.openPage(208);
        } else if (string.equals("هود") || string.equals("Hud")) {
            this.surahListing.openPage(221);
        } else if (string.equals("يوسف") || string.equals("Yusuf")) {
            this.surahListing.openPage(235);
        } else if (string.equals("الرعد") || string.equals("Ar-Raad")) {
            this.surahListing.openPage(249);
        } else if (string.equals("إبراهيم") || string.equals("Ibrahim")) {
            this.surahListing.openPage(255);
        } else if (string.equals("الحجر") || string.equals("Hijr")) {
            this.surahListing.openPage(262);
        } else if (string.equals("النحل") || string.equals("An-Nahl")) {
            this.surahListing.openPage(267);
        } else if (string.equals("\u0627\ufef9\u0633\u0631\u0627\u0621") || string.equals("Isra")) {
            this.surahListing.openPage(282);
        } else if (string.equals("الكهف") || string.equals("Kahf")) {
            this.surahListing.openPage(293);
        } else if (string.equals("مريم") || string.equals("Maryam")) {
            this.surahListing.openPage(305);
        } else if (string.equals("طه") || string.equals("Ta-Ha")) {
            this.surahListing.openPage(312);
        } else if (string.equals("\u0627\ufef7\u0646\u0628\u064a\u0627\u0621") || string.equals("Anbiya")) {
            // This escaped key follows the same rule as the other escaped keys: only an exact
            // code-unit match opens the page.
            this.surahListing.openPage(322);
        } else if (string.equals("الحج") || string.equals("Hajj")) {
            this.surahListing.openPage(332);
        } else if (string.equals("المؤمنون") || string.equals("Muminun")) {
            this.surahListing.openPage(342);
        } else if (string.equals("النور") || string.equals("An-Nur")) {
            this.surahListing.openPage(350);
        } else if (string.equals("الفرقان") || string.equals("Furqan")) {
            this.surahListing.openPage(359);
        } else if (string.equals("الشعراء") || string.equals("Ash-Shuara")) {
            this.surahListing.openPage(367);
        } else if (string.equals("النمل") || string.equals("An-Naml")) {
            this.surahListing.openPage(377);
        } else if (string.equals("القصص") || string.equals("Qasas")) {
            this.surahListing.openPage(385);
        } else if (string.equals("العنكبوت") || string.equals("Ankabut")) {
            this.surahListing.openPage(396);
        } else if (string.equals("الروم") || string.equals("Ar-Rum")) {
            this.surahListing.openPage(404);
        } else if (string.equals("لقمان") || string.equals("Luqman")) {
            this.surahListing.openPage(411);
        } else if (string.equals("السجدة") || string.equals("As-Sajdah")) {
            this.surahListing.openPage(415);
        } else if (string.equals("\u0627\ufef7\u062d\u0632\u0627\u0628") || string.equals("Ahzab")) {
            this.surahListing.openPage(418);
        } else if (string.equals("سبأ") || string.equals("Saba")) {
            this.surahListing.openPage(428);
        } else if (string.equals("فاطر") || string.equals("Fatir")) {
            this.surahListing.openPage(434);
        } else if (string.equals("يس") || string.equals("Ya-Seen")) {
            // The hyphen is part of the key, so "Yaseen" or "Ya Seen" opens nothing. The popup has
            // to offer exactly this spelling for the branch to run.
            this.surahListing.openPage(440);
        } else if (string.equals("الصافات") || string.equals("As-Saaffat")) {
            this.surahListing.openPage(446);
        } else if (string.equals("ص") || string.equals("Sad")) {
            // The Arabic key here is a single character. A longer text that merely contains it
            // does not match, because equals compares whole strings and not prefixes.
            this.surahListing.openPage(453);
        } else if (string.equals("الزمر") || string.equals("Az-Zumar")) {
            this.surahListing.openPage(458);
        } else if (string.equals("غافر") || string.equals("Ghafir")) {
            this.surahListing.openPage(467);
        } else if (string.equals("فصلت") || string.equals("Fussilat")) {
            this.surahListing.openPage(477);
        } else if (string.equals("الشورى") || string.equals("Ash-Shura")) {
            this.surahListing.openPage(483);
        } else if (string.equals("الزخرف") || string.equals("Az-Zukhruf")) {
            this.surahListing.openPage(489);
        } else if (string.equals("الدخان") || string.equals("Ad-Dukhan")) {
            this.surahListing.openPage(496);
        } else if (string.equals("الجاثية") || string.equals("Jathiya")) {
            this.surahListing.openPage(499);
        } else if (string.equals("\u0627\ufef7\u062d\u0642\u0627\u0641") || string.equals("Ahqaf")) {
            this.surahListing.openPage(502);
        } else if (string.equals("محمد") || string.equals("Muhammad")) {
            this.surahListing.openPage(507);
        } else if (string.equals("الفتح") || string.equals("Fath")) {
            this.surahListing.openPage(511);
        } else if (string.equals("الحجرات") || string.equals("Hujurat")) {
            this.surahListing.openPage(515);
        } else if (string.equals("ق") || string.equals("Qaf")) {
            // This is another one-character Arabic key. The same whole-string rule applies, so
            // only a selection of exactly that one letter or "Qaf" reaches this branch.
            this.surahListing.openPage(518);
        } else if (string.equals("الذاريات") || string.equals("Adh-Dhariyat")) {
            this.surahListing.openPage(520);
        } else if (string.equals("الطور") || string.equals("At-Tur")) {
            this.surahListing.openPage(523);
        } else if (string.equals("النجم") || string.equals("An-Najm")) {
            this.surahListing.openPage(526);
        } else if (string.equals("القمر") || string.equals("Qamar")) {
            this.surahListing.openPage(528);
        } else if (string.equals("الرحمن") || string.equals("Ar-Rahman")) {
            this.surahListing.openPage(531);
        } else if (string.equals("الواقعة") || string.equals("Waqiah")) {
            this.surahListing.openPage(534);
        } else if (string.equals("الحديد") || string.equals("Hadid")) {
            this.surahListing.openPage(537);
        } else if (string.equals("المجادلة") || string.equals("Mujadila")) {
            this.surahListing.openPage(542);
        } else if (string.equals("الحشر") || string.equals("Hashr")) {
            this.surahListing.openPage(545);
        } else if (string.equals("الممتحنة") || string.equals("Mumtahana")) {
            this.surahListing.openPage(549);
        } else if (string.equals("الصف") || string.equals("As-Saf")) {
            this.surahListing.openPage(551);
        } else if (string.equals("الجمعة") || string.equals("Jumuah")) {
            this.surahListing.openPage(553);
        } else if (string.equals("المنافقون") || string.equals("Munafiqun")) {
            this.surahListing.openPage(554);
        } else if (string.equals("التغابن") || string.equals("At-Taghabun")) {
            this.surahListing.openPage(556);
        } else if (string.equals("الطلاق") || string.equals("At-Talaq")) {
            // From this point on the gaps shrink. Mulk 562, Qalam 564 and Haqqah 566 each open a
            // page two higher than the key before, and further down several keys share a single
            // page.
            this.surahListing.openPage(558);
        } else if (string.equals("التحريم") || string.equals("At-Tahrim")) {
            this.surahListing.openPage(560);
        } else if (string.equals("الملك") || string.equals("Mulk")) {
            this.surahListing.openPage(562);
        } else if (string.equals("القلم") || string.equals("Qalam")) {
            this.surahListing.openPage(564);
        } else if (string.equals("الحاقة") || string.equals("Haqqah")) {
            this.surahListing.openPage(566);
        } else if (string.equals("المعارج") || string.equals("Maarij")) {
            this.surahListing.openPage(568);
        } else if (string.equals("نوح") || string.equals("Nuh")) {
            this.surahListing.openPage(570);
        } else if (string.equals("الجن") || string.equals("Jinn")) {
            this.surahListing.openPage(572);
        } else if (string.equals("المزمل") || string.equals("Muzzammil")) {
            this.surahListing.openPage(574);
        } else if (string.equals("المدثر") || string.equals("Muddaththir")) {
            this.surahListing.openPage(575);
        } else if (string.equals("القيامة") || string.equals("Qiyamah")) {
            this.surahListing.openPage(577);
        } else if (string.equals("\u0627\ufef9\u0646\u0633\u0627\u0646") || string.equals("Insan")) {
            this.surahListing.openPage(578);
        } else if (string.equals("المرسلات") || string.equals("Mursalat")) {
            this.surahListing.openPage(580);
        } else if (string.equals("النبأ") || string.equals("An-Naba")) {
            this.surahListing.openPage(582);
        } else if (string.equals("النازعات") || string.equals("An-Naziaat")) {
            this.surahListing.openPage(583);
        } else if (string.equals("عبس") || string.equals("Abasa")) {
            this.surahListing.openPage(585);
        } else if (string.equals("التكوير") || string.equals("At-Takwir")) {
            this.surahListing.openPage(586);
        } else if (string.equals("الانفطار") || string.equals("Infitar")) {
            // Two or more keys can open the same page. Here both Infitar and Mutaffifin open 587,
            // and the last three entries all open 604. A repeated page number alone is not a
            // reason to change an entry.
            this.surahListing.openPage(587);
        } else if (string.equals("المطففين") || string.equals("Mutaffifin")) {
            this.surahListing.openPage(587);
        } else if (string.equals("الانشقاق") || string.equals("Inshiqaq")) {
            this.surahListing.openPage(589);
        } else if (string.equals("البروج") || string.equals("Buruj")) {
            this.surahListing.openPage(590);
        } else if (string.equals("الطارق") || string.equals("At-Tariq")) {
            this.surahListing.openPage(591);
        } else if (string.equals("\u0627\ufef7\u0639\u0644\u0649") || string.equals("Ala")) {
            this.surahListing.openPage(591);
        } else if (string.equals("الغاشية") || string.equals("Ghashiyah")) {
            this.surahListing.openPage(592);
        } else if (string.equals("الفجر") || string.equals("Fajr")) {
            this.surahListing.openPage(593);
        } else if (string.equals("البلد") || string.equals("Balad")) {
            this.surahListing.openPage(594);
        } else if (string.equals("الشمس") || string.equals("Ash-Shams")) {
            this.surahListing.openPage(595);
        } else if (string.equals("الليل") || string.equals("Layl")) {
            this.surahListing.openPage(595);
        } else if (string.equals("الضحى") || string.equals("Ad-Dhuhaa")) {
            this.surahListing.openPage(596);
        } else if (string.equals("الشرح") || string.equals("Sharh")) {
            this.surahListing.openPage(596);
        } else if (string.equals("التين") || string.equals("At-Tin")) {
            this.surahListing.openPage(597);
        } else if (string.equals("العلق") || string.equals("Alaq")) {
            this.surahListing.openPage(597);
        } else if (string.equals("القدر") || string.equals("Qadr")) {
            this.surahListing.openPage(598);
        } else if (string.equals("البينة") || string.equals("Bayyinah")) {
            this.surahListing.openPage(598);
        } else if (string.equals("الزلزلة") || string.equals("Az-Zalzalah")) {
            this.surahListing.openPage(599);
        } else if (string.equals("العاديات") || string.equals("Adiyat")) {
            this.surahListing.openPage(599);
        } else if (string.equals("القارعة") || string.equals("Qariah")) {
            this.surahListing.openPage(600);
        } else if (string.equals("التكاثر") || string.equals("At-Takathur")) {
            this.surahListing.openPage(600);
        } else if (string.equals("العصر") || string.equals("Asr")) {
            this.surahListing.openPage(601);
        } else if (string.equals("الهمزة") || string.equals("Humazah")) {
            this.surahListing.openPage(601);
        } else if (string.equals("الفيل") || string.equals("Fil")) {
            this.surahListing.openPage(601);
        } else if (string.equals("قريش") || string.equals("Quraysh")) {
            this.surahListing.openPage(602);
        } else if (string.equals("الماعون") || string.equals("Maaun")) {
            this.surahListing.openPage(602);
        } else if (string.equals("الكوثر") || string.equals("Kawthar")) {
            this.surahListing.openPage(602);
        } else if (string.equals("الكافرون") || string.equals("Kafirun")) {
            this.surahListing.openPage(603);
        } else if (string.equals("النصر") || string.equals("An-Nasr")) {
            this.surahListing.openPage(603);
        } else if (string.equals("المسد") || string.equals("Masad")) {
            this.surahListing.openPage(603);
        } else if (string.equals("\u0627\ufef9\u062e\u0644\u0627\u0635") || string.equals("Ikhlas")) {
            this.surahListing.openPage(604);
        } else if (string.equals("الفلق") || string.equals("Falaq")) {
            this.surahListing.openPage(604);
        } else if (string.equals("الناس") || string.equals("An-Nas")) {
            // There is no final else. Text that matches no key, including an empty string, a
            // trailing space or a different letter case, leaves the screen unchanged and gives no
            // error.
            this.surahListing.openPage(604);
        }
    }
}
