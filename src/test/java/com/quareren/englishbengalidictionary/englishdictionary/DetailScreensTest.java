/*
 * Opens each of the three detail screens with the extras their callers send and checks what every
 * one shows and does. The extras are "message" for the English word, "message1" for the Bangla
 * meaning and "message2" for the id as a string. The checks cover the toolbar title, both texts,
 * the heart against the favourites table, copy and share of the English word, and speaking each
 * side through its own TextToSpeech field. Every test loops over SCREENS. Favourites written
 * through DatabaseHelper in one pass are still there for the next screen in the same test.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** HistoryItems, SingleHistoryActivity and ThesaurusActivity, opened with the extras their callers send. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    /**
     * The same checks run on each class in turn, so a class added here must read these extras, use
     * the same view ids (toolbar, name, name1, image1, image2, image3, image7, imagefav) and have
     * fields t1 and t2.
     */
    private static final Class<?>[] SCREENS = {HistoryItems.class, SingleHistoryActivity.class, ThesaurusActivity.class};

    /**
     * Builds the explicit intent a caller sends; the id travels as a String in message2, so id 39
     * goes out as "39".
     */
    private static Intent intent(Class<?> screen, String english, String bangla, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("message", english).putExtra("message1", bangla).putExtra("message2", id);
    }

    /**
     * Goes through App.open so the screen is set up, made visible and the main looper idled before
     * any view is read.
     */
    private static Activity open(Class<?> screen, String english, String bangla, String id) throws Exception {
        return App.open(intent(screen, english, bangla, id), Activity.class);
    }

    @Test
    public void eachScreenShowsTheWordAndItsHeartFollowsTheFavouritesBothWays() throws Exception {
        // Id 39 is a favourite before any screen opens, so Sun must start with a filled heart on
        // every screen; 43 is never inserted first, so Tea starts with an empty one.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertInFavorites("Sun", "সূর্য", "39");
        for (Class<?> screen : SCREENS) {
            Activity favourite = open(screen, "Sun", "সূর্য", "39");
            assertEquals("Bangla Dictionary", ((Toolbar) favourite.findViewById(R.id.toolbar)).getTitle());
            assertEquals("Sun", App.text(favourite, R.id.name));
            assertEquals("সূর্য", App.text(favourite, R.id.name1));
            // The screen's class name is the failure message, so a failure shows which of the
            // three read the favourite state wrongly.
            assertEquals(screen.getName(), R.drawable.ic_favorite_black, App.heart(favourite));

            Activity plain = open(screen, "Tea", "চা", "43");
            assertEquals(R.drawable.ic_favorite_border, App.heart(plain));
            // Two taps must round-trip: the first stores id 43 and fills the heart, the second
            // removes it and empties the heart, leaving the table as it was for the next screen in
            // the loop.
            App.tap(plain, R.id.image7);
            assertTrue(db.isIDExist(43));
            assertEquals(R.drawable.ic_favorite_black, App.heart(plain));
            App.tap(plain, R.id.image7);
            assertFalse(screen.getName(), db.isIDExist(43));
            assertEquals(R.drawable.ic_favorite_border, App.heart(plain));
        }
    }

    @Test
    public void copyPutsTheEnglishWordOnTheClipboardAndShareSendsIt() throws Exception {
        for (Class<?> screen : SCREENS) {
            Activity detail = open(screen, "Window", "জানালা", "47");
            App.tap(detail, R.id.image2);
            assertEquals(screen.getName(), "Window", App.clipboard());

            App.tap(detail, R.id.imagefav);
            // Share goes out as a chooser, and the wrapped send intent under EXTRA_INTENT carries
            // the English word alone.
            Intent send = App.next(detail).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Window", send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void eachSideIsSpokenByItsOwnEngineAndBothShutDownWithTheScreen() throws Exception {
        for (Class<?> screen : SCREENS) {
            // Built with Robolectric directly instead of App.open so the controller is kept and
            // the screen can be paused, stopped and destroyed later.
            ActivityController<? extends Activity> controller = Robolectric
                    .buildActivity(screen.asSubclass(Activity.class), intent(screen, "Word", "শব্দ", "48")).setup();
            Activity detail = controller.get();
            // t1 and t2 are read by reflection from the screen's own class, and each engine keeps
            // its own last spoken text, so the two can be told apart.
            TextToSpeech english = (TextToSpeech) screen.getDeclaredField("t1").get(detail);
            TextToSpeech bangla = (TextToSpeech) screen.getDeclaredField("t2").get(detail);
            // The shadow engine reports nothing until its init listener is called; passing SUCCESS
            // is the callback the system would give, and the taps below rely on it.
            shadowOf(english).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            shadowOf(bangla).getOnInitListener().onInit(TextToSpeech.SUCCESS);

            // image1 speaks the English side and image3 the Bangla side, and each must reach only
            // its own engine.
            App.tap(detail, R.id.image1);
            App.tap(detail, R.id.image3);
            assertEquals("Word", shadowOf(english).getLastSpokenText());
            assertEquals("শব্দ", shadowOf(bangla).getLastSpokenText());

            // Pause, stop and destroy run in the order the system uses when leaving a screen; both
            // engines must be shut down by the end.
            controller.pause().stop().destroy();
            assertTrue(screen.getName(), shadowOf(english).isShutdown());
            assertTrue(shadowOf(bangla).isShutdown());
        }
    }
}
