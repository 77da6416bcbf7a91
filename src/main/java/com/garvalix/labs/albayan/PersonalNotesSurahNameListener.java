/*
 * Maps a surah name picked from the autocomplete popup to a fixed page number and asks
 * PersonalNotes to open that page. The constructor stores the target, and onPopupItemClick walks
 * one if-else chain of exact string comparisons, so each click calls openPage once or not at all.
 * Going down the chain, the numbers rise from 1 to 604, and several short surahs share a page; for
 * example, Ikhlas, Falaq and An-Nas all open 604. SurahListingSuraSearchListener holds the same
 * keys and the same numbers in its own copy of the chain, so editing one file leaves the other
 * unchanged.
 */
package com.garvalix.labs.albayan;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

/**
 * Holds no state besides notes. Each selection becomes at most one openPage call, and nothing is
 * remembered between calls.
 */
final class PersonalNotesSurahNameListener implements KMPAutoComplTextView.OnPopupItemClickListener {
	/**
	 * Every openPage call goes to this instance. The field is final, so one listener always
	 * targets the same PersonalNotes.
	 */
	final PersonalNotes notes;
	
	/**
	 * The reference is kept as given without a check. A null notes shows up only when a name
	 * matches and openPage is called, as a NullPointerException.
	 */
	PersonalNotesSurahNameListener(PersonalNotes notes) {
		this.notes = notes;
	}
	
	// Opens the page on which the chosen surah (Arabic or transliterated name) begins.
	@Override
	public final void onPopupItemClick(CharSequence value) {
			// toString is called on the argument directly, so a null value throws
			// NullPointerException before any matching.
			String text = value.toString();
			// Matching is exact and case-sensitive with no trimming, so "fatihah" or "Fatihah "
			// opens nothing. Text that matches no entry falls through every branch and openPage is
			// never called. Each surah accepts two spellings that must open the same page, so add
			// a new spelling to the existing branch rather than a separate one.
			if (text.equals("الفاتحة") || text.equals("Fatihah"))
				notes.openPage(1);
			else if (text.equals("البقرة") || text.equals("Baqarah"))
				notes.openPage(2);
			else if (text.equals("آل عمران") || text.equals("Aal-E-Imran"))
				notes.openPage(50);
			else if (text.equals("النساء") || text.equals("An-Nisa"))
				notes.openPage(77);
			else if (text.equals("المائدة") || text.equals("Maaidah"))
				notes.openPage(106);
			else if (text.equals("\u0627\ufef7\u0646\u0639\u0627\u0645") || text.equals("Anaam"))
				notes.openPage(128);
			else if (text.equals("\u0627\ufef7\u0639\u0631\u0627\u0641") || text.equals("Araaf"))
				notes.openPage(151);
			else if (text.equals("\u0627\ufef7\u0646\u0641\u0627\u0644") || text.equals("Anfal"))
				notes.openPage(177);
			else if (text.equals("التوبة") || text.equals("At-Tawbah"))
				notes.openPage(187);
			else if (text.equals("يونس") || text.equals("Yunus"))
				notes.openPage(208);
			else if (text.equals("هود") || text.equals("Hud"))
				notes.openPage(221);
			else if (text.equals("يوسف") || text.equals("Yusuf"))
				notes.openPage(235);
			else if (text.equals("الرعد") || text.equals("Ar-Raad"))
				notes.openPage(249);
			else if (text.equals("إبراهيم") || text.equals("Ibrahim"))
				notes.openPage(255);
			else if (text.equals("الحجر") || text.equals("Hijr"))
				notes.openPage(262);
			else if (text.equals("النحل") || text.equals("An-Nahl"))
				notes.openPage(267);
			else if (text.equals("\u0627\ufef9\u0633\u0631\u0627\u0621") || text.equals("Isra"))
				notes.openPage(282);
			else if (text.equals("الكهف") || text.equals("Kahf"))
				notes.openPage(293);
			else if (text.equals("مريم") || text.equals("Maryam"))
				notes.openPage(305);
			else if (text.equals("طه") || text.equals("Ta-Ha"))
				notes.openPage(312);
			else if (text.equals("\u0627\ufef7\u0646\u0628\u064a\u0627\u0621") || text.equals("Anbiya"))
				notes.openPage(322);
			else if (text.equals("الحج") || text.equals("Hajj"))
				notes.openPage(332);
			else if (text.equals("المؤمنون") || text.equals("Muminun"))
				notes.openPage(342);
			else if (text.equals("النور") || text.equals("An-Nur"))
				notes.openPage(350);
			else if (text.equals("الفرقان") || text.equals("Furqan"))
				notes.openPage(359);
			else if (text.equals("الشعراء") || text.equals("Ash-Shuara"))
				notes.openPage(367);
			else if (text.equals("النمل") || text.equals("An-Naml"))
				notes.openPage(377);
			else if (text.equals("القصص") || text.equals("Qasas"))
				notes.openPage(385);
			else if (text.equals("العنكبوت") || text.equals("Ankabut"))
				notes.openPage(396);
			else if (text.equals("الروم") || text.equals("Ar-Rum"))
				notes.openPage(404);
			else if (text.equals("لقمان") || text.equals("Luqman"))
				notes.openPage(411);
			else if (text.equals("السجدة") || text.equals("As-Sajdah"))
				notes.openPage(415);
			else if (text.equals("\u0627\ufef7\u062d\u0632\u0627\u0628") || text.equals("Ahzab"))
				notes.openPage(418);
			else if (text.equals("سبأ") || text.equals("Saba"))
				notes.openPage(428);
			else if (text.equals("فاطر") || text.equals("Fatir"))
				notes.openPage(434);
			else if (text.equals("يس") || text.equals("Ya-Seen"))
				notes.openPage(440);
			else if (text.equals("الصافات") || text.equals("As-Saaffat"))
				notes.openPage(446);
			else if (text.equals("ص") || text.equals("Sad"))
				notes.openPage(453);
			else if (text.equals("الزمر") || text.equals("Az-Zumar"))
				notes.openPage(458);
			else if (text.equals("غافر") || text.equals("Ghafir"))
				notes.openPage(467);
			else if (text.equals("فصلت") || text.equals("Fussilat"))
				notes.openPage(477);
			else if (text.equals("الشورى") || text.equals("Ash-Shura"))
				notes.openPage(483);
			else if (text.equals("الزخرف") || text.equals("Az-Zukhruf"))
				notes.openPage(489);
			else if (text.equals("الدخان") || text.equals("Ad-Dukhan"))
				notes.openPage(496);
			else if (text.equals("الجاثية") || text.equals("Jathiya"))
				notes.openPage(499);
			else if (text.equals("\u0627\ufef7\u062d\u0642\u0627\u0641") || text.equals("Ahqaf"))
				notes.openPage(502);
			else if (text.equals("محمد") || text.equals("Muhammad"))
				notes.openPage(507);
			else if (text.equals("الفتح") || text.equals("Fath"))
				notes.openPage(511);
			else if (text.equals("الحجرات") || text.equals("Hujurat"))
				notes.openPage(515);
			else if (text.equals("ق") || text.equals("Qaf"))
				notes.openPage(518);
			else if (text.equals("الذاريات") || text.equals("Adh-Dhariyat"))
				notes.openPage(520);
			else if (text.equals("الطور") || text.equals("At-Tur"))
				notes.openPage(523);
			else if (text.equals("النجم") || text.equals("An-Najm"))
				notes.openPage(526);
			else if (text.equals("القمر") || text.equals("Qamar"))
				notes.openPage(528);
			else if (text.equals("الرحمن") || text.equals("Ar-Rahman"))
				notes.openPage(531);
			else if (text.equals("الواقعة") || text.equals("Waqiah"))
				notes.openPage(534);
			else if (text.equals("الحديد") || text.equals("Hadid"))
				notes.openPage(537);
			else if (text.equals("المجادلة") || text.equals("Mujadila"))
				notes.openPage(542);
			else if (text.equals("الحشر") || text.equals("Hashr"))
				notes.openPage(545);
			else if (text.equals("الممتحنة") || text.equals("Mumtahana"))
				notes.openPage(549);
			else if (text.equals("الصف") || text.equals("As-Saf"))
				notes.openPage(551);
			else if (text.equals("الجمعة") || text.equals("Jumuah"))
				notes.openPage(553);
			else if (text.equals("المنافقون") || text.equals("Munafiqun"))
				notes.openPage(554);
			else if (text.equals("التغابن") || text.equals("At-Taghabun"))
				notes.openPage(556);
			else if (text.equals("الطلاق") || text.equals("At-Talaq"))
				notes.openPage(558);
			else if (text.equals("التحريم") || text.equals("At-Tahrim"))
				notes.openPage(560);
			else if (text.equals("الملك") || text.equals("Mulk"))
				notes.openPage(562);
			else if (text.equals("القلم") || text.equals("Qalam"))
				notes.openPage(564);
			else if (text.equals("الحاقة") || text.equals("Haqqah"))
				notes.openPage(566);
			else if (text.equals("المعارج") || text.equals("Maarij"))
				notes.openPage(568);
			else if (text.equals("نوح") || text.equals("Nuh"))
				notes.openPage(570);
			else if (text.equals("الجن") || text.equals("Jinn"))
				notes.openPage(572);
			else if (text.equals("المزمل") || text.equals("Muzzammil"))
				notes.openPage(574);
			else if (text.equals("المدثر") || text.equals("Muddaththir"))
				notes.openPage(575);
			else if (text.equals("القيامة") || text.equals("Qiyamah"))
				notes.openPage(577);
			else if (text.equals("\u0627\ufef9\u0646\u0633\u0627\u0646") || text.equals("Insan"))
				notes.openPage(578);
			else if (text.equals("المرسلات") || text.equals("Mursalat"))
				notes.openPage(580);
			else if (text.equals("النبأ") || text.equals("An-Naba"))
				notes.openPage(582);
			else if (text.equals("النازعات") || text.equals("An-Naziaat"))
				notes.openPage(583);
			else if (text.equals("عبس") || text.equals("Abasa"))
				notes.openPage(585);
			else if (text.equals("التكوير") || text.equals("At-Takwir"))
				notes.openPage(586);
			else if (text.equals("الانفطار") || text.equals("Infitar"))
				notes.openPage(587);
			else if (text.equals("المطففين") || text.equals("Mutaffifin"))
				notes.openPage(587);
			else if (text.equals("الانشقاق") || text.equals("Inshiqaq"))
				notes.openPage(589);
			else if (text.equals("البروج") || text.equals("Buruj"))
				notes.openPage(590);
			else if (text.equals("الطارق") || text.equals("At-Tariq"))
				notes.openPage(591);
			else if (text.equals("\u0627\ufef7\u0639\u0644\u0649") || text.equals("Ala"))
				notes.openPage(591);
			else if (text.equals("الغاشية") || text.equals("Ghashiyah"))
				notes.openPage(592);
			else if (text.equals("الفجر") || text.equals("Fajr"))
				notes.openPage(593);
			else if (text.equals("البلد") || text.equals("Balad"))
				notes.openPage(594);
			else if (text.equals("الشمس") || text.equals("Ash-Shams"))
				notes.openPage(595);
			else if (text.equals("الليل") || text.equals("Layl"))
				notes.openPage(595);
			else if (text.equals("الضحى") || text.equals("Ad-Dhuhaa"))
				notes.openPage(596);
			else if (text.equals("الشرح") || text.equals("Sharh"))
				notes.openPage(596);
			else if (text.equals("التين") || text.equals("At-Tin"))
				notes.openPage(597);
			else if (text.equals("العلق") || text.equals("Alaq"))
				notes.openPage(597);
			else if (text.equals("القدر") || text.equals("Qadr"))
				notes.openPage(598);
			else if (text.equals("البينة") || text.equals("Bayyinah"))
				notes.openPage(598);
			else if (text.equals("الزلزلة") || text.equals("Az-Zalzalah"))
				notes.openPage(599);
			else if (text.equals("العاديات") || text.equals("Adiyat"))
				notes.openPage(599);
			else if (text.equals("القارعة") || text.equals("Qariah"))
				notes.openPage(600);
			else if (text.equals("التكاثر") || text.equals("At-Takathur"))
				notes.openPage(600);
			else if (text.equals("العصر") || text.equals("Asr"))
				notes.openPage(601);
			else if (text.equals("الهمزة") || text.equals("Humazah"))
				notes.openPage(601);
			else if (text.equals("الفيل") || text.equals("Fil"))
				notes.openPage(601);
			else if (text.equals("قريش") || text.equals("Quraysh"))
				notes.openPage(602);
			else if (text.equals("الماعون") || text.equals("Maaun"))
				notes.openPage(602);
			else if (text.equals("الكوثر") || text.equals("Kawthar"))
				notes.openPage(602);
			else if (text.equals("الكافرون") || text.equals("Kafirun"))
				notes.openPage(603);
			else if (text.equals("النصر") || text.equals("An-Nasr"))
				notes.openPage(603);
			else if (text.equals("المسد") || text.equals("Masad"))
				notes.openPage(603);
			else if (text.equals("\u0627\ufef9\u062e\u0644\u0627\u0635") || text.equals("Ikhlas"))
				notes.openPage(604);
			else if (text.equals("الفلق") || text.equals("Falaq"))
				notes.openPage(604);
			else if (text.equals("الناس") || text.equals("An-Nas"))
				notes.openPage(604);
	}
}
