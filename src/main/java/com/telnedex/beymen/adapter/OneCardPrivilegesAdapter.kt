/*
 * Lists privilege rows from an ordered map of name to flag. The key becomes the row label, and the
 * flag decides whether the first image is shown. The second image always gets the square drawable.
 */
package com.telnedex.beymen.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R

class OneCardPrivilegesAdapter(private val list: LinkedHashMap<String,Boolean>) : RecyclerView.Adapter<OneCardPrivilegesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         var btnRowName : TextView = itemView.findViewById(R.id.btnRowName)
         var imgRowFirst : ImageView = itemView.findViewById(R.id.imgRowFirst)
         var imgRowSecond : ImageView = itemView.findViewById(R.id.imgRowSecond)

    }

    override fun getItemCount() = list.size

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // LinkedHashMap keeps insertion order, so the key and value arrays line up at the same
        // index. Both arrays are rebuilt on every bind.
        val itemRowKey = list.keys.toTypedArray()[position]
        val itemRowValue = list.values.toTypedArray()[position]

        holder.btnRowName.text = itemRowKey
        holder.imgRowSecond.setImageResource(R.drawable.square)

        if (itemRowValue) {
            holder.imgRowFirst.setImageResource(R.drawable.square)
            holder.imgRowFirst.visibility = View.VISIBLE
        }else{
            // INVISIBLE keeps the image's space in the layout. Setting visibility in both branches
            // stops a recycled row from keeping the previous row's state.
            holder.imgRowFirst.visibility = View.INVISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_privileges, parent, false)
        return ViewHolder(itemView)
    }

}
