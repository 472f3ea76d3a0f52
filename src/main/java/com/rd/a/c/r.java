package com.rd.a.c;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class r extends t {

    private com.rd.a.b.a.g k = new com.rd.a.b.a.g();

    public r(com.rd.a.a.c_2.a_2 listener) {
        super(listener);
    }

    private ValueAnimator a(int fromValue, int toValue, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(fromValue, toValue);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);

        ValueAnimator.AnimatorUpdateListener updateListener = new q(this);
        animator.addUpdateListener(updateListener);

        return animator;
    }

    private void a(ValueAnimator animation) {
        Integer coordinate = (Integer) animation.getAnimatedValue();
        k.c(coordinate);

        com.rd.a.a.c_2.a_2 listener = b;
        if (listener != null) {
            listener.a(k);
        }
    }

    // Entry point for the update listener q.
    static void access$400(r animation, ValueAnimator animator) {
        animation.a(animator);
    }

    @Override
    public b_2 a(float progress) {
        a_8(progress);
        return this;
    }

    public r a_8(float progress) {
        if (c != null) {
            long playTime = (long) (progress * a);
            final int size = ((AnimatorSet) c).getChildAnimations().size();
            for (int i = 0; i < size; i++) {
                ValueAnimator animator = (ValueAnimator) ((AnimatorSet) c).getChildAnimations().get(i);

                long delay = animator.getStartDelay();
                long valueDuration = animator.getDuration();
                long values = (playTime - delay);

                if (values > valueDuration) {
                    values = valueDuration;
                } else if (values < 0) {
                    values = 0;
                }

                if (i == (size - 1) && values <= 0)
                    continue;
                boolean isAnimatorValuesHolded = animator.getValues() != null && animator.getValues().length > 0;
                if (isAnimatorValuesHolded) {
                    animator.setCurrentPlayTime(values);
                }
            }
            return this;
        }
        return this;
    }

    public r a_9(long duration) {
        super.a_7(duration);
        return this;
    }

    @Override
    public t a_6(float progress) {
        a_8(progress);
        return this;
    }

    @Override
    public t a_7(long duration) {
        a_9(duration);
        return this;
    }

    @Override
    public t b(int x, int y, int radius, boolean rtlMode) {
        if (a(x, y, radius, rtlMode)) {
            c = a();

            this.d = x;
            this.e = y;
            this.f = radius;
            this.g = rtlMode;

            int scale = radius * 2;
            h = x - radius;
            i = x + radius;

            k.b(h);
            k.a(i);
            k.c(scale);

            t.a_2 params = a(rtlMode);

            double duration = a;
            double fastDuration = duration * 0.5;
            double slowDuration = duration * 0.2;

            ValueAnimator outSlideAnimator = a(params.a, params.b, (long) (duration * 0.8), false, k);
            ValueAnimator backSlideAnimator = a(params.c, params.d, (long) (duration * 0.8), true, k);
            backSlideAnimator.setStartDelay((long) slowDuration);

            ValueAnimator inScaleAnimator = a(scale, radius, (long) fastDuration);
            ValueAnimator outScaleAnimator = a(radius, scale, (long) fastDuration);
            outScaleAnimator.setStartDelay((long) fastDuration);

            c.playTogether(outSlideAnimator, backSlideAnimator, inScaleAnimator, outScaleAnimator);
        }
        return this;
    }
}
