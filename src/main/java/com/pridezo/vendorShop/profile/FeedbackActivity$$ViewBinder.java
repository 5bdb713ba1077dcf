/*
 * Connects the five view fields of FeedbackActivity to their views in the layout, and later
 * releases them. bind asks the ButterKnife finder for each id in the source, then casts the view
 * to the type of its field. unbind sets the same fields back to null so the views are no longer
 * held once the target goes away.
 */
package com.pridezo.vendorShop.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.GridViewForScrollView;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, using the quoted field description, when the id is missing. A
        // layout that lacks any of these ids therefore fails here instead of causing a null later.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.gvFeedbackType, "field 'gvFeedbackType'");
        target.gvFeedbackType = finder.castView(view, R.id.gvFeedbackType, "field 'gvFeedbackType'");
        view = finder.findRequiredView(source, R.id.edDescription, "field 'edDescription'");
        target.edDescription = finder.castView(view, R.id.edDescription, "field 'edDescription'");
        view = finder.findRequiredView(source, R.id.gvAddPhoto, "field 'gvAddPhoto'");
        target.gvAddPhoto = finder.castView(view, R.id.gvAddPhoto, "field 'gvAddPhoto'");
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    }

    @Override
    public void unbind(T target) {
        // This must mirror bind: every field that bind assigns needs a matching null here.
        target.scrollView = null;
        target.gvFeedbackType = null;
        target.edDescription = null;
        target.gvAddPhoto = null;
        target.btnSubmit = null;
    }
}
