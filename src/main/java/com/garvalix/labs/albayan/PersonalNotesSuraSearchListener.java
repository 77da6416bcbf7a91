/*
 * Runs the same kind of lookup as AlbayanMainSuraSearchListener, but for the PersonalNotes screen.
 * onPopupItemClick turns the picked text into a String and walks one if-else chain of exact
 * comparisons. Each branch accepts an Arabic or a transliterated label and passes a literal page
 * number to personalNotes.openPage. Its transliterated labels and page numbers match that
 * listener's, so keeping both screens alike means editing both chains. Several Arabic labels here
 * are written as Unicode escapes instead of literal characters.
 */
package com.garvalix.labs.albayan;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

/**
 * Maps each surah name offered by the autocomplete field to the page on which that surah starts,
 * and asks the enclosing PersonalNotes to open it.
 */
final class PersonalNotesSuraSearchListener implements KMPAutoComplTextView.OnPopupItemClickListener {
    /**
     * The enclosing screen; every matched name ends in a call to its openPage.
     */
    final PersonalNotes personalNotes;

    /**
     * Stores the screen without checking it. A null screen fails only when a label matches, as a
     * NullPointerException at openPage; unmatched text still returns normally.
     */
    PersonalNotesSuraSearchListener(PersonalNotes personalNotes) {
        this.personalNotes = personalNotes;
    }

    // Opens the page on which the picked surah (Arabic or transliterated name) starts.
    @Override
    public final void onPopupItemClick(CharSequence surahname) {
        // A null argument throws NullPointerException here, before any comparison is made.
        String charSequence = surahname.toString();
        // String.equals is exact and case-sensitive, with no trimming. "fatihah" or "Fatihah "
        // with a trailing space matches nothing. Each label must therefore be spelled exactly as
        // in the list the field suggests from.
        if (charSequence.equals("الفاتحة") || charSequence.equals("Fatihah")) {
            // Page numbers in this chain are 1-based, run from 1 to 604, and never decrease from
            // one surah to the next. A new or edited value that breaks that order most likely
            // points at the wrong surah.
            this.personalNotes.openPage(1);
        } else if (charSequence.equals("البقرة") || charSequence.equals("Baqarah")) {
            // Page 2 follows directly from Fatihah being given page 1 alone. Moving either value
            // shifts where a reader lands for both.
            this.personalNotes.openPage(2);
        } else if (charSequence.equals("آل عمران") || charSequence.equals("Aal-E-Imran")) {
            // Worked example: the picked text "Aal-E-Imran" fails the two earlier branches and
            // matches here, so openPage(50) runs and no later branch is tested.
            this.personalNotes.openPage(50);
        } else if (charSequence.equals("النساء") || charSequence.equals("An-Nisa")) {
            this.personalNotes.openPage(77);
        } else if (charSequence.equals("المائدة") || charSequence.equals("Maaidah")) {
            this.personalNotes.openPage(106);
        } else if (charSequence.equals("\u0627\ufef7\u0646\u0639\u0627\u0645") || charSequence.equals("Anaam")) {
            this.personalNotes.openPage(128);
        } else if (charSequence.equals("\u0627\ufef7\u0639\u0631\u0627\u0641") || charSequence.equals("Araaf")) {
            this.personalNotes.openPage(151);
        } else if (charSequence.equals("\u0627\ufef7\u0646\u0641\u0627\u0644") || charSequence.equals("Anfal")) {
            this.personalNotes.openPage(177);
        } else if (charSequence.equals("التوبة") || charSequence.equals("At-Tawbah")) {
            // Branches pass literals only. The listener never computes, offsets or bounds-checks a
            // page, so whatever range openPage accepts is assumed by these numbers rather than
            // enforced here.
            this.personalNotes.openPage(187);
        } else if (charSequence.equals("يونس") || charSequence.equals("Yunus")) {
            this.personalNotes.openPage(208);
        } else if (charSequence.equals("هود") || charSequence.equals("Hud")) {
            this.personalNotes.openPage(221);
        } else if (charSequence.equals("يوسف") || charSequence.equals("Yusuf")) {
            this.personalNotes.openPage(235);
        } else if (charSequence.equals("الرعد") || charSequence.equals("Ar-Raad")) {
            // Doubled vowels are part of some keys, as in "Ar-Raad" here. A single-vowel spelling
            // such as "Ar-Rad" matches no branch and leaves the page unchanged.
            this.personalNotes.openPage(249);
        } else if (charSequence.equals("إبراهيم") || charSequence.equals("Ibrahim")) {
            this.personalNotes.openPage(255);
        } else if (charSequence.equals("الحجر") || charSequence.equals("Hijr")) {
            this.personalNotes.openPage(262);
        } else if (charSequence.equals("النحل") || charSequence.equals("An-Nahl")) {
            this.personalNotes.openPage(267);
        } else if (charSequence.equals("\u0627\ufef9\u0633\u0631\u0627\u0621") || charSequence.equals("Isra")) {
            this.personalNotes.openPage(282);
        } else if (charSequence.equals("الكهف") || charSequence.equals("Kahf")) {
            this.personalNotes.openPage(293);
        } else if (charSequence.equals("مريم") || charSequence.equals("Maryam")) {
            this.personalNotes.openPage(305);
        } else if (charSequence.equals("طه") || charSequence.equals("Ta-Ha")) {
            // Hyphens inside transliterations are part of the key: "Ta-Ha" matches here and opens
            // 312, while "Taha" or "Ta Ha" falls through every branch.
            this.personalNotes.openPage(312);
        } else if (charSequence.equals("\u0627\ufef7\u0646\u0628\u064a\u0627\u0621") || charSequence.equals("Anbiya")) {
            this.personalNotes.openPage(322);
        } else if (charSequence.equals("الحج") || charSequence.equals("Hajj")) {
            // Between consecutive branches the page rises by varying amounts, here from 322 to
            // 332. Pages that fall inside such steps are never passed by this listener.
            this.personalNotes.openPage(332);
        } else if (charSequence.equals("المؤمنون") || charSequence.equals("Muminun")) {
            this.personalNotes.openPage(342);
        } else if (charSequence.equals("النور") || charSequence.equals("An-Nur")) {
            this.personalNotes.openPage(350);
        } else if (charSequence.equals("الفرقان") || charSequence.equals("Furqan")) {
            this.personalNotes.openPage(359);
        } else if (charSequence.equals("الشعراء") || charSequence.equals("Ash-Shuara")) {
            this.personalNotes.openPage(367);
        } else if (charSequence.equals("النمل") || charSequence.equals("An-Naml")) {
            this.personalNotes.openPage(377);
        } else if (charSequence.equals("القصص") || charSequence.equals("Qasas")) {
            this.personalNotes.openPage(385);
        } else if (charSequence.equals("العنكبوت") || charSequence.equals("Ankabut")) {
            this.personalNotes.openPage(396);
        } else if (charSequence.equals("الروم") || charSequence.equals("Ar-Rum")) {
            this.personalNotes.openPage(404);
        } else if (charSequence.equals("لقمان") || charSequence.equals("Luqman")) {
            this.personalNotes.openPage(411);
        } else if (charSequence.equals("السجدة") || charSequence.equals("As-Sajdah")) {
            // Worked example of a short step: As-Sajdah opens 415 and Ahzab, next, opens 418.
            // Steps vary this much throughout, so only a decrease in order, not odd spacing, flags
            // a wrong number.
            this.personalNotes.openPage(415);
        } else if (charSequence.equals("\u0627\ufef7\u062d\u0632\u0627\u0628") || charSequence.equals("Ahzab")) {
            this.personalNotes.openPage(418);
        } else if (charSequence.equals("سبأ") || charSequence.equals("Saba")) {
            this.personalNotes.openPage(428);
        } else if (charSequence.equals("فاطر") || charSequence.equals("Fatir")) {
            this.personalNotes.openPage(434);
        } else if (charSequence.equals("يس") || charSequence.equals("Ya-Seen")) {
            this.personalNotes.openPage(440);
        } else if (charSequence.equals("الصافات") || charSequence.equals("As-Saaffat")) {
            this.personalNotes.openPage(446);
        } else if (charSequence.equals("ص") || charSequence.equals("Sad")) {
            // A one-letter Arabic label: whole strings are compared, so only that letter on its
            // own opens 453. The branch for page 518 works the same way.
            this.personalNotes.openPage(453);
        } else if (charSequence.equals("الزمر") || charSequence.equals("Az-Zumar")) {
            this.personalNotes.openPage(458);
        } else if (charSequence.equals("غافر") || charSequence.equals("Ghafir")) {
            this.personalNotes.openPage(467);
        } else if (charSequence.equals("فصلت") || charSequence.equals("Fussilat")) {
            this.personalNotes.openPage(477);
        } else if (charSequence.equals("الشورى") || charSequence.equals("Ash-Shura")) {
            // "Ash-Shura" here and "Ash-Shuara" at page 367 differ by one letter. Both are exact
            // keys, so a slip between them opens the other page rather than nothing.
            this.personalNotes.openPage(483);
        } else if (charSequence.equals("الزخرف") || charSequence.equals("Az-Zukhruf")) {
            this.personalNotes.openPage(489);
        } else if (charSequence.equals("الدخان") || charSequence.equals("Ad-Dukhan")) {
            this.personalNotes.openPage(496);
        } else if (charSequence.equals("الجاثية") || charSequence.equals("Jathiya")) {
            this.personalNotes.openPage(499);
        } else if (charSequence.equals("\u0627\ufef7\u062d\u0642\u0627\u0641") || charSequence.equals("Ahqaf")) {
            this.personalNotes.openPage(502);
        } else if (charSequence.equals("محمد") || charSequence.equals("Muhammad")) {
            this.personalNotes.openPage(507);
        } else if (charSequence.equals("الفتح") || charSequence.equals("Fath")) {
            this.personalNotes.openPage(511);
        } else if (charSequence.equals("الحجرات") || charSequence.equals("Hujurat")) {
            this.personalNotes.openPage(515);
        } else if (charSequence.equals("ق") || charSequence.equals("Qaf")) {
            this.personalNotes.openPage(518);
        } else if (charSequence.equals("الذاريات") || charSequence.equals("Adh-Dhariyat")) {
            // Prefixes differ from label to label, with "Ad-Dukhan" above and "Adh-Dhariyat" here.
            // Each one matches only as written, so "Ad-Dhariyat" opens nothing.
            this.personalNotes.openPage(520);
        } else if (charSequence.equals("الطور") || charSequence.equals("At-Tur")) {
            this.personalNotes.openPage(523);
        } else if (charSequence.equals("النجم") || charSequence.equals("An-Najm")) {
            this.personalNotes.openPage(526);
        } else if (charSequence.equals("القمر") || charSequence.equals("Qamar")) {
            this.personalNotes.openPage(528);
        } else if (charSequence.equals("الرحمن") || charSequence.equals("Ar-Rahman")) {
            // Worked example of the prefix rule: "Ar-Rahman" opens 531, but "Rahman" or "Ar
            // Rahman" matches no label.
            this.personalNotes.openPage(531);
        } else if (charSequence.equals("الواقعة") || charSequence.equals("Waqiah")) {
            this.personalNotes.openPage(534);
        } else if (charSequence.equals("الحديد") || charSequence.equals("Hadid")) {
            this.personalNotes.openPage(537);
        } else if (charSequence.equals("المجادلة") || charSequence.equals("Mujadila")) {
            this.personalNotes.openPage(542);
        } else if (charSequence.equals("الحشر") || charSequence.equals("Hashr")) {
            this.personalNotes.openPage(545);
        } else if (charSequence.equals("الممتحنة") || charSequence.equals("Mumtahana")) {
            this.personalNotes.openPage(549);
        } else if (charSequence.equals("الصف") || charSequence.equals("As-Saf")) {
            this.personalNotes.openPage(551);
        } else if (charSequence.equals("الجمعة") || charSequence.equals("Jumuah")) {
            this.personalNotes.openPage(553);
        } else if (charSequence.equals("المنافقون") || charSequence.equals("Munafiqun")) {
            this.personalNotes.openPage(554);
        } else if (charSequence.equals("التغابن") || charSequence.equals("At-Taghabun")) {
            this.personalNotes.openPage(556);
        } else if (charSequence.equals("الطلاق") || charSequence.equals("At-Talaq")) {
            // Labels with the "At-" prefix cluster here: At-Taghabun, At-Talaq and At-Tahrim. All
            // three need the prefix, so typing the bare name reaches no branch.
            this.personalNotes.openPage(558);
        } else if (charSequence.equals("التحريم") || charSequence.equals("At-Tahrim")) {
            this.personalNotes.openPage(560);
        } else if (charSequence.equals("الملك") || charSequence.equals("Mulk")) {
            this.personalNotes.openPage(562);
        } else if (charSequence.equals("القلم") || charSequence.equals("Qalam")) {
            this.personalNotes.openPage(564);
        } else if (charSequence.equals("الحاقة") || charSequence.equals("Haqqah")) {
            this.personalNotes.openPage(566);
        } else if (charSequence.equals("المعارج") || charSequence.equals("Maarij")) {
            this.personalNotes.openPage(568);
        } else if (charSequence.equals("نوح") || charSequence.equals("Nuh")) {
            this.personalNotes.openPage(570);
        } else if (charSequence.equals("الجن") || charSequence.equals("Jinn")) {
            this.personalNotes.openPage(572);
        } else if (charSequence.equals("المزمل") || charSequence.equals("Muzzammil")) {
            this.personalNotes.openPage(574);
        } else if (charSequence.equals("المدثر") || charSequence.equals("Muddaththir")) {
            // Long transliterations such as "Muddaththir" or "Muzzammil" are compared letter for
            // letter. A single dropped consonant, as in "Mudathir", leaves the page unchanged.
            this.personalNotes.openPage(575);
        } else if (charSequence.equals("القيامة") || charSequence.equals("Qiyamah")) {
            this.personalNotes.openPage(577);
        } else if (charSequence.equals("\u0627\ufef9\u0646\u0633\u0627\u0646") || charSequence.equals("Insan")) {
            this.personalNotes.openPage(578);
        } else if (charSequence.equals("المرسلات") || charSequence.equals("Mursalat")) {
            this.personalNotes.openPage(580);
        } else if (charSequence.equals("النبأ") || charSequence.equals("An-Naba")) {
            // The Arabic label ends in a letter carrying a hamza, as does the label for page 428.
            // Text that writes a different letter there, or adds a mark, is a different string.
            this.personalNotes.openPage(582);
        } else if (charSequence.equals("النازعات") || charSequence.equals("An-Naziaat")) {
            this.personalNotes.openPage(583);
        } else if (charSequence.equals("عبس") || charSequence.equals("Abasa")) {
            this.personalNotes.openPage(585);
        } else if (charSequence.equals("التكوير") || charSequence.equals("At-Takwir")) {
            this.personalNotes.openPage(586);
        } else if (charSequence.equals("الانفطار") || charSequence.equals("Infitar")) {
            // Different surahs may start on the same page. Infitar and Mutaffifin both open page
            // 587, so repeated numbers in adjacent branches are expected.
            this.personalNotes.openPage(587);
        } else if (charSequence.equals("المطففين") || charSequence.equals("Mutaffifin")) {
            // Every label tested in this chain is distinct, so at most one branch can match.
            // Reordering branches does not change which page opens.
            this.personalNotes.openPage(587);
        } else if (charSequence.equals("الانشقاق") || charSequence.equals("Inshiqaq")) {
            this.personalNotes.openPage(589);
        } else if (charSequence.equals("البروج") || charSequence.equals("Buruj")) {
            this.personalNotes.openPage(590);
        } else if (charSequence.equals("الطارق") || charSequence.equals("At-Tariq")) {
            this.personalNotes.openPage(591);
        } else if (charSequence.equals("\u0627\ufef7\u0639\u0644\u0649") || charSequence.equals("Ala")) {
            // At-Tariq and Ala both map to page 591. As with any shared page, picking either one
            // lands the reader in the same place.
            this.personalNotes.openPage(591);
        } else if (charSequence.equals("الغاشية") || charSequence.equals("Ghashiyah")) {
            this.personalNotes.openPage(592);
        } else if (charSequence.equals("الفجر") || charSequence.equals("Fajr")) {
            this.personalNotes.openPage(593);
        } else if (charSequence.equals("البلد") || charSequence.equals("Balad")) {
            this.personalNotes.openPage(594);
        } else if (charSequence.equals("الشمس") || charSequence.equals("Ash-Shams")) {
            this.personalNotes.openPage(595);
        } else if (charSequence.equals("الليل") || charSequence.equals("Layl")) {
            // After 591, Ash-Shams and Layl are the next pair to share a page, 595. Further pairs
            // follow on 596, 597, 598, 599 and 600, each made of two adjacent branches with one
            // number.
            this.personalNotes.openPage(595);
        } else if (charSequence.equals("الضحى") || charSequence.equals("Ad-Dhuhaa")) {
            this.personalNotes.openPage(596);
        } else if (charSequence.equals("الشرح") || charSequence.equals("Sharh")) {
            this.personalNotes.openPage(596);
        } else if (charSequence.equals("التين") || charSequence.equals("At-Tin")) {
            this.personalNotes.openPage(597);
        } else if (charSequence.equals("العلق") || charSequence.equals("Alaq")) {
            // equals never matches on a prefix: "Ala" opens 591 and "Alaq" opens 597, and neither
            // label can trigger the other's branch.
            this.personalNotes.openPage(597);
        } else if (charSequence.equals("القدر") || charSequence.equals("Qadr")) {
            this.personalNotes.openPage(598);
        } else if (charSequence.equals("البينة") || charSequence.equals("Bayyinah")) {
            this.personalNotes.openPage(598);
        } else if (charSequence.equals("الزلزلة") || charSequence.equals("Az-Zalzalah")) {
            this.personalNotes.openPage(599);
        } else if (charSequence.equals("العاديات") || charSequence.equals("Adiyat")) {
            this.personalNotes.openPage(599);
        } else if (charSequence.equals("القارعة") || charSequence.equals("Qariah")) {
            this.personalNotes.openPage(600);
        } else if (charSequence.equals("التكاثر") || charSequence.equals("At-Takathur")) {
            this.personalNotes.openPage(600);
        } else if (charSequence.equals("العصر") || charSequence.equals("Asr")) {
            this.personalNotes.openPage(601);
        } else if (charSequence.equals("الهمزة") || charSequence.equals("Humazah")) {
            this.personalNotes.openPage(601);
        } else if (charSequence.equals("الفيل") || charSequence.equals("Fil")) {
            // Three surahs, Asr, Humazah and Fil, share page 601. Picking any of them lands the
            // reader at the same place, not at the surah itself.
            this.personalNotes.openPage(601);
        } else if (charSequence.equals("قريش") || charSequence.equals("Quraysh")) {
            // This is the second of four three-name groups, on 601, 602, 603 and 604. Quraysh,
            // Maaun and Kawthar all land on this page.
            this.personalNotes.openPage(602);
        } else if (charSequence.equals("الماعون") || charSequence.equals("Maaun")) {
            this.personalNotes.openPage(602);
        } else if (charSequence.equals("الكوثر") || charSequence.equals("Kawthar")) {
            this.personalNotes.openPage(602);
        } else if (charSequence.equals("الكافرون") || charSequence.equals("Kafirun")) {
            this.personalNotes.openPage(603);
        } else if (charSequence.equals("النصر") || charSequence.equals("An-Nasr")) {
            this.personalNotes.openPage(603);
        } else if (charSequence.equals("المسد") || charSequence.equals("Masad")) {
            this.personalNotes.openPage(603);
        } else if (charSequence.equals("\u0627\ufef9\u062e\u0644\u0627\u0635") || charSequence.equals("Ikhlas")) {
            // The last three surahs all map to page 604, the highest page reached by this chain.
            this.personalNotes.openPage(604);
        } else if (charSequence.equals("الفلق") || charSequence.equals("Falaq")) {
            this.personalNotes.openPage(604);
        } else if (charSequence.equals("الناس") || charSequence.equals("An-Nas")) {
            // There is no final else. Any text that matches none of the labels, including an empty
            // string, returns without calling openPage, so the current page stays unchanged.
            this.personalNotes.openPage(604);
        }
    }
}
