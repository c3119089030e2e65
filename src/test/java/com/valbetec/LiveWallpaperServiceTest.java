/*
 * Robolectric tests check three things about the wallpaper service. On first creation it stores
 * the first listed skin value, and a later creation keeps a skin chosen since then. onCreateEngine
 * returns the service's own engine type. The wallpaper service registered in this package carries
 * metadata that names SettingsActivity as its settings screen.
 */
package com.valbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startStoresSkinDefaultAndKeepsChosenSkin() {
        Robolectric.buildService(LiveWallpaperService.class).create();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String skinKey = context.getString(R.string.pref_skin_key);
        String[] skins = context.getResources().getStringArray(R.array.pref_skin_values);
        // After a single create, the stored skin must equal skins[0], the first entry of
        // pref_skin_values.
        assertEquals(skins[0], preferences.getString(skinKey, null));

        // commit writes synchronously, so the second create already sees skins[1]. If create wrote
        // the default unconditionally, the check below would read skins[0].
        preferences.edit().putString(skinKey, skins[1]).commit();
        Robolectric.buildService(LiveWallpaperService.class).create();
        assertEquals(skins[1], preferences.getString(skinKey, null));
    }

    @Test
    public void handsTheHostItsOwnEngine() {
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        assertTrue(service.onCreateEngine() instanceof LiveWallpaperService.LiveWallpaperEngine);
    }

    @Test
    public void pickerReachesTheSettingsScreen() throws Exception {
        Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
        // Exactly one service in this package must answer the wallpaper interface, so get(0) is
        // that service.
        assertEquals(1, services.size());
        // WallpaperInfo parses the service's wallpaper meta-data, the same lookup a wallpaper
        // picker makes to find the settings activity. It throws on unreadable metadata, which is
        // why the test declares throws Exception.
        WallpaperInfo info = new WallpaperInfo(context, services.get(0));
        assertEquals(SettingsActivity.class.getName(), info.getSettingsActivity());
    }
}
