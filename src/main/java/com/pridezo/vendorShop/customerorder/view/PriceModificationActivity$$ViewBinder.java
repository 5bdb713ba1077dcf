/*
 * Binds the price-change screen's widgets to the activity's fields and clears them again. bind
 * looks up each of the twenty-four views by resource id in the given source, casts it to the
 * field's declared type and assigns it. unbind nulls the same fields in the same order. bind must
 * run before the activity uses any of these fields, and after unbind calling a method on any of
 * them throws a NullPointerException.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

/**
 * Generic over subclasses of the activity, so the same binder also fills the inherited fields of
 * any subclass.
 */
public class PriceModificationActivity$$ViewBinder<T extends PriceModificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each found view is only needed until it is
        // cast and stored.
        View view;
        view = finder.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack'");
        // castView converts the found view to the field's declared type, ImageButton here. If the
        // layout puts a different widget type under this id, the cast fails with the same field
        // description.
        target.imgbtnBack = finder.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
        // No cast is needed here because viewTitleLine is declared as a plain View, so the found
        // view is stored as it is.
        view = finder.findRequiredView(source, R.id.viewTitleLine, "field 'viewTitleLine'");
        target.viewTitleLine = view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.imgGoods, "field 'imgGoods'");
        target.imgGoods = finder.castView(view, R.id.imgGoods, "field 'imgGoods'");
        view = finder.findRequiredView(source, R.id.tvIsUTShelf, "field 'tvIsUTShelf'");
        target.tvIsUTShelf = finder.castView(view, R.id.tvIsUTShelf, "field 'tvIsUTShelf'");
        view = finder.findRequiredView(source, R.id.rlIsTheShelf, "field 'rlIsTheShelf'");
        target.rlIsTheShelf = finder.castView(view, R.id.rlIsTheShelf, "field 'rlIsTheShelf'");
        view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tvSpecification, "field 'tvSpecification'");
        target.tvSpecification = finder.castView(view, R.id.tvSpecification, "field 'tvSpecification'");
        view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tvGoodsOtherFee, "field 'tvGoodsOtherFee'");
        target.tvGoodsOtherFee = finder.castView(view, R.id.tvGoodsOtherFee, "field 'tvGoodsOtherFee'");
        view = finder.findRequiredView(source, R.id.tvSpecifications, "field 'tvSpecifications'");
        target.tvSpecifications = finder.castView(view, R.id.tvSpecifications, "field 'tvSpecifications'");
        view = finder.findRequiredView(source, R.id.tvNumberMoney, "field 'tvNumberMoney'");
        target.tvNumberMoney = finder.castView(view, R.id.tvNumberMoney, "field 'tvNumberMoney'");
        // dtUnitPrice, dtTotalMoney and dtModificationTotalMoney are DescribeTextView widgets. The
        // same generic cast handles them as it does the platform widgets.
        view = finder.findRequiredView(source, R.id.dtUnitPrice, "field 'dtUnitPrice'");
        target.dtUnitPrice = finder.castView(view, R.id.dtUnitPrice, "field 'dtUnitPrice'");
        view = finder.findRequiredView(source, R.id.tvTotalNumber, "field 'tvTotalNumber'");
        target.tvTotalNumber = finder.castView(view, R.id.tvTotalNumber, "field 'tvTotalNumber'");
        // etMoney and etRemark are the two inputs whose text decides whether the confirm button is
        // enabled. Both must exist in the layout, or binding fails before any listener is
        // attached.
        view = finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.etMoney, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.dtTotalMoney, "field 'dtTotalMoney'");
        target.dtTotalMoney = finder.castView(view, R.id.dtTotalMoney, "field 'dtTotalMoney'");
        view = finder.findRequiredView(source, R.id.dtModificationTotalMoney, "field 'dtModificationTotalMoney'");
        target.dtModificationTotalMoney = finder.castView(view, R.id.dtModificationTotalMoney, "field 'dtModificationTotalMoney'");
        view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
        view = finder.findRequiredView(source, R.id.invoiceConfirm, "field 'invoiceConfirm'");
        target.invoiceConfirm = finder.castView(view, R.id.invoiceConfirm, "field 'invoiceConfirm'");
        view = finder.findRequiredView(source, R.id.rlCaptureContainter, "field 'rlCaptureContainter'");
        target.rlCaptureContainter = finder.castView(view, R.id.rlCaptureContainter, "field 'rlCaptureContainter'");
    }

    /**
     * Releases every view reference so the target no longer holds the view hierarchy. It looks
     * nothing up and only writes null, so it works even after the views are gone.
     */
    @Override
    public void unbind(T target) {
        target.imgbtnBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.viewTitleLine = null;
        target.title = null;
        target.imgGoods = null;
        target.tvIsUTShelf = null;
        target.rlIsTheShelf = null;
        target.tvGoodsName = null;
        target.tvSpecification = null;
        target.tvGoodsPrice = null;
        target.tvGoodsOtherFee = null;
        target.tvSpecifications = null;
        target.tvNumberMoney = null;
        target.dtUnitPrice = null;
        target.tvTotalNumber = null;
        target.etMoney = null;
        target.tvNumber = null;
        target.llContent = null;
        target.dtTotalMoney = null;
        target.dtModificationTotalMoney = null;
        target.etRemark = null;
        target.invoiceConfirm = null;
        target.rlCaptureContainter = null;
    }
}
