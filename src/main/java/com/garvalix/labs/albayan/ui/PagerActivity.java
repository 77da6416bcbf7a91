/*
 * Shows the 604 Quran pages in a swipeable pager, opening at a page chosen from the intent and
 * saving every page shown as the last page read. The adapter builds each page view on demand,
 * asking the injected page loader for an image and falling back to a text placeholder. The marked
 * verse read in onCreate is shared by the adapter and the note dialog, so a note saved on its page
 * refers to that verse. A memorizing task adds a button that records the task as memorized and
 * plays its recording, which onDestroy releases.
 */
package com.garvalix.labs.albayan.ui;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.NotesDbHelper;
import android.support.v7.AppSettings;
import android.support.v7.app.AlertDialog;
import android.support.v7.SurahMemoDbHelper;
import android.support.v7.PageImage;
import android.support.v7.QuranMetadata;
import android.support.v7.ReaderModule;
import android.support.v7.PageLoadFunction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.labs.albayan.QuranApplication;
import com.garvalix.labs.albayan.R;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The reader: one page per Quran page (1 to 604), opened at extra "page" (else at the marked
 * verse's page). A page shows its image when the app has one, else a placeholder with its number
 * and suras. The verse given by "highlightSura"/"highlightAyah" (a task's "surahRe"/"ayaRe") is
 * shown marked on its page, and the page shown is saved as the last page.
 * Opened for a memorizing task ("memoId"), it plays the task's recording ("playFile") and offers
 * to mark the task memorized.
 */
public class PagerActivity extends QuranActionBarActivity {
    /**
     * Pages are 1-based and pager positions 0-based: page n always sits at position n - 1.
     */
    public static final int PAGES = 604;

    public AppSettings settings;
    /** Loads a page's image, retrying under the other width; set by the reader's component. */
    public PageLoadFunction pageLoader;
    private ViewPager pager;
    private int highlightSura;
    private int highlightAyah;
    private int memoId;
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        QuranApplication application = (QuranApplication) getApplication();
        application.refreshLocale(this, false);
        super.onCreate(savedInstanceState);
        // Injection fills settings and pageLoader, so it must come before the listener and
        // setLastPage below; both fields are null until then.
        application.applicationComponent.componentBuilder().module(new ReaderModule()).build().inject(this);
        setContentView(R.layout.pager_activity);

        Intent intent = getIntent();
        // The highlight extras win; the task extras are only their defaults, and 0 means no marked
        // verse.
        highlightSura = intent.getIntExtra("highlightSura", intent.getIntExtra("surahRe", 0));
        highlightAyah = intent.getIntExtra("highlightAyah", intent.getIntExtra("ayaRe", 0));
        // A sura with ayah 0 still picks the opening page from getVersePage, but isHighlighted
        // needs both numbers, so nothing is marked.
        int versePage = highlightSura > 0 ? QuranMetadata.getVersePage(highlightSura, highlightAyah) : 1;
        // An explicit page wins over the verse's page and is clamped, so 0 opens page 1 and 700
        // opens page 604.
        int page = Math.max(1, Math.min(PAGES, intent.getIntExtra("page", versePage)));
        memoId = intent.getIntExtra("memoId", -1);

        pager = (ViewPager) findViewById(R.id.quran_pager);
        pager.setAdapter(new PageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                settings.setLastPage(position + 1);
            }
        });
        pager.setCurrentItem(page - 1);
        // Saved here too, because selecting page 1, already the current item, raises no
        // page-change event for the listener.
        settings.setLastPage(page);

        findViewById(R.id.add_note_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddNote();
            }
        });

        View memorized = findViewById(R.id.memorized_btn);
        if (memoId != -1) {
            memorized.setVisibility(View.VISIBLE);
            memorized.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap writes the same value again; the button stays visible.
                    new SurahMemoDbHelper(PagerActivity.this).updateReadCorrect(memoId, "Yes");
                    Toast.makeText(PagerActivity.this, R.string.memorized_saved, Toast.LENGTH_SHORT).show();
                }
            });
            play(intent.getStringExtra("playFile"));
        }
    }

    private void play(String path) {
        // A null or empty path, or a file that is not there, plays nothing and shows no message.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        // Kept in a field so onDestroy can release it.
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException e) {
            Toast.makeText(this, R.string.recording_unplayable, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /** The suras on a page: those starting on it, and the one running through it. */
    public static List<Integer> surasOnPage(int page) {
        List<Integer> suras = new ArrayList<>();
        for (int sura = 1; sura <= 114; sura++) {
            int start = QuranMetadata.SURA_START_PAGES[sura - 1];
            // A sura runs through a page when it starts before it and the next sura starts after
            // it, so a sura whose last verses share a page with the next one's start is left out.
            // If sura 3 started on page 50 and sura 4 on page 77, page 60 gives [3] and page 77
            // gives only [4].
            boolean runsThrough = start < page
                    && (sura == 114 || QuranMetadata.SURA_START_PAGES[sura] > page);
            if (start == page || runsThrough) {
                suras.add(sura);
            }
        }
        return suras;
    }

    private boolean isHighlighted(int page) {
        // True only on the page of a verse given with both sura and ayah above zero.
        return highlightSura > 0 && highlightAyah > 0
                && page == QuranMetadata.getVersePage(highlightSura, highlightAyah);
    }

    private String suraName(int sura) {
        return QuranMetadata.getSuraName(this, sura, false);
    }

    private void showAddNote() {
        // Fixed when the dialog opens, so swiping while typing does not move the note to another
        // page.
        final int page = pager.getCurrentItem() + 1;
        final EditText noteText = new EditText(this);
        noteText.setHint(R.string.enter_note);
        // The buttons get null listeners and the save listener is attached after show(), since
        // getButton has no button until the dialog is shown, and a listener set this way keeps the
        // dialog open when the note is refused.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.add_note)
                .setView(noteText)
                .setPositiveButton(R.string.save, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // As on the note's own screen, a note of fewer than two characters is refused.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the trimmed text, so " a " is refused and "ab" accepted; the note
                // itself is stored as typed.
                if (noteText.getText().toString().trim().length() > 1) {
                    saveNote(page, noteText.getText().toString());
                    dialog.dismiss();
                } else {
                    noteText.setError(getString(R.string.enter_note));
                }
            }
        });
    }

    /** Writes a note for the page (and the marked verse when there is one) into personalnotes. */
    void saveNote(int page, String text) {
        boolean verse = isHighlighted(page);
        // Off the marked verse's page the note points at the first sura surasOnPage lists, the
        // lowest-numbered one, with ayah 0.
        int sura = verse ? highlightSura : surasOnPage(page).get(0);
        int ayah = verse ? highlightAyah : 0;
        // A verse reference is the sura name followed by, say, " 2:255"; a page reference is built
        // from note_page_reference with the sura name and page.
        String reference = verse ? suraName(sura) + " " + sura + ":" + ayah
                : getString(R.string.note_page_reference, suraName(sura), page);
        ContentValues values = new ContentValues();
        values.put("ayat", reference);
        values.put("note", text);
        // Locale.US keeps the digits and AM/PM marker the same whatever the device language.
        values.put("datetime", new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US).format(new Date()));
        values.put("ayatno", ayah);
        values.put("surat_no", sura);
        values.put("page_no", page);
        NotesDbHelper notes = new NotesDbHelper(this);
        notes.getWritableDatabase().insert("personalnotes", null, values);
        notes.close();
        Toast.makeText(this, R.string.note_saved, Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds no cache: each page view is built when the pager asks and removed in destroyItem, so a
     * revisited page is loaded again.
     */
    private final class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int page = position + 1;
            View view;
            // Waits on the calling thread for the loader's first result before any view is built.
            PageImage image = ((Observable<PageImage>) pageLoader.apply(page)).blockingFirst();
            if (image.image != null) {
                ImageView imageView = new ImageView(PagerActivity.this);
                imageView.setImageBitmap(image.image);
                view = imageView;
            } else {
                TextView placeholder = new TextView(PagerActivity.this);
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setTextSize(20);
                StringBuilder text = new StringBuilder(getString(R.string.page_number, page));
                for (int sura : surasOnPage(page)) {
                    text.append('\n').append(suraName(sura));
                }
                // Only the placeholder carries the verse mark and the tinted background.
                if (isHighlighted(page)) {
                    text.append("\n\n").append(getString(R.string.marked_verse, suraName(highlightSura), highlightAyah));
                    placeholder.setBackgroundColor(Color.rgb(255, 236, 179));
                }
                placeholder.setText(text);
                view = placeholder;
            }
            view.setTag(page);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
