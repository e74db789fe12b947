/*
 * Turns the SVG that Glide has decoded into a PictureDrawable. It is the step that follows
 * SvgDecoder in an SVG load.
 */
package com.daltetra.utils.svg;

import android.graphics.drawable.PictureDrawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

/**
 * Renders a parsed SVG into a PictureDrawable.
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    public SvgDrawableTranscoder() {
    }

    @Override
    public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
        SVG svg = toTranscode.get();
        // The SVG's drawing is recorded once into a Picture, which the drawable replays each time
        // it draws.
        return new SimpleResource<>(new PictureDrawable(svg.renderToPicture()));
    }
}
