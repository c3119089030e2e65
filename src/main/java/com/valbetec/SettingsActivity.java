/*
 * Shows the settings screen built from the preferences XML and passes each changed preference key
 * to the Unity events proxy while the screen is in the foreground. onResume tells the proxy that
 * settings opened and registers the listener on the default shared preferences. onPause
 * unregisters it, so onResume must run first to set the field. The about entry shows a long toast.
 */
package com.valbetec;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

public class SettingsActivity extends PreferenceActivity {

	private SharedPreferences mDefaultPreferences;
	
	// Listener that triggers when a preference is changed
	private final SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(key);
		}
	};
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        
		// findPreference returns null if no entry in the XML has this key, so the string resource
		// must match one.
		Preference button = findPreference(getString(R.string.pref_about_key));

		// Preference button for Show Toast
		button.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
		    public boolean onPreferenceClick(Preference preference) {
		        Toast.makeText(SettingsActivity.this, getString(R.string.pref_about_toast), Toast.LENGTH_LONG).show();
		        return true;
		    }
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		LiveWallpaperUnityFacade.getEventsProxy().preferencesActivityTriggered();
		
		mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
		// Set up a listener whenever a key changes
		mDefaultPreferences.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Unregister listeners
		mDefaultPreferences.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);

		// The screen closes as soon as it leaves the foreground instead of staying on the back
		// stack.
		finish();
	}
}
