package com.lansanex.yiboapp.base;

/**
 * Marker for the view side of an MVP contract.
 */
public interface BaseView {
}
