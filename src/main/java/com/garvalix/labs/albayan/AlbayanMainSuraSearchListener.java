/*
 * Turns a label picked from the autocomplete popup into one call to albayanMain.openPage with a
 * fixed page number. onPopupItemClick converts the picked text to a String and runs it down a
 * single if-else chain of exact comparisons, and each branch accepts either an Arabic label or a
 * transliterated one. No page is computed or checked here; every number is a literal in its
 * branch. The only state is the Albayan_Main stored by the constructor, and a match reaches
 * openPage only through it.
 */
package com.garvalix.labs.albayan;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

/**
 * Maps each surah name, in Arabic or in the English transliteration, to the page number passed to
 * albayanMain.openPage. The page numbers start at 1, end at 604 and never decrease down the chain.
 * Keep that order when adding or editing entries so a wrong number stands out.
 */
final class AlbayanMainSuraSearchListener implements KMPAutoComplTextView.OnPopupItemClickListener {
	/**
	 * Final and set only by the constructor, so one listener always drives the same activity. A
	 * null value shows up only when a label matches, as a NullPointerException at openPage;
	 * unmatched text still returns quietly.
	 */
	final Albayan_Main albayanMain;
	
	/**
	 * Keeps the activity so the callback can tell it which page to open. The instance holds this
	 * reference for as long as it lives.
	 */
	AlbayanMainSuraSearchListener(Albayan_Main main) {
		albayanMain = main;
	}

	/**
	 * Looks up the given text and opens at most one page. Text that matches no entry, including an
	 * empty string or one with extra spaces, does nothing and raises no error. A null sequence
	 * throws a NullPointerException at toString.
	 */
	@Override public final void onPopupItemClick(CharSequence sequence) {
		// Matching uses String.equals, so case, spacing, hyphens and every Unicode character must
		// be identical to an entry. For example, "fatihah" or "Al-Fatihah" opens nothing.
		String user_entry = sequence.toString();
		
		// Every branch tests two spellings of one name. No string appears in more than one branch,
		// so the order of the branches decides nothing about which page wins.
		if(user_entry.equals("الفاتحة") || user_entry.equals("Fatihah")) {
			// Worked example: picking "Fatihah" or its Arabic label calls openPage(1). That is the
			// lowest value in the chain, and this is the only branch that passes 1.
			albayanMain.openPage(1);

		} else if(user_entry.equals("البقرة") || user_entry.equals("Baqarah")) {
			// The step from 2 here to 50 in the next branch is the widest in the chain, 48 pages.
			// Every later step is smaller, so a jump that size anywhere else deserves a second
			// look.
			albayanMain.openPage(2);
			
		} else if(user_entry.equals("آل عمران") || user_entry.equals("Aal-E-Imran")) {
			// This Arabic label is the only one that contains a space, and its transliteration
			// uses hyphens. Text with the space or the hyphens changed, such as "Aal E Imran",
			// falls through every branch.
			albayanMain.openPage(50);
			
		} else if(user_entry.equals("النساء") || user_entry.equals("An-Nisa")) {
			albayanMain.openPage(77);
			
		} else if(user_entry.equals("المائدة") || user_entry.equals("Maaidah")) {
			// Doubled vowels are part of several keys, as in "Maaidah" here and "An-Naziaat"
			// later. "Maidah" is a different string and opens nothing.
			albayanMain.openPage(106);
			
		} else if(user_entry.equals("اﻷنعام") || user_entry.equals("Anaam")) {
			// Several Arabic names, such as this one and the other names beginning with the
			// article before a hamza, use a single combined lam-alef character. Input that spells
			// the same word with separate lam and alef characters will not equal it. Copy the
			// exact characters when editing these entries.
			albayanMain.openPage(128);
			
		} else if(user_entry.equals("اﻷعراف") || user_entry.equals("Araaf")) {
			albayanMain.openPage(151);
			
		} else if(user_entry.equals("اﻷنفال") || user_entry.equals("Anfal")) {
			albayanMain.openPage(177);
			
		} else if(user_entry.equals("التوبة") || user_entry.equals("At-Tawbah")) {
			albayanMain.openPage(187);
			
		} else if(user_entry.equals("يونس") || user_entry.equals("Yunus")) {
			albayanMain.openPage(208);
			
		} else if(user_entry.equals("هود") || user_entry.equals("Hud")) {
			albayanMain.openPage(221);
			
		} else if(user_entry.equals("يوسف") || user_entry.equals("Yusuf")) {
			albayanMain.openPage(235);
			
		} else if(user_entry.equals("الرعد") || user_entry.equals("Ar-Raad")) {
			albayanMain.openPage(249);
			
		} else if(user_entry.equals("إبراهيم") || user_entry.equals("Ibrahim")) {
			albayanMain.openPage(255);
			
		} else if(user_entry.equals("الحجر") || user_entry.equals("Hijr")) {
			albayanMain.openPage(262);
			
		} else if(user_entry.equals("النحل") || user_entry.equals("An-Nahl")) {
			albayanMain.openPage(267);
			
		} else if(user_entry.equals("اﻹسراء") || user_entry.equals("Isra")) {
			albayanMain.openPage(282);
			
		} else if(user_entry.equals("الكهف") || user_entry.equals("Kahf")) {
			// Worked example: "Kahf" fails every earlier comparison and matches here, so
			// openPage(293) runs and the remaining branches are skipped. "Al-Kahf" would match no
			// label at all.
			albayanMain.openPage(293);
			
		} else if(user_entry.equals("مريم") || user_entry.equals("Maryam")) {
			albayanMain.openPage(305);
			
		} else if(user_entry.equals("طه") || user_entry.equals("Ta-Ha")) {
			albayanMain.openPage(312);
			
		} else if(user_entry.equals("اﻷنبياء") || user_entry.equals("Anbiya")) {
			albayanMain.openPage(322);
			
		} else if(user_entry.equals("الحج") || user_entry.equals("Hajj")) {
			// Steps between branches vary: Hajj gets 332 and the next label gets 342, so no label
			// in this listener ever yields a page from 333 to 341.
			albayanMain.openPage(332);
			
		} else if(user_entry.equals("المؤمنون") || user_entry.equals("Muminun")) {
			albayanMain.openPage(342);
			
		} else if(user_entry.equals("النور") || user_entry.equals("An-Nur")) {
			// Transliterations are not uniform. Some carry a hyphenated prefix, such as "An-Nur"
			// or "At-Tawbah", and others have none, such as "Kahf" or "Hajj". Only the exact form
			// listed matches, so "Nur" opens nothing.
			albayanMain.openPage(350);
			
		} else if(user_entry.equals("الفرقان") || user_entry.equals("Furqan")) {
			albayanMain.openPage(359);
			
		} else if(user_entry.equals("الشعراء") || user_entry.equals("Ash-Shuara")) {
			albayanMain.openPage(367);
			
		} else if(user_entry.equals("النمل") || user_entry.equals("An-Naml")) {
			albayanMain.openPage(377);
			
		} else if(user_entry.equals("القصص") || user_entry.equals("Qasas")) {
			albayanMain.openPage(385);
			
		} else if(user_entry.equals("العنكبوت") || user_entry.equals("Ankabut")) {
			albayanMain.openPage(396);
			
		} else if(user_entry.equals("الروم") || user_entry.equals("Ar-Rum")) {
			albayanMain.openPage(404);
			
		} else if(user_entry.equals("لقمان") || user_entry.equals("Luqman")) {
			albayanMain.openPage(411);
			
		} else if(user_entry.equals("السجدة") || user_entry.equals("As-Sajdah")) {
			albayanMain.openPage(415);
			
		} else if(user_entry.equals("اﻷحزاب") || user_entry.equals("Ahzab")) {
			albayanMain.openPage(418);
			
		} else if(user_entry.equals("سبأ") || user_entry.equals("Saba")) {
			// The Arabic label ends in a letter carrying a hamza, as does the label for page 582.
			// Text written with a plain letter in that place is a different string and matches
			// neither branch.
			albayanMain.openPage(428);
			
		} else if(user_entry.equals("فاطر") || user_entry.equals("Fatir")) {
			albayanMain.openPage(434);
			
		} else if(user_entry.equals("يس") || user_entry.equals("Ya-Seen")) {
			// Two-letter Arabic labels, this one and the one for page 312, break as easily as long
			// ones. equals compares every character, so text with an added vowel mark no longer
			// matches.
			albayanMain.openPage(440);
			
		} else if(user_entry.equals("الصافات") || user_entry.equals("As-Saaffat")) {
			albayanMain.openPage(446);
			
		} else if(user_entry.equals("ص") || user_entry.equals("Sad")) {
			// The Arabic label is a single letter. Because equals compares whole strings, it
			// matches only when the picked text is exactly that letter, never a longer word that
			// begins with it. "Sad" is the other accepted form.
			albayanMain.openPage(453);
			
		} else if(user_entry.equals("الزمر") || user_entry.equals("Az-Zumar")) {
			albayanMain.openPage(458);
			
		} else if(user_entry.equals("غافر") || user_entry.equals("Ghafir")) {
			albayanMain.openPage(467);
			
		} else if(user_entry.equals("فصلت") || user_entry.equals("Fussilat")) {
			albayanMain.openPage(477);
			
		} else if(user_entry.equals("الشورى") || user_entry.equals("Ash-Shura")) {
			albayanMain.openPage(483);
			
		} else if(user_entry.equals("الزخرف") || user_entry.equals("Az-Zukhruf")) {
			// Capitals follow the hyphen, as in "Az-Zukhruf" rather than "Az-zukhruf". Since
			// equals is case-sensitive, changing the case of either letter breaks the match.
			albayanMain.openPage(489);
			
		} else if(user_entry.equals("الدخان") || user_entry.equals("Ad-Dukhan")) {
			albayanMain.openPage(496);
			
		} else if(user_entry.equals("الجاثية") || user_entry.equals("Jathiya")) {
			albayanMain.openPage(499);
			
		} else if(user_entry.equals("اﻷحقاف") || user_entry.equals("Ahqaf")) {
			albayanMain.openPage(502);
			
		} else if(user_entry.equals("محمد") || user_entry.equals("Muhammad")) {
			albayanMain.openPage(507);
			
		} else if(user_entry.equals("الفتح") || user_entry.equals("Fath")) {
			albayanMain.openPage(511);
			
		} else if(user_entry.equals("الحجرات") || user_entry.equals("Hujurat")) {
			albayanMain.openPage(515);
			
		} else if(user_entry.equals("ق") || user_entry.equals("Qaf")) {
			albayanMain.openPage(518);
			
		} else if(user_entry.equals("الذاريات") || user_entry.equals("Adh-Dhariyat")) {
			albayanMain.openPage(520);
			
		} else if(user_entry.equals("الطور") || user_entry.equals("At-Tur")) {
			albayanMain.openPage(523);
			
		} else if(user_entry.equals("النجم") || user_entry.equals("An-Najm")) {
			albayanMain.openPage(526);
			
		} else if(user_entry.equals("القمر") || user_entry.equals("Qamar")) {
			albayanMain.openPage(528);
			
		} else if(user_entry.equals("الرحمن") || user_entry.equals("Ar-Rahman")) {
			albayanMain.openPage(531);
			
		} else if(user_entry.equals("الواقعة") || user_entry.equals("Waqiah")) {
			albayanMain.openPage(534);
			
		} else if(user_entry.equals("الحديد") || user_entry.equals("Hadid")) {
			albayanMain.openPage(537);
			
		} else if(user_entry.equals("المجادلة") || user_entry.equals("Mujadila")) {
			albayanMain.openPage(542);
			
		} else if(user_entry.equals("الحشر") || user_entry.equals("Hashr")) {
			albayanMain.openPage(545);
			
		} else if(user_entry.equals("الممتحنة") || user_entry.equals("Mumtahana")) {
			albayanMain.openPage(549);
			
		} else if(user_entry.equals("الصف") || user_entry.equals("As-Saf")) {
			albayanMain.openPage(551);
			
		} else if(user_entry.equals("الجمعة") || user_entry.equals("Jumuah")) {
			albayanMain.openPage(553);
			
		} else if(user_entry.equals("المنافقون") || user_entry.equals("Munafiqun")) {
			// Worked example of a one-page step: Jumuah opens 553 and Munafiqun opens 554.
			// Consecutive branches may differ by one, and only a decrease, not a small gap, breaks
			// the chain's order.
			albayanMain.openPage(554);
			
		} else if(user_entry.equals("التغابن") || user_entry.equals("At-Taghabun")) {
			albayanMain.openPage(556);
			
		} else if(user_entry.equals("الطلاق") || user_entry.equals("At-Talaq")) {
			albayanMain.openPage(558);
			
		} else if(user_entry.equals("التحريم") || user_entry.equals("At-Tahrim")) {
			albayanMain.openPage(560);
			
		} else if(user_entry.equals("الملك") || user_entry.equals("Mulk")) {
			albayanMain.openPage(562);
			
		} else if(user_entry.equals("القلم") || user_entry.equals("Qalam")) {
			albayanMain.openPage(564);
			
		} else if(user_entry.equals("الحاقة") || user_entry.equals("Haqqah")) {
			albayanMain.openPage(566);
			
		} else if(user_entry.equals("المعارج") || user_entry.equals("Maarij")) {
			albayanMain.openPage(568);
			
		} else if(user_entry.equals("نوح") || user_entry.equals("Nuh")) {
			albayanMain.openPage(570);
			
		} else if(user_entry.equals("الجن") || user_entry.equals("Jinn")) {
			albayanMain.openPage(572);
			
		} else if(user_entry.equals("المزمل") || user_entry.equals("Muzzammil")) {
			albayanMain.openPage(574);
			
		} else if(user_entry.equals("المدثر") || user_entry.equals("Muddaththir")) {
			albayanMain.openPage(575);
			
		} else if(user_entry.equals("القيامة") || user_entry.equals("Qiyamah")) {
			albayanMain.openPage(577);
			
		} else if(user_entry.equals("اﻹنسان") || user_entry.equals("Insan")) {
			// From here to the end, pages rise by at most two per branch, from 578 up to 604. An
			// entry that is one page off is therefore easy to miss, so compare it against its
			// neighbours before editing.
			albayanMain.openPage(578);
			
		} else if(user_entry.equals("المرسلات") || user_entry.equals("Mursalat")) {
			albayanMain.openPage(580);
			
		} else if(user_entry.equals("النبأ") || user_entry.equals("An-Naba")) {
			albayanMain.openPage(582);
			
		} else if(user_entry.equals("النازعات") || user_entry.equals("An-Naziaat")) {
			albayanMain.openPage(583);
			
		} else if(user_entry.equals("عبس") || user_entry.equals("Abasa")) {
			albayanMain.openPage(585);
			
		} else if(user_entry.equals("التكوير") || user_entry.equals("At-Takwir")) {
			albayanMain.openPage(586);
			
		} else if(user_entry.equals("الانفطار") || user_entry.equals("Infitar")) {
			// From here on, several names open the same page. This one and the next both give 587,
			// and later 601, 602, 603 and 604 are each shared by three names. Page numbers
			// therefore cannot be turned back into a single name.
			albayanMain.openPage(587);
			
		} else if(user_entry.equals("المطففين") || user_entry.equals("Mutaffifin")) {
			// The same page as the previous branch, not the next page. Check neighbouring entries
			// before changing either one.
			albayanMain.openPage(587);
			
		} else if(user_entry.equals("الانشقاق") || user_entry.equals("Inshiqaq")) {
			albayanMain.openPage(589);
			
		} else if(user_entry.equals("البروج") || user_entry.equals("Buruj")) {
			albayanMain.openPage(590);
			
		} else if(user_entry.equals("الطارق") || user_entry.equals("At-Tariq")) {
			albayanMain.openPage(591);
			
		} else if(user_entry.equals("اﻷعلى") || user_entry.equals("Ala")) {
			// Apart from 587 and the three-name groups, pairs of adjacent labels share the pages
			// 591, 595, 596, 597, 598, 599 and 600. This branch and the one for At-Tariq form the
			// first of those pairs.
			albayanMain.openPage(591);
			
		} else if(user_entry.equals("الغاشية") || user_entry.equals("Ghashiyah")) {
			albayanMain.openPage(592);
			
		} else if(user_entry.equals("الفجر") || user_entry.equals("Fajr")) {
			albayanMain.openPage(593);
			
		} else if(user_entry.equals("البلد") || user_entry.equals("Balad")) {
			albayanMain.openPage(594);
			
		} else if(user_entry.equals("الشمس") || user_entry.equals("Ash-Shams")) {
			albayanMain.openPage(595);
			
		} else if(user_entry.equals("الليل") || user_entry.equals("Layl")) {
			albayanMain.openPage(595);
			
		} else if(user_entry.equals("الضحى") || user_entry.equals("Ad-Dhuhaa")) {
			albayanMain.openPage(596);
			
		} else if(user_entry.equals("الشرح") || user_entry.equals("Sharh")) {
			albayanMain.openPage(596);
			
		} else if(user_entry.equals("التين") || user_entry.equals("At-Tin")) {
			albayanMain.openPage(597);
			
		} else if(user_entry.equals("العلق") || user_entry.equals("Alaq")) {
			albayanMain.openPage(597);
			
		} else if(user_entry.equals("القدر") || user_entry.equals("Qadr")) {
			albayanMain.openPage(598);
			
		} else if(user_entry.equals("البينة") || user_entry.equals("Bayyinah")) {
			albayanMain.openPage(598);
			
		} else if(user_entry.equals("الزلزلة") || user_entry.equals("Az-Zalzalah")) {
			albayanMain.openPage(599);
			
		} else if(user_entry.equals("العاديات") || user_entry.equals("Adiyat")) {
			albayanMain.openPage(599);
			
		} else if(user_entry.equals("القارعة") || user_entry.equals("Qariah")) {
			albayanMain.openPage(600);
			
		} else if(user_entry.equals("التكاثر") || user_entry.equals("At-Takathur")) {
			albayanMain.openPage(600);
			
		} else if(user_entry.equals("العصر") || user_entry.equals("Asr")) {
			albayanMain.openPage(601);
			
		} else if(user_entry.equals("الهمزة") || user_entry.equals("Humazah")) {
			albayanMain.openPage(601);
			
		} else if(user_entry.equals("الفيل") || user_entry.equals("Fil")) {
			albayanMain.openPage(601);
			
		} else if(user_entry.equals("قريش") || user_entry.equals("Quraysh")) {
			albayanMain.openPage(602);
			
		} else if(user_entry.equals("الماعون") || user_entry.equals("Maaun")) {
			albayanMain.openPage(602);
			
		} else if(user_entry.equals("الكوثر") || user_entry.equals("Kawthar")) {
			albayanMain.openPage(602);
			
		} else if(user_entry.equals("الكافرون") || user_entry.equals("Kafirun")) {
			albayanMain.openPage(603);
			
		} else if(user_entry.equals("النصر") || user_entry.equals("An-Nasr")) {
			albayanMain.openPage(603);
			
		} else if(user_entry.equals("المسد") || user_entry.equals("Masad")) {
			albayanMain.openPage(603);
			
		} else if(user_entry.equals("اﻹخلاص") || user_entry.equals("Ikhlas")) {
			// 604 is the largest value any branch passes, and the next two branches pass it too.
			// The listener never checks it against a page count, so only openPage decides what is
			// done with it.
			albayanMain.openPage(604);
			
		} else if(user_entry.equals("الفلق") || user_entry.equals("Falaq")) {
			// Worked example of the linear scan: "Falaq" is compared against both labels of every
			// earlier branch before it matches. The last entries therefore cost the most
			// comparisons, since the chain has no index or map.
			albayanMain.openPage(604);
			
		} else if(user_entry.equals("الناس") || user_entry.equals("An-Nas")) {
			// There is no else branch. Unmatched input is silently ignored, so a typo in any
			// string here makes that surah unreachable without any visible failure.
			albayanMain.openPage(604);
		}
	}
}
