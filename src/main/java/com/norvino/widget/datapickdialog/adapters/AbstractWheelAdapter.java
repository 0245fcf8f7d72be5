/*
 * WheelView calls getItem once per shown row, with an index already wrapped or clamped into
 * 0..count-1.
 */
package com.norvino.widget.datapickdialog.adapters;

import android.view.View;
import android.view.ViewGroup;

/** Gives a WheelView its rows: how many, and the view of each (convertView, when given, is reused). */
public abstract class AbstractWheelAdapter {
    public abstract int getItemsCount();

    public abstract View getItem(int index, View convertView, ViewGroup parent);
}
