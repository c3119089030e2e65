/*
 * Robolectric tests open SettingsActivity before each test and watch the facade events it emits,
 * which are logged under the EventsProxy tag and read back in order from ShadowLog. They check
 * that opening the screen shows the skin and about preferences and sends
 * preferencesActivityTriggered first. They also check that clicking about shows its toast.
 * Finally, a skin change sends preferenceChanged with the key while the screen is resumed, and
 * nothing once it has paused and is finishing.
 */
package com.valbetec;

import static com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade.EventsProxy.TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private ActivityController<SettingsActivity> controller;
    private SettingsActivity activity;

    @Before
    public void openScreen() {
        // setup runs create, start, postCreate, resume and visible, so each test begins with the
        // activity resumed.
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = controller.get();
    }

    private static List<ShadowLog.LogItem> unityEvents() {
        return ShadowLog.getLogsForTag(TAG);
    }

    @Test
    public void opensWithBothPreferencesAndTellsUnity() {
        assertNotNull(activity.findPreference(activity.getString(R.string.pref_skin_key)));
        assertNotNull(activity.findPreference(activity.getString(R.string.pref_about_key)));
        // Index 0 means opening the screen must log this event before any other facade event.
        assertEquals("preferencesActivityTriggered", unityEvents().get(0).msg);
    }

    @Test
    public void clickingAboutShowsTheToast() {
        Preference about = activity.findPreference(activity.getString(R.string.pref_about_key));
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        // The about preference is located by identity among the adapter's items, then clicked at
        // that position, so the click goes through the list the way a tap would.
        for (int position = 0; position < adapter.getCount(); position++) {
            if (adapter.getItem(position) == about) {
                list.performItemClick(null, position, position);
            }
        }
        assertEquals(activity.getString(R.string.pref_about_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skinChangesReachUnityOnlyWhileShown() {
        String skinKey = activity.getString(R.string.pref_skin_key);
        ListPreference skin = (ListPreference) activity.findPreference(skinKey);
        skin.setValue(skin.getEntryValues()[1].toString());
        // Index 1 follows the preferencesActivityTriggered event logged at index 0 when the screen
        // opened.
        assertEquals("preferenceChanged " + skinKey, unityEvents().get(1).msg);

        controller.pause();
        assertTrue(activity.isFinishing());
        // The count is taken after pause, so the comparison below covers only the change made
        // afterwards.
        int events = unityEvents().size();
        skin.setValue(skin.getEntryValues()[0].toString());
        // An unchanged count shows that no preferenceChanged event was logged for the second
        // setValue.
        assertEquals(events, unityEvents().size());
    }
}
