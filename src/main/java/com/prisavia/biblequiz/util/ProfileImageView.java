/*
 * Compound view that inflates a layout holding one shaped image and fills it from a profile.
 * loadProfile shows the launcher icon when there is no image URL; otherwise Glide loads the URL
 * cropped to a circle, and a coloured letter avatar is shown while it loads.
 */
package com.prisavia.biblequiz.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.prisavia.biblequiz.R;

import ui.AvatarColours;
import ui.AvatarDrawable;
import app.ui.GlideProvider;

public class ProfileImageView extends RelativeLayout {

    private Context context;
    private ShapeableImageView photoView;

    /**
     * Two-argument constructor, the form used when the view is inflated from XML; the layout is
     * inflated at once so photoView is ready.
     */
    public ProfileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(context, R.layout.layout_profile, this);
        photoView = findViewById(R.id.photo);
    }

    public void loadProfile(final String name, final String imageUrl) {

        // With no URL the name is ignored entirely.
        if (imageUrl == null) {
            photoView.setImageDrawable(ResourcesCompat.getDrawable(
                    getResources(), R.drawable.ic_launcher_foreground, context.getTheme()));
        } else {

            AvatarColours colours = AvatarColours.DEFAULT;
            // This branch needs a non-empty name, because charAt(0) throws on an empty string; for
            // "Ruth" the avatar shows "R" in the colour colourFor("Ruth") picks.
            AvatarDrawable avatar = AvatarDrawable.builder(context)
                    .text(String.valueOf(name.charAt(0)), colours.colourFor(name));

            GlideProvider.getGlide(context)
                    .load(imageUrl)
                    .placeholder(avatar)
                    .circleCrop()
                    .into(photoView);
        }
    }
}
