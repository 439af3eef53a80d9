/*
 * Callback that receives the MenuItemType entry the user selected again.
 */
package com.telnedex.beymen.utils

interface MenuItemReselectedListener {
    fun reselectedMenuItem(menuItem: MenuItemType)
}
