package com.rd.a.c;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class n extends b_2<ValueAnimator> {

    /**
     * -1 means no range has been stored yet. A first call a(-1, -1) counts as unchanged and
     * installs no values.
     */
    private int e = -1;
    private int f = -1;
    private com.rd.a.b.a.e d = new com.rd.a.b.a.e();


    public n(com.rd.a.a.c_2.a_2 listener) {
        super(listener);
    }

    private void a(ValueAnimator animation) {
        // This key must match the holder name built in d().
        Integer coordinate = (Integer) animation.getAnimatedValue("ANIMATION_COORDINATE");
        d.a(coordinate);

        com.rd.a.a.c_2.a_2 listener = b;
        if (listener != null) {
            listener.a(d);
        }
    }

    // Entry point for the update listener m.
    static void access$400(n animation, ValueAnimator animator) {
        animation.a(animator);
    }

    private boolean b(int from, int to) {
        // True when the requested range differs from the stored one, so a repeated a(from, to)
        // does not rebuild the holder.
        return e != from || f != to;
    }

    private PropertyValuesHolder d() {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", e, f);
        holder.setEvaluator(new IntEvaluator());

        return holder;
    }

    @Override
    public ValueAnimator a() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350);

        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        animator.setInterpolator(interpolator);

        ValueAnimator.AnimatorUpdateListener updateListener = new m(this);
        animator.addUpdateListener(updateListener);

        return animator;
    }

    @Override
    public b_2 a(float progress) {
        a_6(progress);
        return this;
    }

    public n a_6(float progress) {
        if (c != null) {
            // Truncated toward zero. For example, 0.5 × 350 gives 175.
            long playTime = (long) (progress * a);
            // Seeking is skipped until a(int, int) has installed a holder.
            if (c.getValues() != null && c.getValues().length > 0) {
                c.setCurrentPlayTime(playTime);
            }
        }
        return this;
    }

    public n a(int fromValue, int toValue) {
        if (c != null && b(fromValue, toValue)) {
            e = fromValue;
            f = toValue;

            PropertyValuesHolder holder = d();
            c.setValues(holder);
        }
        return this;
    }
}
