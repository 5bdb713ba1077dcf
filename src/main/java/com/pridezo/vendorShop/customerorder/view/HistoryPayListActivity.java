/*
 * Shows historical payment documents in a three-page pager under a tab strip, and keeps the counts
 * in two tab labels current. Intent extras choose the starting page. initViewsAndEvents builds the
 * pages from getPageInfo and links the tabs to the pager. Event code 17 carries a PageInfo whose
 * unpaid and completed counts are written into tabs 1 and 2. The back button's click and the back
 * key both post event code 18.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.lib.smartlayout.SmartTabLayout;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.constants.IntentKey;
import com.pridezo.vendorShop.customerorder.adapter.PagerOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryPayListActivity extends BaseActivity {

    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @Bind(R.id.tvTitle)
    TextView    tvTitle;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.pagerOrder)
    ViewPager   pagerOrder;
    @Bind(R.id.smartLayoutOrder)
    SmartTabLayout smartLayoutOrder;

    /**
     * Only the value 1 changes the starting page. It stays 0 when the extra is absent, since
     * Bundle.getInt defaults to 0.
     */
    int noPayIndex = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        noPayIndex = extras.getInt(IntentKey.TO_HISTORY_NO_PAY);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_history_pay;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        setTitleString("历史缴款单");


        PagerOrderAdapter pagerOrderAdapter = new PagerOrderAdapter(getSupportFragmentManager(), getPageInfo());
        pagerOrder.setAdapter(pagerOrderAdapter);
        // A limit of 3 covers every other page of the three, so no page is torn down while
        // switching tabs.
        pagerOrder.setOffscreenPageLimit(3);
        // Tab order follows getPageInfo, so index 1 is the unpaid page. Any other value leaves the
        // pager on page 0.
        if(noPayIndex ==1){
            pagerOrder.setCurrentItem(noPayIndex);
        }
        smartLayoutOrder.setViewPager(pagerOrder);

        imgbtnBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Posts event 18 after the base class has handled the click. The click listener is
        // attached only to the back button here.
        EventBus.getDefault().post(new EventCenter(18));
    }

    /**
     * The order of pages here fixes the tab indexes used by setCount: 0 is all, 1 is unpaid, 2 is
     * completed. The type constants differ from these indexes; for example, NO_PAY is 0 but its
     * page sits at tab 1.
     */
    private List<PageInfo> getPageInfo() {

        List<PageInfo> infos = new ArrayList<>();

        PageInfo pageInfo = new PageInfo();
        pageInfo.name = "全部单据";
        pageInfo.type = PageInfo.ALL;
        infos.add(pageInfo);

        pageInfo = new PageInfo();
        pageInfo.name = "待支付";
        pageInfo.type = PageInfo.NO_PAY;
        infos.add(pageInfo);

        pageInfo = new PageInfo();
        pageInfo.name = "已完成";
        pageInfo.type = PageInfo.PAY_SUCCESS;
        infos.add(pageInfo);


        return infos;
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
        // Only code 17 is handled, and its data must be a PageInfo or the cast throws. Every type
        // branch writes the same two counts. A type other than the three constants changes
        // nothing.
        int code = eventCenter.getEventCode();
        switch (code) {
            case 17:
                PageInfo pageInfo = (PageInfo) eventCenter.getData();
                switch (pageInfo.type){
                    case PageInfo.NO_PAY:
                        setCount(1, pageInfo.unPaidCount, "待支付");
                        setCount(2, pageInfo.completeCount, "已完成");
                        break;
                    case PageInfo.PAY_SUCCESS:
                        setCount(1, pageInfo.unPaidCount, "待支付");
                        setCount(2, pageInfo.completeCount, "已完成");
                        break;
                    case PageInfo.ALL:
                        setCount(1, pageInfo.unPaidCount, "待支付");
                        setCount(2, pageInfo.completeCount, "已完成");
                        break;
                }
                break;
            default:
                break;
        }
    }


    /**
     * Sets a tab label to the title followed by the count in parentheses, e.g. count 5 appends
     * "(5)". The tab view at index must be a TextView for the cast to hold.
     */
    public void setCount(int index, int count, String title) {
        TextView textView = (TextView) smartLayoutOrder.getTabAt(index);
        textView.setText(title + "(" + count + ")");

    }


    /**
     * One pager page. name is its tab label and type is one of the constants below. unPaidCount
     * and completeCount carry totals back through event 17.
     */
    public static final class PageInfo {
        public int count;
        public String name;
        public int type;
        public static final int NO_PAY = 0;
        public static final int PAY_SUCCESS = 1;
        public static final int ALL = 9;
        public int unPaidCount;
        public int completeCount;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts event 18 after the default back handling, matching what the back button's click
        // does.
        EventBus.getDefault().post(new EventCenter(18));
    }
}
