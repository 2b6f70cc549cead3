package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import f2.c_2;

/**
 * Overrides each chaining option only to narrow the return type to this class, so chained calls
 * keep the typed options.
 */
public final class GlideRequestOptions extends x2.f_2 {

    @Override
    public GlideRequestOptions V(Priority priority) {
        // Each cast holds because the superclass methods return this same object.
        return (GlideRequestOptions) super.V(priority);
    }

    @Override
    public <Y> GlideRequestOptions b0(f2.d_2<Y> option, Y y) {
        return (GlideRequestOptions) super.b0(option, y);
    }

    @Override
    public GlideRequestOptions c0(c_2 key) {
        return (GlideRequestOptions) super.c0(key);
    }

    @Override
    public GlideRequestOptions d0(float v) {
        return (GlideRequestOptions) super.d0(v);
    }

    @Override
    public GlideRequestOptions e0(boolean b) {
        return (GlideRequestOptions) super.e0(b);
    }

    @Override
    public GlideRequestOptions f0(f2.h_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.f0(transformation);
    }

    @Override
    public GlideRequestOptions j0(boolean b) {
        return (GlideRequestOptions) super.j0(b);
    }

    @Override
    public GlideRequestOptions a(x2.a_2<?> other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions clone() {
        // The clone keeps this runtime class, so the cast holds.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions e(Class<?> resourceClass) {
        return (GlideRequestOptions) super.e(resourceClass);
    }

    @Override
    public GlideRequestOptions f(h2.j_2 strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public GlideRequestOptions g(o2.m_2 priority) {
        return (GlideRequestOptions) super.g(priority);
    }

    @Override
    public GlideRequestOptions i(Drawable drawable) {
        return (GlideRequestOptions) super.i(drawable);
    }

    @Override
    public GlideRequestOptions M() {
        return (GlideRequestOptions) super.M();
    }

    @Override
    public GlideRequestOptions N() {
        return (GlideRequestOptions) super.N();
    }

    @Override
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public GlideRequestOptions T(int width, int height) {
        return (GlideRequestOptions) super.T(width, height);
    }
}
