/*
 * Applies one of four unrelated per-item actions chosen by action, and each branch treats target
 * as a different type: a FilterFragment, a LinkedList, a map entry or a StringBuilder. Every
 * branch casts both target and the item, so the caller must pair them to match the action.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import com.telnedex.beymen.model.responses.productListResponse.FiltersItem
import org.apache.commons.compress.archivers.sevenz.SevenZMethodConfiguration
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.parser.Tag
import java.util.LinkedList
import java.util.function.Consumer

class FilterResultConsumer(val target: Any, val action: Int) : Consumer<Any?> {



    override fun accept(t: Any?) {

        when(action){
            0-> {
                // Only filters that have options are displayed
                val item = t as FiltersItem
                if (!item.attributeOptionList.isNullOrEmpty()) {
                    (target as FilterFragment).displayedFilters.add(item)
                }
            }
            // Adds at the end, so configurations keep their arrival order.
            1-> (target as LinkedList<SevenZMethodConfiguration>).addLast(t as SevenZMethodConfiguration)
            // Copies the entry key onto the tag's namespace (a private field of jsoup's Tag); the
            // key must be a String.
            2-> {
                val otherTag = t as Tag;
                Tag::class.java.getDeclaredField("namespace").apply { isAccessible = true }.set(otherTag, (target as Map.Entry<*, *>).key as String)
            }
            else-> {
                // Text nodes add their whole text and br elements add a newline, while other nodes
                // add nothing; e.g. text a, br, text b gives a, newline, b.
                val node = t as Node
                if (node is TextNode) {
                    (target as StringBuilder).append(node.getWholeText())
                } else if (node.nameIs("br")) {
                    (target as StringBuilder).append("\n")
                }
            }
        }

    }
}
