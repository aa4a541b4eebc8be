package com.quareren.englishbengalidictionary.englishdictionary;

import static org.junit.Assert.assertEquals;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void startsFromLauncherAndSearchListsMatchingWordsFromBundledDatabase() {
        MainActivity main = App.start();
        ((SearchView) main.findViewById(R.id.search)).setQuery("wa", false);

        assertEquals(Arrays.asList("War", "Watch", "Water"),
                App.rows((RecyclerView) main.findViewById(R.id.recycler_view), R.id.name1));
    }
}
