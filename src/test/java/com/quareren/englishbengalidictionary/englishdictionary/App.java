package com.quareren.englishbengalidictionary.englishdictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Test helpers that drive the app as its host does: launcher start, started activities, rows. */
final class App {
    private App() {
    }

    /**
     * Starts the launcher activity from the package manager's launch intent, in a new process as
     * far as the speech helper singleton is concerned (the test JVM keeps it between tests).
     */
    static MainActivity start() throws ReflectiveOperationException {
        for (String name : new String[] {"mIsInitialized", "mIsLocaleSupported", "mLocale"}) {
            Field field = TextToSpeechHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(TextToSpeechHelper.getInstance(), field.getType() == boolean.class ? false : null);
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launch, MainActivity.class);
    }

    /** The next intent that the activity started, or null. */
    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the activity that the intent names, with its extras, as the system would. */
    static <T extends Activity> T open(Intent intent, Class<T> type) throws ReflectiveOperationException {
        Class<? extends Activity> named = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(named, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return type.cast(activity);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out and returns the text of the view with this id in each row, top first. */
    static List<String> rows(RecyclerView list, int textId) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
    }

    /** Taps the row at this position. */
    static void tapRow(RecyclerView list, int position) {
        layOut(list);
        list.getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types a query into the main screen's search box. */
    static void search(MainActivity main, String query) {
        ((SearchView) main.findViewById(R.id.search)).setQuery(query, false);
        ShadowLooper.idleMainLooper();
    }

    /** Searches for the query and taps the first result, as a person opens a word. */
    static void openWord(MainActivity main, String query) {
        search(main, query);
        tapRow((RecyclerView) main.findViewById(R.id.recycler_view), 0);
    }

    /** The drawable resource that the heart (image7) shows. */
    static int heart(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.image7)).getDrawable()).getCreatedFromResId();
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
