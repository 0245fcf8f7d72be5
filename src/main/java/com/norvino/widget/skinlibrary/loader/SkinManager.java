/*
 * Process-wide theme state. init restores the saved theme name, and loadSkin switches the theme,
 * saves it and notifies observers. themedId maps a resource id to the current theme's variant and
 * caches the result per theme; getColor, getColorStateList, getDrawable and apply all go through
 * it. hasThemedVariant instead checks every theme passed to setThemeNames, for the layout inflater
 * factory. init must run first, because every lookup reads the application context.
 */
package com.norvino.widget.skinlibrary.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvino.interfaces.SkinThemeDelegate;
import com.norvino.widget.skinlibrary.SkinLoaderListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the current theme and resolves skinned resources. A theme named "theme-green.skin" has
 * the suffix "green" ("theme-simple-blue.skin": "simple_blue"); a resource looked up while it is
 * current is the one named "&lt;name&gt;_&lt;suffix&gt;" of the same type when the app has one,
 * else the resource itself. The default theme (empty name) uses the resources as they are. Every
 * color goes through the SkinThemeDelegate when one is set. Observers (the skin base activities
 * and fragments) re-apply their views when the theme changes.
 */
public class SkinManager {
    public interface SkinObserver {
        void onThemeUpdate();
    }

    private static final String PREFS = "skin_manager";
    private static final String KEY_THEME = "theme_name";
    private static SkinManager instance;

    private Context context;
    private String currentThemeName = "";
    private String suffix = "";
    private SkinThemeDelegate themeDelegate;
    /**
     * Per-theme cache from a resource id to the id actually used, either the variant or the id
     * itself; every theme switch clears it.
     */
    private final SparseIntArray themedIds = new SparseIntArray();
    private final Set<String> suffixes = new LinkedHashSet<>();
    /**
     * Per-resource cache for hasThemedVariant across all themes; it survives theme switches and is
     * cleared only when the theme list changes.
     */
    private final SparseBooleanArray hasVariant = new SparseBooleanArray();
    private final List<SkinObserver> observers = new ArrayList<>();

    public static synchronized SkinManager getInstance() {
        if (instance == null) instance = new SkinManager();
        return instance;
    }

    public void init(Context ctx) {
        // Later calls keep the first context and theme, so every skinned screen can call init.
        if (context != null) return;
        context = ctx.getApplicationContext();
        setTheme(prefs().getString(KEY_THEME, ""));
    }

    public void setThemeDelegate(SkinThemeDelegate delegate) {
        themeDelegate = delegate;
    }

    /** The themes the app offers, so that a layout's resource with a variant for one of them is skinned. */
    public void setThemeNames(Iterable<String> themeNames) {
        suffixes.clear();
        // A name whose suffix is empty, such as the default "", adds nothing; "theme-red.skin"
        // adds "red". The set drops duplicates.
        for (String name : themeNames) if (!suffix(name).isEmpty()) suffixes.add(suffix(name));
        hasVariant.clear();
    }

    /** Whether the resource has a variant for one of the app's themes. */
    public boolean hasThemedVariant(int resId) {
        // indexOfKey tells a cached false apart from an id that was never checked.
        int i = hasVariant.indexOfKey(resId);
        if (i >= 0) return hasVariant.valueAt(i);
        boolean found = false;
        Resources res = context.getResources();
        // Checks every suffix without stopping at the first hit; the resource counts when any
        // theme has a variant.
        for (String s : suffixes) found |= variant(res, resId, s) != 0;
        hasVariant.put(resId, found);
        return found;
    }

    public String getCurrentThemeName() {
        return currentThemeName;
    }

    public void loadSkin(String themeName, SkinLoaderListener listener) {
        // onStart fires even when the load then fails because init has not run.
        if (listener != null) listener.onStart();
        if (context == null) {
            if (listener != null) listener.onFailed("SkinManager not initialised");
            return;
        }
        setTheme(themeName == null ? "" : themeName);
        // The name is saved so the next init restores it; apply writes it asynchronously.
        prefs().edit().putString(KEY_THEME, currentThemeName).apply();
        // Observers run on the calling thread after the cache was cleared, so their lookups
        // already see the new theme.
        notifyObservers();
        if (listener != null) {
            listener.onProgress(100);
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        loadSkin("", null);
    }

    public void attach(SkinObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void detach(SkinObserver observer) {
        observers.remove(observer);
    }

    public int getColor(int resId) {
        int color;
        Resources res = context.getResources();
        // A theme attribute is resolved through the application context's theme: a reference to a
        // color resource is themed, while an inline color value is used as it is.
        if ("attr".equals(res.getResourceTypeName(resId))) {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(resId, value, true);
            color = value.resourceId != 0 ? ContextCompat.getColor(context, themedId(value.resourceId)) : value.data;
        } else {
            color = ContextCompat.getColor(context, themedId(resId));
        }
        return themeDelegate == null ? color : themeDelegate.getColor(color);
    }

    public ColorStateList getColorStateList(int resId) {
        ColorStateList list = ContextCompat.getColorStateList(context, themedId(resId));
        // A stateful list keeps its per-state colors and skips the delegate; a single-color list
        // is rebuilt from its delegated default color.
        if (list == null || list.isStateful() || themeDelegate == null) return list;
        return ColorStateList.valueOf(themeDelegate.getColor(list.getDefaultColor()));
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, themedId(resId));
    }

    /** Lays the current theme's variant of a style over theme, so that its colour attributes (colorAccent …) follow too. */
    public void applyThemedStyle(Resources.Theme theme, int styleResId) {
        // Nothing is applied for 0, under the default theme, or when the style has no variant,
        // since themedId then returns the id itself; force true lets the variant override the
        // theme's existing values.
        int id = styleResId == 0 ? 0 : themedId(styleResId);
        if (id != styleResId) theme.applyStyle(id, true);
    }

    /** Sets one skinned attribute of a view: background, textColor, src or a compound drawable. */
    public void apply(View view, String attrName, int resId) {
        // The resource type decides how "background" is set: a color id goes through
        // setBackgroundColor, anything else is loaded as a drawable.
        boolean isColor = "color".equals(context.getResources().getResourceTypeName(resId));
        switch (attrName) {
            case "background":
                if (isColor) view.setBackgroundColor(getColor(resId));
                else view.setBackground(getDrawable(resId));
                break;
            case "textColor":
                if (view instanceof TextView) ((TextView) view).setTextColor(getColorStateList(resId));
                break;
            case "src":
                if (view instanceof ImageView) ((ImageView) view).setImageDrawable(getDrawable(resId));
                break;
            case "button":
                if (view instanceof CompoundButton) ((CompoundButton) view).setButtonDrawable(getDrawable(resId));
                break;
            case "drawableLeft":
            case "drawableTop":
            case "drawableRight":
            case "drawableBottom":
                if (view instanceof TextView) setCompoundDrawable((TextView) view, attrName, getDrawable(resId));
                break;
            default:
                break;
        }
    }

    private static void setCompoundDrawable(TextView view, String attrName, Drawable drawable) {
        Drawable[] d = view.getCompoundDrawablesRelative();
        // Maps the four attribute names to slots 0 to 3 of the relative array; the other three
        // drawables are passed back unchanged.
        int index = attrName.equals("drawableLeft") ? 0 : attrName.equals("drawableTop") ? 1
                : attrName.equals("drawableRight") ? 2 : 3;
        d[index] = drawable;
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], d[2], d[3]);
    }

    private void setTheme(String themeName) {
        currentThemeName = themeName;
        suffix = suffix(themeName);
        themedIds.clear();
    }

    private static String suffix(String themeName) {
        // "theme-dark-mode.skin" gives "dark_mode"; a name without the prefix or extension keeps
        // the rest, so "night" stays "night".
        return themeName.replaceFirst("^theme-", "").replaceFirst("\\.skin$", "").replace('-', '_');
    }

    private static int variant(Resources res, int resId, String suffix) {
        return res.getIdentifier(res.getResourceEntryName(resId) + "_" + suffix,
                res.getResourceTypeName(resId), res.getResourcePackageName(resId));
    }

    private int themedId(int resId) {
        // The default theme never looks up variants and caches nothing.
        if (suffix.isEmpty()) return resId;
        // -1 marks a cache miss, since a stored value is always a real id.
        int cached = themedIds.get(resId, -1);
        if (cached != -1) return cached;
        int id = variant(context.getResources(), resId, suffix);
        int result = id != 0 ? id : resId;
        themedIds.put(resId, result);
        return result;
    }

    private void notifyObservers() {
        // Iterates a copy, so an observer may attach or detach during its own callback.
        for (SkinObserver observer : new ArrayList<>(observers)) observer.onThemeUpdate();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
