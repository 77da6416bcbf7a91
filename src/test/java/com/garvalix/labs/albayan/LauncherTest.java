/*
 * Starts the app's launcher activity under Robolectric and checks that it is Albayan_Main with the
 * three card labels on its home view. It then taps the menu view and compares every drawer item
 * text, in order.
 */
package com.garvalix.labs.albayan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher named in the manifest starts and shows its home cards, and its drawer opens on its items. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsHomeCardsAndDrawerItems() throws Exception {
        Activity activity = AppLauncher.launch();
        assertEquals(Albayan_Main.class, activity.getClass());
        List<String> home = AppLauncher.visibleTexts(activity.findViewById(R.id.main_parent));
        assertTrue(home.toString(), home.containsAll(Arrays.asList("Learning", "Memorizing", "Download")));

        activity.findViewById(R.id.menutest).performClick();
        AppLauncher.settle(activity);
        List<String> drawer = AppLauncher.visibleTexts(activity.findViewById(R.id.drawerlytt));
        // The drawer list is compared whole and in order, so an added, removed or reordered item
        // fails. The home check only needs the three labels to be present.
        assertEquals(Arrays.asList("Learning", "Memorizing", "Download Quran", "Bookmarks", "Reminders",
                "Personal notes", "Instructions", "About", "عربى"), drawer);
    }
}
