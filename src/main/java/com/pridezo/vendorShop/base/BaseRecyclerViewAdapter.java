/*
 * Holds the items in its own list, inflates the single given layout for every row and hands each
 * bound position to createView. Items can be added only by appending, and each append refreshes
 * the whole list.
 */
package com.pridezo.vendorShop.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list-backed RecyclerView adapter whose rows all use one layout; subclasses fill a row in
 * createView.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    private final int layoutId;
    /**
     * The adapter owns this list. getList returns the list itself, so changes made through it show
     * only after a notify call.
     */
    private final List<T> list = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context, int layoutId) {
        mContext = context;
        this.layoutId = layoutId;
    }

    public List<T> getList() {
        return list;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /** Appends the items at the end. */
    public void addListBottom(List<T> items) {
        // Every call refreshes all rows, not only the appended ones.
        list.addAll(items);
        notifyDataSetChanged();
    }

    /** Appends all the items, as addListBottom. */
    public void addListAll(List<T> items) {
        addListBottom(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes only BaseViewHolder instances.
        createView(position, (BaseViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public abstract void createView(int position, BaseViewHolder holder);

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
