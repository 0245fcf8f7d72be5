/*
 * Shows a list of strings as padded TextViews and reports taps by position through onRowClick.
 * Assigning rows replaces the whole list and redraws every row. rowsOf turns a JSON array of
 * objects into such strings.
 */
package com.lansanex.yiboapp.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser

/** Rows of text, one line each: the lists of the report and record screens that have no row layout. */
class TextRowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var rows: List<String> = emptyList()
        set(value) {
            field = value
            // The whole list is replaced at once, so every row is redrawn rather than diffed.
            notifyDataSetChanged()
        }
    var onRowClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = rows[position]
        // The position is read at tap time, so it follows later changes to the list. It is
        // NO_POSITION (-1) if the row is no longer bound.
        holder.itemView.setOnClickListener { onRowClick?.invoke(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = rows.size

    companion object {
        /** One row per object of the JSON array, its values side by side: {"name":"投注","value":"100"} gives "投注  100". */
        fun rowsOf(json: String?): List<String> = try {
            // Values keep the order of the object's keys. A nested object or array is printed as
            // its JSON text. Null input, input that is not an array, or an element that is not an
            // object throws a RuntimeException, which is caught below.
            JsonParser.parseString(json).asJsonArray.map { row ->
                row.asJsonObject.entrySet().joinToString("  ") { if (it.value.isJsonPrimitive) it.value.asString else it.value.toString() }
            }
        } catch (e: RuntimeException) {
            // One bad element drops the whole list, not just that row.
            emptyList()
        }
    }
}
