/*
 * Integer resource ID for a tag key used with graphics layers and the inspector.
 */
package androidx.compose.ui.graphics;

public final class R$id {

    public static final int hide_graphics_layer_in_inspector_tag = 0x7f0a0323;
}
