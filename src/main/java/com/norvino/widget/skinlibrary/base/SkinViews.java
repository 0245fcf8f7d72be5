package com.norvino.widget.skinlibrary.base;

import android.view.View;

import com.norvino.widget.skinlibrary.loader.SkinManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** The views of one skinned screen with their skinned attributes (attribute name to resource id). */
class SkinViews extends WeakHashMap<View, Map<String, Integer>> {
    /** Registers the attribute of view and sets it for the current theme. */
    void add(View view, String attrName, int attrValueResId) {
        Map<String, Integer> attrs = get(view);
        if (attrs == null) put(view, attrs = new HashMap<>());
        attrs.put(attrName, attrValueResId);
        SkinManager.getInstance().apply(view, attrName, attrValueResId);
    }

    /** Sets every registered attribute again, after a theme change. */
    void applyAll() {
        for (Map.Entry<View, Map<String, Integer>> e : new HashMap<>(this).entrySet()) {
            for (Map.Entry<String, Integer> attr : e.getValue().entrySet()) {
                SkinManager.getInstance().apply(e.getKey(), attr.getKey(), attr.getValue());
            }
        }
    }
}
