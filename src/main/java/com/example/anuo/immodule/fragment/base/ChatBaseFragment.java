/*
 * Base for fragments that set up their views and then load data in that fixed order, right after
 * each view is created. onViewCreated runs again whenever the view is recreated, so initView and
 * loadData repeat with it. act is captured at attach time, so subclasses can use it from initView
 * onward. initView does nothing unless overridden.
 */
package com.example.anuo.immodule.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** A chat-room page: once its view exists, initView and then loadData run. act is the host activity. */
public abstract class ChatBaseFragment extends Fragment {
    protected Activity act;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Taken once per attach. A subclass should not rely on it after the fragment detaches.
        act = getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        loadData();
    }

    protected void initView(View view) {
    }

    protected abstract void loadData();
}
