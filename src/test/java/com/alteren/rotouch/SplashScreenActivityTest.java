/*
 * Tests the start-up migration of saved shop locations, from the old per-index LocationName and
 * LocationPath keys under a LocationsLength count to the DataPath and LocalData keys. One test
 * runs SplashScreenActivity until it hands off to LoginActivity. The other calls Utility.migrate
 * several times over one prefs file, so each step starts from the keys the step before left
 * behind.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final SharedPreferences prefs = TestServer.prefs();

    @Test
    public void firstStartMigratesOldLocationsAndReachesLogin() {
        // Seeds one old-format location whose DataPath is a bare host; after migration DataPath
        // must hold the full LocationPath0 URL.
        prefs.edit().putInt("LocationsLength", 1).putString("LocationName0", "Main shop")
                .putString("LocationPath0", "http://shop.example").putString("DataPath", "shop.example").commit();
        SplashScreenActivity a = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances the main looper in 100 ms steps, at most 100 times (10 s), stopping as soon as
        // the splash finishes, because its hand-off runs later on the looper.
        for (int i = 0; i < 100 && !a.isFinishing(); i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs.getBoolean("FirstLaunch", false));
        assertTrue(prefs.getBoolean("LocalData", false));
        assertEquals("http://shop.example", prefs.getString("DataPath", ""));
        assertEquals(1, prefs.getInt("LocationsLength", 0));
        assertEquals("Main shop", prefs.getString("LocationName0", ""));
        assertEquals("http://shop.example", prefs.getString("DataPath0", ""));
        assertTrue(prefs.getBoolean("LocalData0", false));
    }

    @Test
    public void migrationRules() {
        // Built on the application context, so it reads and writes the same "ROTouch" prefs as the
        // test.
        Utility util = new Utility(RuntimeEnvironment.getApplication());
        // no count: nothing is touched
        prefs.edit().putString("LocationName0", "A").putString("LocationPath0", "http://a").commit();
        // With no LocationsLength, migrate leaves index 0 untouched even though it has data.
        util.migrate();
        assertFalse(prefs.contains("DataPath0"));

        // a blank name is skipped and later entries move down; a newer DataPath key wins over LocationPath;
        // an old entry after a newer one takes none of its settings
        prefs.edit().putInt("LocationsLength", 4).putString("LocationName1", "").putString("LocationName2", "C")
                .putString("LocationPath2", "http://c-old").putString("DataPath2", "http://c")
                .putString("CIM2", "CIM-C").putBoolean("LocalData2", false)
                .putString("LocationName3", "D").putString("LocationPath3", "http://d").commit();
        util.migrate();
        assertEquals(3, prefs.getInt("LocationsLength", 0));
        assertEquals("http://d", prefs.getString("DataPath2", ""));
        assertNull(prefs.getString("CIM2", null));
        assertTrue(prefs.getBoolean("LocalData2", false));
        assertEquals("C", prefs.getString("LocationName1", ""));
        assertEquals("http://c", prefs.getString("DataPath1", ""));
        assertEquals("CIM-C", prefs.getString("CIM1", ""));
        assertEquals("http://a", util.getLocations().get(0).getLocalPath());

        // every name blank: the count becomes 0
        prefs.edit().clear().putInt("LocationsLength", 1).putString("LocationName0", "").commit();
        util.migrate();
        assertEquals(0, prefs.getInt("LocationsLength", -1));
        assertTrue(util.getLocations().isEmpty());
    }
}
