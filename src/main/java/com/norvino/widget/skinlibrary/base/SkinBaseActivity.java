package com.norvino.widget.skinlibrary.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvino.widget.AppManager;
import com.norvino.widget.skinlibrary.loader.SkinManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * An activity whose views registered through dynamicAddView follow the current theme: each
 * attribute is set at once and again whenever the theme changes.
 */
public class SkinBaseActivity extends AppCompatActivity implements SkinManager.SkinObserver {
    private final Map<View, Map<String, Integer>> skinViews = new WeakHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkinManager.getInstance().init(this);
        AppManager.getInstance().register(getApplication());
        super.onCreate(savedInstanceState);
        SkinManager.getInstance().attach(this);
    }

    @Override
    protected void onDestroy() {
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

    @Override
    public void onThemeUpdate() {
        for (Map.Entry<View, Map<String, Integer>> e : new HashMap<>(skinViews).entrySet()) {
            for (Map.Entry<String, Integer> attr : e.getValue().entrySet()) {
                SkinManager.getInstance().apply(e.getKey(), attr.getKey(), attr.getValue());
            }
        }
    }
}
