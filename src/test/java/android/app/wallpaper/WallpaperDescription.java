// Test host mend, not part of the app: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 (SDK 36)
// class in its methods, so on SDK 35 (whose android-all lacks it) WallpaperManager cannot even be loaded. With this
// empty stand-in on the test classpath the shadow loads; its SDK 36 methods, the only ones that use it, never run.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
