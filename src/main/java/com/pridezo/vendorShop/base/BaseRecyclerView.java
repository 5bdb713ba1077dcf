package com.pridezo.vendorShop.base;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter that is handed its whole list at once.
 */
public abstract class BaseRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract void setList(List list);
}
