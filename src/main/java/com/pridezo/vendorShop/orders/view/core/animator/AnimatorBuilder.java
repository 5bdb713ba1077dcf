package com.pridezo.vendorShop.orders.view.core.animator;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the header's child views that follow the header's scroll with vertical parallax.
 */
public class AnimatorBuilder {
    private final List<View> parallaxViews = new ArrayList<>();

    public static AnimatorBuilder create() {
        return new AnimatorBuilder();
    }

    /** The view moves at half the header's speed while the header is pushed up. */
    public AnimatorBuilder applyVerticalParallax(View view) {
        parallaxViews.add(view);
        return this;
    }

    void animate(float headerTranslationY) {
        for (View view : parallaxViews) {
            view.setTranslationY(-headerTranslationY / 2);
        }
    }
}
