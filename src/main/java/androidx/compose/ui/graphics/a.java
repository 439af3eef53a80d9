package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

/**
 * Static wrappers for RenderNode properties and filters.
 */
public final class a {
    public static void p(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

    public static void t(RenderNode node, float value) {
        node.setScaleX(value);
    }

    public static void h(RenderNode node, float value) {
        node.setScaleY(value);
    }

    public static void w(RenderNode node, float value) {
        node.setElevation(value);
    }

    public static void k(RenderNode node, boolean value) {
        node.setClipToOutline(value);
    }

    public static void j(RenderNode node, android.graphics.Outline outline) {
        node.setOutline(outline);
    }

    public static void o(RenderNode node) {
        // The null paint gives the compositing layer the default paint.
        node.setUseCompositingLayer(true, null);
    }

    public static void v(RenderNode node) {
        node.setUseCompositingLayer(false, null);
    }

    public static void s(RenderNode node) {
        // Overlapping rendering lets alpha be applied to the content as a whole instead of to each
        // drawn part.
        node.setHasOverlappingRendering(true);
    }

    public static void y(RenderNode node) {
        node.setHasOverlappingRendering(false);
    }

    public static android.graphics.BlendModeColorFilter c(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }

    public static void d() {
    }
}
