/*
 * Static wrappers that set drawing properties on an android.graphics.RenderNode. They also create
 * a blend-mode color filter. Each setter forwards its argument unchanged, and the paired methods
 * fix a boolean flag to true or false.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodeHelper {
    public static void setAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

    public static void setScaleX(RenderNode node, float value) {
        node.setScaleX(value);
    }

    public static void setScaleY(RenderNode node, float value) {
        node.setScaleY(value);
    }

    public static void setElevation(RenderNode node, float value) {
        node.setElevation(value);
    }

    public static void setClipToOutline(RenderNode node, boolean value) {
        node.setClipToOutline(value);
    }

    public static void setOutline(RenderNode node, android.graphics.Outline outline) {
        node.setOutline(outline);
    }

    /**
     * Passing a null Paint makes the compositing layer use default paint settings.
     */
    public static void useCompositingLayer(RenderNode node) {
        node.setUseCompositingLayer(true, null);
    }

    /**
     * Turns the layer off again, undoing useCompositingLayer.
     */
    public static void stopCompositingLayer(RenderNode node) {
        node.setUseCompositingLayer(false, null);
    }

    /**
     * Paired with clearOverlappingRendering, which sets the same flag to false.
     */
    public static void setOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }

    public static void clearOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(false);
    }

    /**
     * The color is a packed ARGB int applied with the given blend mode.
     */
    public static android.graphics.BlendModeColorFilter newBlendModeColorFilter(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }

    public static void d() {
    }
}
