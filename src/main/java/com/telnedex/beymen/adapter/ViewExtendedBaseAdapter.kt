package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * List adapter base for spinners: subclasses give the row layout, build a holder for a new row
 * and bind a position into it. A recycled row keeps its holder in the view's tag; the drop-down
 * list uses the same rows.
 */
abstract class ViewExtendedBaseAdapter<T>(
    val context: Context,
    private val items: List<T>
) : BaseAdapter() {

    abstract fun getViewId(): Int

    abstract fun getHolderObject(view: View): Any

    abstract fun getBoundView(position: Int, holderObject: Any, convertView: View)

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(getViewId(), parent, false).also {
            it.tag = getHolderObject(it)
        }
        getBoundView(position, view.tag, view)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getView(position, convertView, parent)
}
