package com.rd.b.c;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.b.c.a.b_2;
import com.rd.b.c.a.c_2;
import com.rd.b.c.a.d_2;
import com.rd.b.c.a.e;
import com.rd.b.c.a.f;
import com.rd.b.c.a.g;
import com.rd.b.c.a.h;
import com.rd.b.c.a.i;
import com.rd.b.c.a.j;
import com.rd.b.c.a.k;

/**
 * Every drawer shares one Paint, so a style or color one drawer sets carries into the next drawer.
 */
public class a_2 {

    private b_2 a;
    private c_2 b;
    private g c;
    private k d;
    private h e;
    private e f;
    private j g;
    private d_2 h;
    private i i;
    private f j;

    private int k;
    private int l;
    private int m;

    public a_2(com.rd.b.b.a_2 indicator) {
        // FILL and anti-aliasing are set once here for all drawers.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        a = new b_2(paint, indicator);
        b = new c_2(paint, indicator);
        c = new g(paint, indicator);
        d = new k(paint, indicator);
        e = new h(paint, indicator);
        f = new e(paint, indicator);
        g = new j(paint, indicator);
        h = new d_2(paint, indicator);
        i = new i(paint, indicator);
        j = new f(paint, indicator);
    }

    /**
     * These values are cached for the draw calls below. Until this runs, all three are 0.
     */
    public void a(int position, int width, int height) {
        this.k = position;
        this.l = width;
        this.m = height;
    }

    /**
     * Position, width and height come from the last a(int, int, int) call.
     */
    public void a(Canvas canvas, com.rd.a.b.a_2 value) {
        c_2 drawer = b;
        if (drawer != null) {
            drawer.a(canvas, value, k, l, m);
        }
    }

    public void a(Canvas canvas, boolean isSelectedItem) {
        if (b != null) {
            a.a(canvas, k, isSelectedItem, l, m);
        }
    }

    public void b(Canvas canvas, com.rd.a.b.a_2 value) {
        d_2 drawer = h;
        if (drawer != null) {
            // This drawer gets only width and height, not the position. The same holds for f, h
            // and i below.
            drawer.a(canvas, value, l, m);
        }
    }

    public void c(Canvas canvas, com.rd.a.b.a_2 value) {
        e drawer = f;
        if (drawer != null) {
            drawer.a(canvas, value, k, l, m);
        }
    }

    public void d(Canvas canvas, com.rd.a.b.a_2 value) {
        g drawer = c;
        if (drawer != null) {
            drawer.a(canvas, value, k, l, m);
        }
    }

    public void e(Canvas canvas, com.rd.a.b.a_2 value) {
        f drawer = j;
        if (drawer != null) {
            drawer.a(canvas, value, k, l, m);
        }
    }

    public void f(Canvas canvas, com.rd.a.b.a_2 value) {
        h drawer = e;
        if (drawer != null) {
            drawer.a(canvas, value, l, m);
        }
    }

    public void g(Canvas canvas, com.rd.a.b.a_2 value) {
        i drawer = i;
        if (drawer != null) {
            drawer.a(canvas, value, k, l, m);
        }
    }

    public void h(Canvas canvas, com.rd.a.b.a_2 value) {
        j drawer = g;
        if (drawer != null) {
            drawer.a(canvas, value, l, m);
        }
    }

    public void i(Canvas canvas, com.rd.a.b.a_2 value) {
        k drawer = d;
        if (drawer != null) {
            drawer.a(canvas, value, l, m);
        }
    }
}
