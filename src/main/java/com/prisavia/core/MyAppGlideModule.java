package com.prisavia.core;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; manifest parsing is disabled.
 */

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        // Stops Glide from scanning the manifest for legacy GlideModule entries, which shortens
        // its initialisation.
        return false;
    }
}
