/*
 * Reaches the history, favourites and thesaurus list screens from the main screen, as a person
 * does. It checks row order, which screen a tapped row opens and with what extras, and the confirm
 * dialog before clearing. It also checks that the history and favourites tables clear
 * independently. Rows are read through App.rows after a 20000-pixel-tall layout, so these short
 * lists show every row and a row index is its list position. The thesaurus test ties the screen's
 * letter-A list to DatabaseHelper.getData by rendering the same rows through a detached
 * NewAdapter.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * The opaque ARGB colour that the selected letter row's ColorDrawable background must have;
     * unselected rows must differ from it.
     */
    private static final int HIGHLIGHT = 0xFF00574B;

    /**
     * Clicks a button on the most recent AlertDialog, then idles the looper so its handler and any
     * list refresh have run before the next assertion.
     */
    private static void confirm(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The delete icon asks first: cancel keeps the list, Clear/Delete empties it. */
    private static void cancelKeepsThenClearEmpties(Activity screen, RecyclerView list) {
        // The row count is taken before the dialog so the check after cancel can show that it
        // changed nothing.
        int rows = App.rows(list, R.id.name).size();
        App.tap(screen, R.id.delete);
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(rows, App.rows(list, R.id.name).size());
        App.tap(screen, R.id.delete);
        confirm(DialogInterface.BUTTON_POSITIVE);
        // After the positive button, no rows remain at all.
        assertEquals(Collections.emptyList(), App.rows(list, R.id.name));
    }

    private static void assertOpens(Intent intent, String screen, String english, String bangla) {
        assertEquals(screen, intent.getComponent().getShortClassName());
        assertEquals(english, intent.getStringExtra("message"));
        assertEquals(bangla, intent.getStringExtra("message1"));
        // The id is not fixed here; parseInt only has to succeed, and it throws
        // NumberFormatException and fails the test if message2 is not an integer.
        Integer.parseInt(intent.getStringExtra("message2"));
    }

    @Test
    public void historyListsNewestFirstOpensAWordAndIsClearedAfterConfirming() throws Exception {
        MainActivity main = App.start();
        // Two words opened from search are stored in history, and the history list then shows the
        // later one, Cat, first.
        App.openWord(main, "water");
        App.openWord(main, "cat");
        App.tap(main, R.id.image8);
        HistoryActivity history = App.open(App.next(main), HistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Cat", "Water"), App.rows(list, R.id.name));

        // Row 1 is Water, the earlier entry; it must open SingleHistoryActivity with its English
        // and Bangla texts.
        App.tapRow(list, 1);
        assertOpens(App.next(history), ".SingleHistoryActivity", "Water", "পানি");
        cancelKeepsThenClearEmpties(history, list);
    }

    @Test
    public void favouritesListOpensAWordAndClearingOneListLeavesTheOther() throws Exception {
        MainActivity main = App.start();
        App.openWord(main, "milk");
        // image7 on the main screen makes the shown word a favourite before the favourites screen
        // is opened.
        App.tap(main, R.id.image7);
        App.tap(main, R.id.image_favorite);
        FavoriteActivity favorites = App.open(App.next(main), FavoriteActivity.class);
        RecyclerView list = favorites.findViewById(R.id.recycler_favorite);
        assertEquals(Collections.singletonList("Milk"), App.rows(list, R.id.name));

        App.tapRow(list, 0);
        // A favourites row opens HistoryItems, not SingleHistoryActivity as a history row does.
        assertOpens(App.next(favorites), ".HistoryItems", "Milk", "দুধ");
        cancelKeepsThenClearEmpties(favorites, list);
        DatabaseHelper db = new DatabaseHelper(main);
        // Clearing favourites leaves the one history row that opening milk created.
        assertEquals(1, db.getAllHistory().size());

        // Milk goes back into favourites as id 35, so clearing history can be shown to leave
        // favourites alone: history ends with 0 rows, favourites with 1.
        db.insertInFavorites("Milk", "দুধ", "35");
        App.tap(main, R.id.image8);
        HistoryActivity history = App.open(App.next(main), HistoryActivity.class);
        App.tap(history, R.id.delete);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db.getAllHistory().size());
        assertEquals(1, db.getAllFavorites().size());
    }

    @Test
    public void thesaurusShowsAFirstThenTheTappedLettersWordsAndOpensOne() throws Exception {
        MainActivity main = App.start();
        App.tap(main, R.id.imageT);
        FilterActivity thesaurus = App.open(App.next(main), FilterActivity.class);
        RecyclerView letters = thesaurus.findViewById(R.id.recyclerView1);
        RecyclerView aWords = thesaurus.findViewById(R.id.recyclerView2);
        RecyclerView words = thesaurus.findViewById(R.id.recyclerView3);
        // The letter-A list shows these five words in this order, which is not alphabetical; the
        // id check below ties the order to getData.
        assertEquals(Arrays.asList("Apple", "Ant", "Air", "Answer", "Arm"), App.rows(aWords, R.id.name));
        List<EnglishBangla> aRows = new DatabaseHelper(thesaurus).getData();
        List<String> ids = new ArrayList<>();
        for (EnglishBangla word : aRows) {
            ids.add(word.getId());
        }
        assertEquals(ids, App.rows(aWords, R.id.nameid));
        // A RecyclerView outside the screen, given a NewAdapter over the same rows, must show the
        // same id column, so the screen's first list binds getData's rows the same way.
        RecyclerView sameRows = new RecyclerView(thesaurus);
        sameRows.setLayoutManager(new LinearLayoutManager(thesaurus));
        sameRows.setAdapter(new NewAdapter(thesaurus, aRows));
        assertEquals(ids, App.rows(sameRows, R.id.nameid));
        // There are 26 letter rows, and the first is highlighted before any tap.
        assertEquals(26, App.rows(letters, R.id.name).size());
        assertEquals(HIGHLIGHT, color(letters, 0));

        // Tapping letter row 2 hides the A list, shows the third list with that letter's words,
        // and moves the highlight from row 0 to row 2.
        App.tapRow(letters, 2);
        assertEquals(View.GONE, aWords.getVisibility());
        assertEquals(View.VISIBLE, words.getVisibility());
        assertEquals(Arrays.asList("Car", "Cat", "Child", "City", "Cloud", "Cow"), App.rows(words, R.id.name));
        assertEquals(HIGHLIGHT, color(letters, 2));
        assertNotEquals(HIGHLIGHT, color(letters, 0));

        // Row 1 of that list is Cat, and it must open ThesaurusActivity with its English and
        // Bangla texts.
        App.tapRow(words, 1);
        assertOpens(App.next(thesaurus), ".ThesaurusActivity", "Cat", "বিড়াল");
    }

    /**
     * The row background is cast to ColorDrawable, so a row with any other background type throws
     * ClassCastException here.
     */
    private static int color(RecyclerView letters, int row) {
        return ((ColorDrawable) letters.getChildAt(row).getBackground()).getColor();
    }
}
