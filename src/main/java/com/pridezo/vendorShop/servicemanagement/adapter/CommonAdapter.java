package com.pridezo.vendorShop.servicemanagement.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pridezo.vendorShop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over the caller's own list: one layout per row, filled by convert(). clear() and
 * addAll() change that list without redrawing; the rows follow it when the caller calls
 * notifyDataSetChanged(). Each row view carries its item as the tag R.string.abc_action_mode_done.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;
    /** The items shown: mDatas as of the last notifyDataSetChanged(). */
    private List<T> shown;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
        this.shown = new ArrayList<>(datas);
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public void clear() {
        mDatas.clear();
    }

    public void addAll(T item) {
        mDatas.add(item);
    }

    public void addAll(List<T> items) {
        mDatas.addAll(items);
    }

    @Override
    public void notifyDataSetChanged() {
        shown = new ArrayList<>(mDatas);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public T getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        T item = getItem(position);
        convertView.setTag(R.string.abc_action_mode_done, item);
        convert(holder, item, position);
        return convertView;
    }

    /** Caches the views of one row by id. */
    public static class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private final View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
