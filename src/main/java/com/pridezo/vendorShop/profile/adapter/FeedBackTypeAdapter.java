/*
 * Shows feedback type options as grid cells and keeps exactly one selected after any tap. Each
 * cell shows the bean's dictName, styled red when its isSelecte flag is set and gray otherwise. A
 * tap clears the flag on every item, sets it on the tapped bean, redraws the grid and reports the
 * bean to FeedBackTypeListener. The selection lives in the beans themselves, so callers read it
 * from the shared list.
 */
package com.pridezo.vendorShop.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.EcejBaseAdapter;
import com.pridezo.vendorShop.profile.bean.FeedBackTypeBean;

public class FeedBackTypeAdapter extends EcejBaseAdapter<FeedBackTypeBean> {
    private FeedBackTypeListener listener;

    public FeedBackTypeAdapter(Context mContext, FeedBackTypeListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(),R.layout.gv_feedback_type,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final FeedBackTypeBean bean = getList().get(position);
        viewHolder.tvType.setText(bean.dictName);
        // Both branches set color and background, so a recycled row never keeps the previous
        // item's style.
        if (bean.isSelecte){
            viewHolder.tvType.setTextColor(mContext.getResources().getColor(R.color.color_da0d00));
            viewHolder.tvType.setBackgroundResource(R.drawable.shape_da0d00_ffffff_2radius);
        }else{
            viewHolder.tvType.setTextColor(mContext.getResources().getColor(R.color.gray1));
            viewHolder.tvType.setBackgroundResource(R.drawable.shape_999999_ffffff_2radius);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags first makes the choice single-select: tapping the second of
                // three items leaves only that one true.
                for (FeedBackTypeBean item : getList()){
                    item.isSelecte = false;
                }
                bean.isSelecte = true;
                // The redraw must happen after the flags change, so every visible cell restyles
                // from the new state.
                notifyDataSetChanged();
                if (listener != null){
                    listener.onClickItem(bean);
                }
            }
        });
        return convertView;
    }

    /**
     * Called after the selection flags are updated, so the bean passed in is already marked
     * selected.
     */
    public interface FeedBackTypeListener {
        void onClickItem(FeedBackTypeBean bean);
    }

    class ViewHolder {
        @Bind(R.id.tvType)
        TextView tvType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
