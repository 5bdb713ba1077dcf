/*
 * Connects FillInvoiceActivity to its inflated layout. bind looks up each required view by id
 * through the ButterKnife Finder, casts it into the matching field of the target, and attaches
 * debounced click listeners that forward to the target's handlers. unbind clears the same fields
 * again. The two invoice-choice views share selectInvoiceInfo, which tells them apart by the
 * clicked view's id, while the confirm button calls onClick with no argument. Every lookup is
 * required, so bind fails as soon as one of these ids is absent from the layout.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridezo.vendorShop.R;

public class FillInvoiceActivity$$ViewBinder<T extends FillInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for each lookup, so it can carry a listener right after the field
    // is set.
    View view;
    view = finder.findRequiredView(source, R.id.tvInvoiceType, "field 'tvInvoiceType'");
    target.tvInvoiceType = finder.castView(view, R.id.tvInvoiceType, "field 'tvInvoiceType'");
    // The description names both the field and the handler, so a missing view reports everything
    // that depends on it.
    view = finder.findRequiredView(source, R.id.tvNoInvoice, "field 'tvNoInvoice' and method 'selectInvoiceInfo'");
    target.tvNoInvoice = finder.castView(view, R.id.tvNoInvoice, "field 'tvNoInvoice'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one double tap runs
    // selectInvoiceInfo only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.selectInvoiceInfo(p0);
        }
      });
    // tvPaperInvoice gets the same handler as tvNoInvoice; the view passed as p0 is what lets
    // selectInvoiceInfo tell the two apart.
    view = finder.findRequiredView(source, R.id.tvPaperInvoice, "field 'tvPaperInvoice' and method 'selectInvoiceInfo'");
    target.tvPaperInvoice = finder.castView(view, R.id.tvPaperInvoice, "field 'tvPaperInvoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.selectInvoiceInfo(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlIsSelectedInvoice, "field 'rlIsSelectedInvoice'");
    target.rlIsSelectedInvoice = finder.castView(view, R.id.rlIsSelectedInvoice, "field 'rlIsSelectedInvoice'");
    view = finder.findRequiredView(source, R.id.tvInvoiceTile, "field 'tvInvoiceTile'");
    target.tvInvoiceTile = finder.castView(view, R.id.tvInvoiceTile, "field 'tvInvoiceTile'");
    view = finder.findRequiredView(source, R.id.etInvoiceTitle, "field 'etInvoiceTitle'");
    target.etInvoiceTitle = finder.castView(view, R.id.etInvoiceTitle, "field 'etInvoiceTitle'");
    view = finder.findRequiredView(source, R.id.tvInvoiceContext, "field 'tvInvoiceContext'");
    target.tvInvoiceContext = finder.castView(view, R.id.tvInvoiceContext, "field 'tvInvoiceContext'");
    view = finder.findRequiredView(source, R.id.tvGoodsInvoice, "field 'tvGoodsInvoice'");
    target.tvGoodsInvoice = finder.castView(view, R.id.tvGoodsInvoice, "field 'tvGoodsInvoice'");
    view = finder.findRequiredView(source, R.id.tvDetail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tvDetail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.llPaperInvoice, "field 'llPaperInvoice'");
    target.llPaperInvoice = finder.castView(view, R.id.llPaperInvoice, "field 'llPaperInvoice'");
    view = finder.findRequiredView(source, R.id.invoiceConfirm, "field 'invoiceConfirm' and method 'onClick'");
    target.invoiceConfirm = finder.castView(view, R.id.invoiceConfirm, "field 'invoiceConfirm'");
    // The clicked view p0 is discarded here because onClick takes no argument.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Drops every view reference that bind set. Click listeners are not removed here and stay on the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tvInvoiceType = null;
    target.tvNoInvoice = null;
    target.tvPaperInvoice = null;
    target.rlIsSelectedInvoice = null;
    target.tvInvoiceTile = null;
    target.etInvoiceTitle = null;
    target.tvInvoiceContext = null;
    target.tvGoodsInvoice = null;
    target.tvDetail = null;
    target.llPaperInvoice = null;
    target.invoiceConfirm = null;
  }
}
