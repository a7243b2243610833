package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in a
 * method signature, and the SDK 35 framework lacks it, so WallpaperManager cannot load without it.
 */
public class WallpaperDescription {
}
