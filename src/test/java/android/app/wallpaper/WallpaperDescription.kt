// Robolectric 4.18.1's ShadowWallpaperManager declares methods that take
// android.app.wallpaper.WallpaperDescription (an API 36 class), and the SDK 35 android-all jar
// (15-robolectric-14663667-2) lacks it, so the first WallpaperManager use throws NoClassDefFoundError
// while Robolectric reads the shadow's methods. An empty class of that name on the test class path
// lets the sandbox resolve those signatures; nothing on SDK 35 calls them.
package android.app.wallpaper

/**
 * It has no members and lives under src/test, so it is on the test class path only and never
 * reaches the app's own build.
 */
class WallpaperDescription
