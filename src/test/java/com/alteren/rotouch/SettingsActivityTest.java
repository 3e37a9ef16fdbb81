/*
 * Changes the settings screen's controls and checks that the values are stored in the shared
 * preferences under the PreferenceKeys names, then checks that a second instance of the screen
 * shows them again.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;
import android.widget.SeekBar;
import com.alteren.rotouch.utils.PreferenceKeys;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * setProgress alone does not end a drag, so the listener's onStopTrackingTouch is called
     * directly; the assertions below expect the value to be stored by then.
     */
    private static void slide(SettingsActivity a, int id, int value) {
        SeekBar bar = a.findViewById(id);
        bar.setProgress(value);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void settingsAreStoredUnderTheKeysTheirReadersUse() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        a.<CompoundButton>findViewById(R.id.thumbnails_switch).setChecked(false);
        slide(a, R.id.image_quality_seekbar, 2);
        slide(a, R.id.video_quality_seekbar, 1);

        // CheckListActivity reads the image quality as "image_quality"; the list screens read "thumbnails"
        assertEquals(2, TestServer.prefs().getInt(PreferenceKeys.IMAGE_QUALITY, 99));
        // A default of 99 lies outside these small values, so a missing key cannot pass the check.
        assertEquals(1, TestServer.prefs().getInt(PreferenceKeys.VIDEO_QUALITY, 99));
        assertFalse(TestServer.prefs().getBoolean(PreferenceKeys.THUMBNAILS, true));

        // A new instance must load its controls from the stored values, not from layout defaults.
        a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(2, a.<SeekBar>findViewById(R.id.image_quality_seekbar).getProgress());
        assertFalse(a.<CompoundButton>findViewById(R.id.thumbnails_switch).isChecked());
    }
}
