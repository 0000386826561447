/*
 * Animates ViewPager scrolling: the outgoing page stays full size, while the incoming page is held
 * in place and fades and shrinks with its distance from centre.
 */
package com.elveza.wallpapermobile.transformation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthTransformation implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position < -1f) {
            page.setAlpha(0f);
        } else if (position <= 0f) {
            page.setAlpha(1f);
            page.setTranslationX(0f);

            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1f) {
            // At position 0.5 the page is shifted half its width left, cancelling the scroll, and
            // drawn at 0.5 scale and alpha.
            page.setTranslationX(-position * page.getWidth());
            page.setAlpha(1f - Math.abs(position));

            page.setScaleX(1f - Math.abs(position));
            page.setScaleY(1f - Math.abs(position));
        } else {

            page.setAlpha(0f);
        }
    }
}
