/*
 * Context wrapper that supplies its own Resources, and its own Theme when ThemeResources applies,
 * and caches wrappers for each base context. wrap returns the base unchanged when it is already
 * wrapped or the platform check says no wrapping is needed. Otherwise, under one global lock, it
 * reuses a live wrapper for the same base or creates a new one and records it through a weak
 * reference.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ThemeContextWrapper extends ContextWrapper {
    public static final Object LOCK = new Object();
    /**
     * Weak references let unused wrappers be garbage-collected, and cleared entries are pruned on
     * the next wrap call.
     */
    public static ArrayList<WeakReference<ThemeContextWrapper>> wrapperRefs;

    public final Resources resources;
    public final Resources.Theme theme;

    public ThemeContextWrapper(@NonNull Context base) {
        super(base);
        if (ThemeResources.shouldBeUsed()) {
            this.resources = new ThemeResources(this, base.getResources());
            // The new theme starts as a copy of the base context's theme, so later applyStyle
            // calls change only this wrapper's theme.
            this.theme = resources.newTheme();
            theme.setTo(base.getTheme());
        } else {
            this.resources = new CompatResources(this, base.getResources());
            // A null theme makes getTheme and setTheme fall back to plain ContextWrapper behavior.
            this.theme = null;
        }
    }

    public static boolean needsWrapping(@NonNull Context context) {
        if (context instanceof ThemeContextWrapper) {
            return false;
        }
        if (context.getResources() instanceof CompatResources) {
            return false;
        }
        if (context.getResources() instanceof ThemeResources) {
            return false;
        }
        // Below API 21 wrapping is always needed, so SDK 19 returns true here. From API 21 on, it
        // is needed only when ThemeResources.shouldBeUsed() returns true.
        return (Build.VERSION.SDK_INT < 21 || ThemeResources.shouldBeUsed());
    }

    public static Context wrap(@NonNull Context base) {
        if (needsWrapping(base)) {
            synchronized (LOCK) {
                if (wrapperRefs == null) {
                    wrapperRefs = new ArrayList<>();
                } else {
                    // Going backwards keeps the indices still to be checked valid while entries
                    // are removed.
                    for (int i = wrapperRefs.size() - 1; i >= 0; i--) {
                        WeakReference<ThemeContextWrapper> ref = wrapperRefs.get(i);
                        if (ref == null || ref.get() == null) {
                            wrapperRefs.remove(i);
                        }
                    }

                    for (int i = wrapperRefs.size() - 1; i >= 0; i--) {
                        WeakReference<ThemeContextWrapper> ref = wrapperRefs.get(i);
                        ThemeContextWrapper wrapper = ref != null ? ref.get() : null;
                        // The base is matched by reference, so each distinct base context gets its
                        // own wrapper.
                        if (wrapper != null && wrapper.getBaseContext() == base) {
                            return wrapper;
                        }
                    }
                }

                ThemeContextWrapper wrapper = new ThemeContextWrapper(base);
                wrapperRefs.add(new WeakReference<>(wrapper));
                return wrapper;
            }
        }
        return base;
    }

    @Override
    public AssetManager getAssets() {
        return resources.getAssets();
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public Resources.Theme getTheme() {
        return theme == null ? super.getTheme() : theme;
    }

    @Override
    public void setTheme(int resid) {
        if (theme == null) {
            super.setTheme(resid);
        } else {
            theme.applyStyle(resid, true);
        }
    }
}
