/*
 * Stands in for binioter GuideView (not served): collects the target view, the mask settings and
 * the components of one guide, then makes the Guide. Written from the app's callers.
 */
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    public enum SlideState {
        UP, DOWN
    }

    public interface OnSlideListener {
        void onSlideListener(SlideState state);
    }

    final Configuration configuration = new Configuration();
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener visibilityListener;
    OnSlideListener slideListener;
    private boolean built;

    static class Configuration {
        View targetView;
        int alpha = 255;
        int corner;
        int paddingLeft;
        int paddingTop;
        int paddingRight;
        int paddingBottom;
        boolean outsideTouchable = false;
        boolean autoDismiss = true;
    }

    public GuideBuilder setTargetView(View view) {
        configuration.targetView = view;
        return this;
    }

    /** Mask opacity, 0 to 255. */
    public GuideBuilder setAlpha(int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255");
        }
        configuration.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        configuration.corner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        configuration.paddingLeft = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingTop(int padding) {
        configuration.paddingTop = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingRight(int padding) {
        configuration.paddingRight = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingBottom(int padding) {
        configuration.paddingBottom = padding;
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        configuration.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        visibilityListener = listener;
        return this;
    }

    public GuideBuilder setOnSlideListener(OnSlideListener listener) {
        slideListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    /** A builder makes one guide. */
    public Guide createGuide() {
        if (built) {
            throw new IllegalStateException("the guide is already built");
        }
        built = true;
        return new Guide(this);
    }
}
