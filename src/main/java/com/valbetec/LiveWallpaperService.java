/*
 * Supplies the engine for a Unity-based live wallpaper and fills in preference defaults before the
 * base service starts.
 */
package com.valbetec;

import android.preference.PreferenceManager;

import com.lostpolygon.unity.livewallpaper.UnityWallpaperService;

public class LiveWallpaperService extends UnityWallpaperService {

    public class LiveWallpaperEngine extends UnityWallpaperEngine {

    }

    @Override
    public Engine onCreateEngine() {
        return new LiveWallpaperEngine();
    }

    @Override
    public void onCreate() {
        // With false, the XML defaults are applied only once, so values the user has already
        // changed are kept.
        PreferenceManager.setDefaultValues(getApplicationContext(), R.xml.preferences, false);
        super.onCreate();
    }
}
