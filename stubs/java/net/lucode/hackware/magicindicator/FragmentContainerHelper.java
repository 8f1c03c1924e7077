// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): drives an indicator without
// a pager (e.g. when fragments are switched by hand).
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

/** Moves the attached indicators to a page, sliding there or jumping. */
public class FragmentContainerHelper {

    private final java.util.List<MagicIndicator> indicators = new java.util.ArrayList<>();
    private int lastIndex;
    private ValueAnimator animator;

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        if (magicIndicator != null) indicators.add(magicIndicator);
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        if (magicIndicator != null) indicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /** Selects {@code selectedIndex}, sliding from the previous page when {@code smooth}. */
    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        // Cancelling fires the old slide's end listener, which sends its target and then IDLE; the
        // new slide starts at lastIndex, not from where the old one stopped as in the library.
        if (animator != null) animator.cancel();
        final int from = lastIndex;
        lastIndex = selectedIndex;
        dispatchState(ViewPager.SCROLL_STATE_SETTLING);
        for (MagicIndicator indicator : indicators) indicator.onPageSelected(selectedIndex);
        // A repeated index still dispatches everything here; the library returns at once for it.
        if (!smooth || from == selectedIndex) {
            dispatchScroll(selectedIndex, 0f);
            dispatchState(ViewPager.SCROLL_STATE_IDLE);
            return;
        }
        animator = ValueAnimator.ofFloat(from, selectedIndex).setDuration(150);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            int position = (int) Math.floor(value);
            dispatchScroll(position, value - position);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchScroll(selectedIndex, 0f);
                dispatchState(ViewPager.SCROLL_STATE_IDLE);
            }
        });
        animator.start();
    }

    private void dispatchScroll(int position, float offset) {
        for (MagicIndicator indicator : indicators) indicator.onPageScrolled(position, offset, 0);
    }

    private void dispatchState(int state) {
        for (MagicIndicator indicator : indicators) indicator.onPageScrollStateChanged(state);
    }
}
