/*
 * Integer resource IDs for two browser action context-menu dimensions.
 */
package androidx.browser;

public final class R$dimen {

    public static final int browser_actions_context_menu_max_width = 0x7f07005a;
    public static final int browser_actions_context_menu_min_padding = 0x7f07005b;
}
