/*
 * Swaps one view for another with a two-stage flip about the X axis. The first animator turns
 * oldView edge-on, and its end listener hides oldView, shows newView and starts the second
 * animator, so the whole swap takes twice time; for example, 300 ms gives 600 ms.
 */
package com.soldelia.yuncc.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class AnimUtil {
    public static void FlipAnimatorXViewShow(View oldView, View newView, long time)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(oldView ,"rotationX", 0.0F, 90F);
        final ObjectAnimator animator2 = ObjectAnimator.ofFloat(newView,"rotationX",-90F,0);
        // A tension of 2 makes newView swing past flat before it settles back.
        animator2.setInterpolator( new OvershootInterpolator(2.0f));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // oldView carries the tag "1" while the first half runs and is reset to "0" when
                // that half ends.
                oldView.setTag("1");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                oldView.setVisibility(View.GONE);
                animator2.setDuration(time).start();
                newView.setVisibility(View.VISIBLE);
                oldView.setTag("0");
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(time).start();
    }
}
