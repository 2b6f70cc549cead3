package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Narrows every builder method to this class, so a chain keeps its type after any call.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so instances come only from GlideRequestManager.as.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k0(x2.e_2<TranscodeType> requestListener) {
        // Every override only forwards to super and casts the result; the builder is returned from
        // each call, so the casts hold.
        return (GlideRequestBuilder<TranscodeType>) super.k0(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(x2.a_2<?> other) {
        return (GlideRequestBuilder<TranscodeType>) super.a(other);
    }

    public GlideRequestBuilder<TranscodeType> cloneRequest() {
        // A separate name from clone, which is overridden below.
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.e(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f(h2.j_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.f(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g(o2.m_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.g(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.i(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> y0(Object model) {
        // Generic load of any model object; load(String) below is the string form.
        return (GlideRequestBuilder<TranscodeType>) super.y0(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> M() {
        return (GlideRequestBuilder<TranscodeType>) super.M();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> N() {
        return (GlideRequestBuilder<TranscodeType>) super.N();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> P() {
        return (GlideRequestBuilder<TranscodeType>) super.P();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Q() {
        return (GlideRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> T(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.T(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> V(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.V(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> b0(f2.d_2<Y> option, Y y) {
        return (GlideRequestBuilder<TranscodeType>) super.b0(option, y);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c0(f2.c_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.c0(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d0(float v) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(v);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e0(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(b);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f0(f2.h_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j0(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.j0(b);
    }

}
