package com.norvino.widget.skinlibrary.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvino.widget.skinlibrary.loader.SkinManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A fragment whose views registered through dynamicAddView follow the current theme;
 * refreshThemeColor re-applies them and runs on every theme change.
 */
public class SkinBaseFragment extends Fragment implements SkinManager.SkinObserver {
    private final Map<View, Map<String, Integer>> skinViews = new WeakHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.getInstance().init(requireContext());
        SkinManager.getInstance().attach(this);
    }

    @Override
    public void onDestroy() {
        SkinManager.getInstance().detach(this);
        skinViews.clear();
        super.onDestroy();
    }

    public void dynamicAddView(View view, String attrName, int attrValueResId) {
        Map<String, Integer> attrs = skinViews.get(view);
        if (attrs == null) {
            attrs = new HashMap<>();
            skinViews.put(view, attrs);
        }
        attrs.put(attrName, attrValueResId);
        SkinManager.getInstance().apply(view, attrName, attrValueResId);
    }

    public void refreshThemeColor() {
        for (Map.Entry<View, Map<String, Integer>> e : new HashMap<>(skinViews).entrySet()) {
            for (Map.Entry<String, Integer> attr : e.getValue().entrySet()) {
                SkinManager.getInstance().apply(e.getKey(), attr.getKey(), attr.getValue());
            }
        }
    }

    @Override
    public void onThemeUpdate() {
        refreshThemeColor();
    }
}
