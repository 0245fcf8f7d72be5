/*
 * Gives fragments a fixed setup sequence. onAttach stores the host activity, onCreateView inflates
 * the subclass's layout without attaching it, and onViewCreated then runs the three init hooks.
 * findViewById, getRootView and MyToast rely on those fields, so they work only after the matching
 * callback has run.
 */
package com.norvino.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvino.view.loadmore.LoadMoreRecyclerAdapter;
import com.norvino.widget.ToastUtil;
import com.norvino.widget.skinlibrary.base.SkinBaseFragment;

/**
 * A page built from the layout setContentViewRes names; once it is inflated, initView,
 * initListener and initData run in that order. act is the host activity.
 */
public abstract class BaseFragment extends SkinBaseFragment implements View.OnClickListener {
    protected Activity act;
    protected View contentView;

    protected abstract int setContentViewRes();

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Taken at attach, so MyToast and subclasses have the activity from here on.
        act = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // false, because the fragment manager attaches the returned view itself.
        contentView = inflater.inflate(setContentViewRes(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views first, then the listeners that use them, then the data that fills them.
        initView();
        initListener();
        initData();
    }

    @Override
    public void onClick(View v) {
    }

    public View getRootView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        // The caller's variable type picks T, so a mismatched type shows up only at run time as a
        // ClassCastException.
        return (T) contentView.findViewById(id);
    }

    protected void MyToast(String msg) {
        ToastUtil.showToast(act, msg);
    }

    protected void MyToast(int resId) {
        ToastUtil.showToast(act, getString(resId));
    }

    /**
     * After a page of a list came back: on page 1 an empty list shows msg and the drawable in
     * place of the rows.
     */
    protected void setEmptyView(String msg, int pageNumber, Drawable drawable, LoadMoreRecyclerAdapter adapter) {
        // Later pages pass a null message, so an empty page after the first does not get this
        // message; what the adapter shows for null is its own rule.
        adapter.setEmptyView(pageNumber == 1 ? msg : null, drawable);
    }
}
