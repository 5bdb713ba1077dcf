package com.pridezo.vendorShop.orders.view.core.animator;

import android.view.View;

/**
 * Moves the sticky header as its list scrolls; subclasses add effects through
 * getAnimatorBuilder().
 */
public abstract class HeaderStikkyAnimator {
    private View header;
    private AnimatorBuilder animatorBuilder;

    public void setupAnimator(View header) {
        this.header = header;
        animatorBuilder = getAnimatorBuilder();
    }

    public View getHeader() {
        return header;
    }

    /** Effects applied to the header's views; by default none. */
    public AnimatorBuilder getAnimatorBuilder() {
        return AnimatorBuilder.create();
    }

    /** translationY is 0 at rest and negative while the header is pushed up. */
    public void onScroll(int translationY) {
        header.setTranslationY(translationY);
        animatorBuilder.animate(translationY);
    }
}
