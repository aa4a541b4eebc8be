package com.quareren.englishbengalidictionary.englishdictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Test helpers that drive the app as its host does: launcher start, started activities, rows. */
final class App {
    private App() {
    }

    /** Starts the launcher activity from the package manager's launch intent. */
    static MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch)
                .setup().visible().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The next intent that the activity started, or null. */
    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the activity that the intent names, with its extras, as the system would. */
    static <T extends Activity> T open(Intent intent, Class<T> type) throws ClassNotFoundException {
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
}
