/*
 * Keeps, for each view, the skinned attributes with their resource ids, and sets them through
 * SkinManager.apply. Views enter through add, either called directly or from the inflater factory,
 * which checks each layout attribute against SkinManager.hasThemedVariant. applyAll replays every
 * entry after a theme change. Views are weak keys, so a view that nothing else references drops
 * out without being removed.
 */
package com.norvino.widget.skinlibrary.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.norvino.widget.skinlibrary.loader.SkinManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The views of one skinned screen with their skinned attributes (attribute name to resource id). */
class SkinViews extends WeakHashMap<View, Map<String, Integer>> {
    /** The layout attributes that SkinManager.apply sets. */
    private static final List<String> LAYOUT_ATTRS = Arrays.asList("background", "textColor", "src", "button",
            "drawableLeft", "drawableTop", "drawableRight", "drawableBottom");

    /** Registers the attribute of view and sets it for the current theme. */
    void add(View view, String attrName, int attrValueResId) {
        Map<String, Integer> attrs = get(view);
        // A view seen for the first time gets its own attribute map; registering the same
        // attribute again keeps only the latest resource id.
        if (attrs == null) put(view, attrs = new HashMap<>());
        attrs.put(attrName, attrValueResId);
        SkinManager.getInstance().apply(view, attrName, attrValueResId);
    }

    /** Sets every registered attribute again, after a theme change. */
    void applyAll() {
        // Iterates a strong copy, so entries cannot vanish through garbage collection while the
        // loop runs.
        for (Map.Entry<View, Map<String, Integer>> e : new HashMap<>(this).entrySet()) {
            for (Map.Entry<String, Integer> attr : e.getValue().entrySet()) {
                SkinManager.getInstance().apply(e.getKey(), attr.getKey(), attr.getValue());
            }
        }
    }

    /**
     * A LayoutInflater factory that lets AppCompat's delegate create each view, as AppCompat's own
     * factory does, and registers the view's layout attributes whose resource has a themed variant.
     */
    LayoutInflater.Factory2 factory(AppCompatDelegate delegate) {
        return new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                View view = delegate.createView(parent, name, context, attrs);
                for (int i = 0; i < attrs.getAttributeCount(); i++) {
                    // Zero means the attribute is not a resource reference, such as an inline
                    // "#fff" value, so it is never skinned.
                    int resId = attrs.getAttributeResourceValue(i, 0);
                    if (resId == 0 || !LAYOUT_ATTRS.contains(attrs.getAttributeName(i))
                            || !SkinManager.getInstance().hasThemedVariant(resId)) continue;
                    // AppCompat's delegate returns null for views it does not replace; the view is
                    // then created here so it can be registered, and the inflater's own creation
                    // is skipped.
                    if (view == null) view = create(name, context, attrs);
                    // If reflection also fails, the factory returns null and the inflater creates
                    // the view unregistered.
                    if (view != null) add(view, attrs.getAttributeName(i), resId);
                }
                return view;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return onCreateView(null, name, context, attrs);
            }
        };
    }

    /** Creates a view that AppCompat leaves to the inflater, as the inflater does: by its class name. */
    private static View create(String name, Context context, AttributeSet attrs) {
        // A name with a dot is a full class name; otherwise the three framework packages are tried
        // in turn, so "Space" becomes android.widget.Space on the first try.
        for (String prefix : name.contains(".") ? new String[]{""} : new String[]{"android.widget.", "android.view.", "android.webkit."}) {
            try {
                return (View) context.getClassLoader().loadClass(prefix + name)
                        .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return null;
    }
}
