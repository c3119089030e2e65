// Stand-in for the Unity live wallpaper plug-in's service; Unity itself is not rebuilt, so the engine draws nothing.
package com.lostpolygon.unity.livewallpaper;

import android.service.wallpaper.WallpaperService;

public abstract class UnityWallpaperService extends WallpaperService {

    public class UnityWallpaperEngine extends Engine {
    }
}
