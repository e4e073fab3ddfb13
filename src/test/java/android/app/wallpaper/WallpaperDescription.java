// Robolectric 4.18.1's wallpaper shadow names this class, which SDK 35 lacks: without it
// WallpaperManager.getInstance throws NoClassDefFoundError.
package android.app.wallpaper;

public final class WallpaperDescription {
}
