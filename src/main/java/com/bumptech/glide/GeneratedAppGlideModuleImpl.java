/*
 * Connects Glide's start-up to the app's own module. Glide finds this class by its fixed name and
 * builds it with a Context, then forwards options, component registration and manifest parsing to
 * the one MyAppGlideModule made here. The request manager factory replaces Glide's default
 * managers, so Glide.with hands out GlideRequestManager instances.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.prisavia.core.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

import app.ui.GlideRequestManager;

/**
 * The registration Glide looks up by this name (with a Context constructor) when it starts: it
 * applies the app's MyAppGlideModule and makes Glide.with hand out GlideRequestManager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final MyAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // The Context is not needed to build the module; the module is created once and kept for
        // the calls below.
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Empty, so no library module is skipped when Glide collects modules.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequestManager::new;
    }
}
