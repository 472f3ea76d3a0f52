package com.rd.a.c;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class p extends b_2<ValueAnimator> {

    /**
     * -1 means no range has been stored yet. A first call a(-1, -1) counts as unchanged and
     * installs no values.
     */
    private int d = -1;
    private int e = -1;
    private com.rd.a.b.a.f f = new com.rd.a.b.a.f();

    public p(com.rd.a.a.c_2.a_2 listener) {
        super(listener);
    }

    private PropertyValuesHolder a(String holderName, int fromValue, int toValue) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(holderName, fromValue, toValue);
        holder.setEvaluator(new IntEvaluator());

        return holder;
    }

    private void a(ValueAnimator animation) {
        Integer coordinate = (Integer) animation.getAnimatedValue("ANIMATION_COORDINATE");
        // Both keys must match the holder names set in a(int, int).
        Integer reverseCoordinate = (Integer) animation.getAnimatedValue("ANIMATION_COORDINATE_REVERSE");

        f.a(coordinate);
        f.b(reverseCoordinate);

        com.rd.a.a.c_2.a_2 listener = b;
        if (listener != null) {
            listener.a(f);
        }
    }

    // Entry point for the update listener o.
    static void access$400(p animation, ValueAnimator animator) {
        animation.a(animator);
    }

    private boolean b(int from, int to) {
        return d != from || e != to;
    }

    @Override
    public ValueAnimator a() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350);

        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        animator.setInterpolator(interpolator);

        ValueAnimator.AnimatorUpdateListener updateListener = new o(this);
        animator.addUpdateListener(updateListener);

        return animator;
    }

    @Override
    public b_2 a(float progress) {
        a_6(progress);
        return this;
    }

    public p a_6(float progress) {
        if (c != null) {
            long playTime = (long) (progress * a);
            // Seeking is skipped until a(int, int) has installed the holders.
            if (c.getValues() != null && c.getValues().length > 0) {
                c.setCurrentPlayTime(playTime);
            }
        }
        return this;
    }

    public p a(int fromValue, int toValue) {
        // An unchanged range keeps the current holders.
        if (c != null && b(fromValue, toValue)) {
            d = fromValue;
            e = toValue;

            PropertyValuesHolder fromToHolder = a("ANIMATION_COORDINATE", fromValue, toValue);
            // This holder runs the same range backwards, so the two values mirror each other. With
            // 0→100 at fraction 0.3, the values are 30 and 70. Their sum stays within one of from
            // + to because of int truncation.
            PropertyValuesHolder toFromHolder = a("ANIMATION_COORDINATE_REVERSE", toValue, fromValue);
            c.setValues(fromToHolder, toFromHolder);
        }
        return this;
    }
}
