/*
 * Drives the main screen from the launcher, typing into its SearchView as a person would. It
 * covers search over the bundled database, the language spinner, opening a word into the detail
 * panel, the history and favourites writes that follow, and the copy, speech and share icons. It
 * also checks that every result tap shows its word even when an interstitial comes first. The
 * detail panel reuses the result rows' view ids, so detail() narrows lookups to parentlayout2.
 * Result rows are read with App.rows after a forced layout.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void startsFromLauncherAndSearchListsMatchingWordsFromBundledDatabase() throws Exception {
        MainActivity main = App.start();
        App.search(main, "wa");

        // With the English side selected, each row's English word is in name1; three words start
        // with wa, in this order.
        assertEquals(Arrays.asList("War", "Watch", "Water"),
                App.rows((RecyclerView) main.findViewById(R.id.recycler_view), R.id.name1));
    }

    @Test
    public void searchIsACaseInsensitivePrefixMatchAndAnEmptyQueryHidesListAndDetail() throws Exception {
        MainActivity main = App.start();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        App.search(main, "WAT");
        // WAT finds the same words as wa's W-A-T entries, so case is ignored; ater finds nothing
        // although Water contains it, so only prefixes match.
        assertEquals(Arrays.asList("Watch", "Water"), App.rows(list, R.id.name1));
        App.search(main, "ater");
        assertEquals(Collections.emptyList(), App.rows(list, R.id.name1));

        // Opening a word shows the detail panel; the empty query afterwards must hide both the
        // result list and that panel.
        App.openWord(main, "cat");
        assertEquals(View.VISIBLE, main.findViewById(R.id.parentlayout2).getVisibility());
        App.search(main, "");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.parentlayout2).getVisibility());
    }

    @Test
    public void languageSpinnerSwitchesRowsAndHint() throws Exception {
        MainActivity main = App.start();
        Spinner spinner = main.findViewById(R.id.spinner);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        App.search(main, "bo");

        // Position 1 switches rows to Bangla: the text moves to name, name1 is hidden and the
        // query hint changes. Position 0 switches back, with English in name1 and name hidden.
        spinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        // The query stays bo, and changing the spinner alone filters again, giving two rows in the
        // same order as Book and Boy below.
        assertEquals(Arrays.asList("বই", "ছেলে"), App.rows(list, R.id.name));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.name1).getVisibility());
        assertEquals("এখানে অনুসন্ধান করুন", ((SearchView) main.findViewById(R.id.search)).getQueryHint());

        spinner.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Book", "Boy"), App.rows(list, R.id.name1));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.name).getVisibility());
        assertEquals("Search Here", ((SearchView) main.findViewById(R.id.search)).getQueryHint());
    }

    @Test
    public void openingAWordShowsItStoresItInHistoryAndShowsWhetherItIsAFavourite() throws Exception {
        MainActivity main = App.start();
        // Cow, id 13, is a favourite before anything opens, so its heart is filled later, while
        // Water, never stored, shows the border.
        new DatabaseHelper(main).insertInFavorites("Cow", "গরু", "13");
        App.openWord(main, "water");

        assertEquals("Water", detail(main, R.id.name));
        assertEquals("পানি", detail(main, R.id.name1));
        // Opening a word hides the result list while the detail panel shows the word.
        assertEquals(View.GONE, main.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(R.drawable.ic_favorite_border, App.heart(main));
        App.openWord(main, "cow");
        assertEquals(R.drawable.ic_favorite_black, App.heart(main));
        // History holds both opens in the order they happened, earliest first.
        assertEquals(Arrays.asList("Water", "Cow"), meanings(new DatabaseHelper(main).getAllHistory()));
    }

    @Test
    public void everyResultTapShowsTheWordAndStoresItOnceWhetherOrNotAnAdComesFirst() throws Exception {
        MainActivity main = App.start();
        String[] words = {"Apple", "Book", "Cat", "Dog", "Egg"};
        for (String word : words) {
            // Each tap must show its own word, the fifth included.
            App.openWord(main, word);
            assertEquals(word, detail(main, R.id.name));
        }
        // The fifth tap is the one that went through the ad (the shared count starts again).
        assertEquals(0, main.adCheck);
        // Five taps give five history rows in tap order, with none lost or stored twice.
        assertEquals(Arrays.asList(words), meanings(new DatabaseHelper(main).getAllHistory()));
    }

    @Test
    public void heartTogglesTheShownWordAsAFavourite() throws Exception {
        MainActivity main = App.start();
        DatabaseHelper db = new DatabaseHelper(main);
        App.openWord(main, "fish");
        // main.id holds the shown word's id as a String, and parsing it gives the int key that
        // isIDExist checks.
        int id = Integer.parseInt(main.id);

        // The first tap stores the id and fills the heart; the second removes it and brings back
        // the border icon.
        App.tap(main, R.id.image7);
        assertTrue(db.isIDExist(id));
        assertEquals(R.drawable.ic_favorite_black, App.heart(main));
        App.tap(main, R.id.image7);
        assertFalse(db.isIDExist(id));
        assertEquals(R.drawable.ic_favorite_border, App.heart(main));
        // deleteData with null returns false instead of throwing.
        assertFalse(db.deleteData(null));
    }

    @Test
    public void copyIconsPutTheTextBesideThemOnTheClipboard() throws Exception {
        MainActivity main = App.start();
        App.openWord(main, "moon");

        // image2 copies the English word and confirms with a Text Copied toast; image4 copies the
        // Bangla word.
        App.tap(main, R.id.image2);
        assertEquals("Moon", App.clipboard());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        App.tap(main, R.id.image4);
        assertEquals("চাঁদ", App.clipboard());
    }

    @Test
    public void speakerIconsSpeakTheTextBesideThemOnceTheEngineIsReady() throws Exception {
        MainActivity main = App.start();
        // Both locales are made available on the shadow engine, so both speaker icons speak
        // through that one engine.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("bn", "BD"));
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine reports ready before any tap, so each tap speaks at once.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        App.openWord(main, "river");

        App.tap(main, R.id.image1);
        assertEquals("River", shadowOf(engine).getLastSpokenText());
        App.tap(main, R.id.image3);
        assertEquals("নদী", shadowOf(engine).getLastSpokenText());
    }

    @Test
    public void aTapBeforeTheEngineIsReadyIsSpokenOnceItReportsReady() throws Exception {
        MainActivity main = App.start();
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        App.openWord(main, "tree");
        // This tap comes before the engine is ready; the word must be spoken when onInit runs,
        // with no second tap.
        App.tap(main, R.id.image1);

        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Tree", shadowOf(engine).getLastSpokenText());
    }

    @Test
    public void shareIconsShareTheWordAndTheApp() throws Exception {
        MainActivity main = App.start();
        App.openWord(main, "sky");

        // imagefav shares the shown English word, and image9 shares the app's package name; both
        // go through a chooser that wraps a send intent.
        App.tap(main, R.id.imagefav);
        assertEquals("Sky", shared(App.next(main)));
        App.tap(main, R.id.image9);
        assertEquals("com.quareren.englishbengalidictionary.englishdictionary", shared(App.next(main)));
    }

    /** Text in the detail panel (the result rows use the same ids). */
    private static String detail(MainActivity main, int id) {
        // Searches inside parentlayout2 first, because the same ids also exist in each result row
        // and a plain findViewById could return a row's text.
        return ((TextView) main.findViewById(R.id.parentlayout2).findViewById(id)).getText().toString();
    }

    /**
     * Fails unless the started intent is a chooser wrapping an ACTION_SEND intent, then returns
     * the text being sent.
     */
    private static String shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Reduces history rows to their English words so whole lists can be compared in order.
     */
    private static List<String> meanings(List<EnglishBangla> rows) {
        List<String> out = new ArrayList<>();
        for (EnglishBangla row : rows) {
            out.add(row.getEnglishWord());
        }
        return out;
    }
}
