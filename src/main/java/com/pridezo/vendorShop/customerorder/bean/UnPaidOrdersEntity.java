/*
 * Represents one unpaid supply order with its pay times, goods summary, amount and an item list,
 * plus an isCheck flag that does not appear in the sample payload. It is Serializable, so it can
 * be stored or passed whole, and UnpaidOrderListEntity keeps a list of these objects.
 */
package com.pridezo.vendorShop.customerorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 未支付订单
 */
public class UnPaidOrdersEntity implements Serializable {

    /**
     * supplyPayTimeDate : 2018-09-11
     * supplyPayTime : 1536660602828
     * goodsInfoList : [{"goodsNum":1,"goodsName":"测试商品05","supplyOrderId":107196288,"sellUnitPrice":"51.0","goodsSkuId":80011210,"goodsSkuName":"物料02"},{"goodsNum":1,"goodsName":"测试商品06","supplyOrderId":107196288,"sellUnitPrice":"52.0","goodsSkuId":80011210,"goodsSkuName":"物料02"},{"goodsNum":1,"goodsName":"测试商品07","supplyOrderId":107196288,"sellUnitPrice":"53.0","goodsSkuId":80011210,"goodsSkuName":"物料02"},{"goodsNum":1,"goodsName":"测试商品08","supplyOrderId":107196288,"sellUnitPrice":"54.0","goodsSkuId":80011210,"goodsSkuName":"物料02"},{"goodsNum":1,"goodsName":"测试商品12","supplyOrderId":107196288,"sellUnitPrice":"55.0","goodsSkuId":80011210,"goodsSkuName":"物料02"},{"goodsNum":1,"goodsName":"测试商品18","supplyOrderId":107196288,"sellUnitPrice":"56.0","goodsSkuId":80011210,"goodsSkuName":"物料02"},{"goodsNum":1,"goodsName":"测试商品21","supplyOrderId":107196288,"sellUnitPrice":"57.0","goodsSkuId":80011210,"goodsSkuName":"物料02"}]
     * goodsName : 测试商品05
     * supplyOrderNo : M93202T252744218
     * payTimeStr : 2018-09-11 15:30:02
     * supplyOrderId : 107196288
     * goodsAmount : DL12619
     */
    private boolean isCheck;
    private String supplyPayTimeDate;
    /**
     * Held as text; in the sample it is epoch milliseconds such as "1536660602828", so it needs
     * parsing as a long, because it is too large for an int.
     */
    private String supplyPayTime;
    /**
     * A raw List with no element type, so readers must cast each item; in the sample each item is
     * an object with goodsNum, goodsName, sellUnitPrice and SKU fields.
     */
    private List goodsInfoList;
    private String goodsName;
    private String supplyOrderNo;
    private String payTimeStr;
    /**
     * An int, and the sample value 107196288 fits well inside the int range.
     */
    private int supplyOrderId;
    private String goodsAmount;

    /**
     * isCheck defaults to false and is set only through setCheck; it is not among the keys in the
     * sample.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Date-only text such as "2018-09-11", kept apart from payTimeStr, which also carries the time
     * of day.
     */
    public String getSupplyPayTimeDate() {
        return supplyPayTimeDate;
    }

    public void setSupplyPayTimeDate(String supplyPayTimeDate) {
        this.supplyPayTimeDate = supplyPayTimeDate;
    }

    public String getSupplyPayTime() {
        return supplyPayTime;
    }

    public void setSupplyPayTime(String supplyPayTime) {
        this.supplyPayTime = supplyPayTime;
    }

    /**
     * Returns the same raw list object that is stored, so changes made by the caller alter this
     * entity.
     */
    public List getGoodsInfoList() {
        return goodsInfoList;
    }

    public void setGoodsInfoList(List goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
    }

    public int getSupplyOrderId() {
        return supplyOrderId;
    }

    public void setSupplyOrderId(int supplyOrderId) {
        this.supplyOrderId = supplyOrderId;
    }

    /**
     * Kept as text; the sample shows a non-numeric value, so do not assume it parses as a number.
     */
    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getSupplyOrderNo() {
        return supplyOrderNo;
    }

    public void setSupplyOrderNo(String supplyOrderNo) {
        this.supplyOrderNo = supplyOrderNo;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public void setPayTimeStr(String payTimeStr) {
        this.payTimeStr = payTimeStr;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
