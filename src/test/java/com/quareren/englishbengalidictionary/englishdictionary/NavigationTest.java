/*
 * Checks where each main-screen icon and drawer item leads, and how main.adCheck gates them. On
 * the third gated tap the interstitial path runs, yet the same screen opens; the drawer's
 * favourites item counts as two taps. FavoriteActivity must show only the first interstitial that
 * loads. Banners load only while Constants.bannarAds is true, and because that flag is static, the
 * @After hook turns it back on for later tests.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @After
    public void bannersBackOn() {
        Constants.bannarAds = true;
    }

    /**
     * Runs a drawer menu item's action by id, as selecting it would, then idles the looper so any
     * started intent is recorded.
     */
    private static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Names what the last started intent opens: the wrapped action for a chooser, the data string
     * when there is no component, and otherwise the short class name such as .HistoryActivity.
     */
    private static String opened(MainActivity main) {
        Intent next = App.next(main);
        if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
            return ((Intent) next.getParcelableExtra(Intent.EXTRA_INTENT)).getAction();
        }
        return next.getComponent() == null ? next.getDataString() : next.getComponent().getShortClassName();
    }

    @Test
    public void iconsAndDrawerOpenTheirScreens() throws Exception {
        MainActivity main = App.start();
        App.tap(main, R.id.image8);
        assertEquals(".HistoryActivity", opened(main));
        App.tap(main, R.id.imageT);
        assertEquals(".FilterActivity", opened(main));
        App.tap(main, R.id.image_favorite);
        assertEquals(".FavoriteActivity", opened(main));
        drawer(main, R.id.nav_home);
        assertEquals(".HistoryActivity", opened(main));
        drawer(main, R.id.nav_gallery);
        assertEquals(Intent.ACTION_SEND, opened(main));
        drawer(main, R.id.nav_slideshow);
        assertEquals(".FilterActivity", opened(main));
        drawer(main, R.id.nav_tools);
        assertEquals(".FavoriteActivity", opened(main));
        drawer(main, R.id.nav_moreapps);
        // More apps has no component, so opened returns its data string, which must equal
        // Constants.moreAppsLink.
        assertEquals(Constants.moreAppsLink, opened(main));
    }

    @Test
    public void theThirdGatedTapGoesThroughTheAdAndStillOpensItsScreen() throws Exception {
        // Each case is either {icon id, 0} or {0, drawer item id}, and the zero tells which way
        // the tap is made; every case starts a new MainActivity.
        int[][] cases = {
                {R.id.image8, 0}, {R.id.imageT, 0}, {R.id.image_favorite, 0}, {R.id.image9, 0},
                {0, R.id.nav_home}, {0, R.id.nav_gallery}, {0, R.id.nav_slideshow}};
        for (int[] gated : cases) {
            MainActivity main = App.start();
            String first = null;
            for (int tap = 1; tap <= 3; tap++) {
                if (gated[0] != 0) {
                    App.tap(main, gated[0]);
                } else {
                    drawer(main, gated[1]);
                }
                String now = opened(main);
                // The first tap's destination is kept, and every later tap must match it, so the
                // ad on the third tap cannot change where it leads.
                first = first == null ? now : first;
                assertEquals("tap " + tap, first, now);
            }
            // After three gated taps the counter reads 0, the value left once the ad path has run.
            assertEquals("the third tap went through the ad", 0, main.adCheck);
        }
    }

    @Test
    public void favoritesInTheDrawerCountsTwoGatedTaps() throws Exception {
        MainActivity main = App.start();
        // One favourites action from the drawer raises the counter to 2; a second brings it to 0
        // and still opens FavoriteActivity.
        drawer(main, R.id.nav_tools);
        assertEquals(2, main.adCheck);
        drawer(main, R.id.nav_tools);
        assertEquals(0, main.adCheck);
        assertEquals(".FavoriteActivity", opened(main));
    }

    @Test
    public void theFavouritesScreenShowsOnlyTheFirstInterstitialThatLoads() throws Exception {
        MainActivity main = App.start();
        App.tap(main, R.id.image_favorite);
        FavoriteActivity favorites = App.open(App.next(main), FavoriteActivity.class);
        final int[] shown = {0};
        // Replaces the screen's GoogleAds with a subclass whose showInterstitialAds only counts
        // calls, so no ad is shown and the count can be read.
        favorites.mGoogleAds = new GoogleAds(favorites, (AdView) favorites.findViewById(R.id.adView)) {
            @Override
            public void showInterstitialAds(boolean flag) {
                shown[0]++;
            }
        };
        // The ads SDK's events: one loads and shows, is closed, and the next one loads.
        favorites.adLoaded();
        favorites.adClosed();
        favorites.adLoaded();
        // Loaded, closed, then loaded again gives one show: after the first show, the screen
        // ignores later loads.
        assertEquals(1, shown[0]);
    }

    @Test
    public void eachScreenLoadsItsBannerUnlessBannersAreOff() throws Exception {
        MainActivity main = App.start();
        // With the flag on, the main screen's banner is loading; with bannarAds false, the next
        // screen's GoogleAds skips loadAd and its AdView is not loading.
        assertTrue(((AdView) main.findViewById(R.id.adView)).isLoading());

        Constants.bannarAds = false;
        App.tap(main, R.id.image8);
        HistoryActivity history = App.open(App.next(main), HistoryActivity.class);
        assertFalse(((AdView) history.findViewById(R.id.adView)).isLoading());
    }
}
