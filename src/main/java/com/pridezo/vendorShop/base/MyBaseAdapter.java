package com.pridezo.vendorShop.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list-backed adapter; subclasses build each row in createView.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private final List<T> list = new ArrayList<>();

    public MyBaseAdapter(Context context) {
        mContext = context;
    }

    /** The live backing list; changes need notifyDataSetChanged. */
    public List<T> getList() {
        return list;
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    /** Appends the items at the end. */
    public void addListBottom(List<T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    /** Appends all the items, as addListBottom. */
    public void addListALL(List<T> items) {
        addListBottom(items);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    public abstract View createView(int position, View convertView, ViewGroup parent);
}
