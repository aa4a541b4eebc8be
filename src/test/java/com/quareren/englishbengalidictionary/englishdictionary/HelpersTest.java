/*
 * Checks the helpers around the screens. When the Bangla language is not available on the engine,
 * speaking needs a network: with none it refuses, and with one it plays the word through
 * MediaPlayer. Reading the encrypted asset falls back to an empty string with a toast. The static
 * formatting, clipboard, store-link and connectivity helpers on Constants are also checked. Tests
 * that need an activity use App.start, which resets the speech helper singleton so engine state
 * from one test does not carry into the next.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void anUnsupportedLanguageWithNoNetworkAsksForAConnection() throws Exception {
        MainActivity main = App.start();
        // With no active network, and with no language added to the shadow engine, the Bangla side
        // is unsupported and image3 must take the network path and be refused.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine reports ready first, so the tap reaches the language check instead of waiting
        // for init.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        App.openWord(main, "red");

        App.tap(main, R.id.image3);
        assertEquals("Internet Connection Required", ShadowToast.getTextOfLatestToast());
        // The engine spoke nothing; the toast is the whole result.
        assertEquals(null, shadowOf(engine).getLastSpokenText());
    }

    @Test
    public void anUnsupportedLanguageIsStreamedAndTheFinishedPlayerIsReleasedBeforeTheNext() throws Exception {
        MainActivity main = App.start();
        // The URL template is in the encrypted asset that this project lacks, so the URL is "".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(""), new ShadowMediaPlayer.MediaInfo(100, 0));
        final List<MediaPlayer> players = new ArrayList<>();
        // Records each MediaPlayer the code creates, in order, so the first can be inspected after
        // the second exists.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        App.openWord(main, "red");

        App.tap(main, R.id.image3);
        // One second of idling runs past the 100 ms clip, so the first player reaches
        // PLAYBACK_COMPLETED.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(players.get(0)).getState());
        App.tap(main, R.id.image3);
        // The second tap creates a second player and moves the finished first one to END, the
        // state after release.
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void aMissingEncryptedAssetGivesAnEmptyStringAndTheCodesToast() {
        Application app = RuntimeEnvironment.getApplication();
        // getData catches the failed read: it returns "" and shows a toast whose text starts with
        // "File read Failed".
        assertEquals("", FileIOUtils.getData(app));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("File read Failed"));
    }

    @Test
    public void dateTimeAndTextFormatting() {
        // Hour 14 and minute 5 become 02:05 PM, with both fields two digits; input that is not
        // numeric yields "" instead of an exception.
        assertEquals("02:05 PM", Constants.get12HourTime("14", "5"));
        assertEquals("", Constants.get12HourTime("two", "pm"));
        // Only the first letter ends up upper case, so hELLO wORLD becomes Hello world.
        assertEquals("Hello world", Constants.capSentences("hELLO wORLD"));
        Calendar day = Calendar.getInstance();
        day.set(2020, Calendar.MARCH, 5);
        // Calendar months are zero-based, so MARCH is 2 but prints as 03; the format is
        // day-month-year.
        assertEquals("05-03-2020", Constants.getFormattedDate(day));
    }

    @Test
    public void clipboardStoreLinkAndNetworkHelpers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Constants.copyText(app, "word", "water");
        assertEquals("water", Constants.getClipboardText(app));

        MainActivity main = App.start();
        // openStore starts an intent whose data is a market: URI with the package as the id value;
        // App.next reads that intent from main.
        Constants.openStore(main, "com.example.app");
        assertEquals("market://details?id=com.example.app", App.next(main).getDataString());

        // The network starts out connected under Robolectric, and the helper reports false once
        // the shadow's active network is set to null.
        assertTrue(Constants.isNetworkConnected(app));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Constants.isNetworkConnected(app));
    }
}
