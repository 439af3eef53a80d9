/*
 * Shows a list of title and message string pairs in a RecyclerView, and tapping a message copies
 * it to the clipboard and shows a toast. The adapter keeps and mutates the list it was given, and
 * updateItems replaces that list's contents in place before redrawing every row.
 */
package com.telnenix.sdk.ui.test.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.telnenix.sdk.R

import kotlin.Pair

/**
 * The list is stored as given, so updateItems also changes the caller's list.
 */
class TelnenixInfoAdapter(
    private val infoPairs: MutableList<Pair<String, String>>
) : RecyclerView.Adapter<TelnenixInfoAdapter.ViewHolder>() {

    override fun getItemCount(): Int = infoPairs.size

    fun updateItems(infoPairs: List<Pair<String, String>>) {
        // Passing the adapter's own list here would empty it before addAll, leaving no rows.
        this.infoPairs.clear()
        this.infoPairs.addAll(infoPairs)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textViewTitle.run {
            text = infoPairs[position].first
        }

        holder.textViewMessage.run {
            text = infoPairs[position].second
            // The listener reads the row at click time, not the position captured here, so it
            // follows rows that have moved.
            setOnClickListener { view -> onCopyClick(holder, this@TelnenixInfoAdapter, view) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_item_telnenix_info, parent, false)
        )

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var textViewTitle: TextView = view.findViewById<View>(R.id.textViewTitle) as TextView
        var textViewMessage: TextView = view.findViewById<View>(R.id.textViewMessage) as TextView
    }

    companion object {
        // Copies the message of the clicked row to the clipboard
        @JvmStatic
        fun onCopyClick(holder: ViewHolder, adapter: TelnenixInfoAdapter, view: View) {
            val context = holder.textViewMessage.context
            val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // If the holder is no longer bound, bindingAdapterPosition is -1 and the list lookup
            // throws.
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    "Copied",
                    adapter.infoPairs[holder.bindingAdapterPosition].second
                )
            )
            Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_LONG).show()
        }
    }
}
