/*
 * Robolectric tests that drive TelaActivity by clicking its layout's views by visible text. They
 * identify images by their top-left pixel: the background bitmap and the set wallpaper are
 * compared against the w<n> drawables. The interstitial's loaded flag, read from a private field,
 * shows whether a tap displayed the ad.
 */
package daldatix.wallpaper.naruto.anime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import com.google.android.gms.ads.*;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TelaActivityTest {

    /**
     * JUnit builds a new test instance per test method, so each test starts on a fresh activity.
     */
    TelaActivity activity = Robolectric.setupActivity(TelaActivity.class);
    InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitial");

    void tap(String word, int times) {
        ArrayList<View> found = new ArrayList<>();
        activity.layout.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Only the first view whose text matches is clicked, repeated the given number of times.
        for (int i = 0; i < times; i++) found.get(0).performClick();
    }

    int colourOf(int n) {
        int id = activity.res.getIdentifier("w" + n, "drawable", activity.getPackageName());
        return BitmapFactory.decodeResource(activity.res, id).getPixel(0, 0);
    }

    void assertShown(int n) {
        assertEquals(colourOf(n), ((BitmapDrawable) activity.layout.getBackground()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void startsOnFirstWallpaperAndPagesWrapAround() {
        assertTrue(ad.isLoaded());
        assertShown(1);
        tap("Next", 1);
        assertShown(2);
        // From 2, 42 more steps land back on 1, so the pager wraps after 43 wallpapers; Previous
        // from 1 therefore gives 43.
        tap("Next", 42);
        assertShown(1);
        tap("Previous", 1);
        assertShown(43);
    }

    @Test
    public void okSetsShownImageAtDisplaySize() {
        tap("Next", 2);
        tap("Set", 1);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(activity.res.getDisplayMetrics().widthPixels, wallpaper.getWidth());
        assertEquals(activity.res.getDisplayMetrics().heightPixels, wallpaper.getHeight());
        // Two Next taps from wallpaper 1 make wallpaper 3 the one shown and set.
        assertEquals(colourOf(3), wallpaper.getPixel(0, 0));
        assertEquals("Wallpaper changed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialShownOnceOnFirstTapAfterItLoaded() {
        ad.show();
        tap("Next", 1);
        ad.loadAd(new AdRequest.Builder().build());
        tap("Next", 1);
        // The tap after a fresh load shows the interstitial, leaving it unloaded.
        assertFalse(ad.isLoaded());
        ad.loadAd(new AdRequest.Builder().build());
        tap("Previous", 1);
        // A later tap does not show the reloaded ad again.
        assertTrue(ad.isLoaded());
    }
}
