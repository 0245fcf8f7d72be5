/*
 * setView stores the view before calling onAttached, so onAttached may use mView; every further
 * setView runs it again.
 */
package com.lansanex.yiboapp.base;

/**
 * Presenter side of an MVP contract; onAttached runs once the view is set.
 */
public abstract class BasePresenter<V extends BaseView> {
    protected V mView;

    public void setView(V view) {
        mView = view;
        onAttached();
    }

    public abstract void onAttached();
}
