/*
 * Shows each recent query in a bare TextView row. setItems replaces the whole list and redraws it,
 * and a tap reports that row's query through RecentSearchListener.
 */
package app.search.recent

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The recent searches, newest first; a tap hands the query to the listener.
 */
class RecentSearchAdapter(private val listener: RecentSearchListener) : RecyclerView.Adapter<RecentSearchAdapter.Holder>() {
    private var items: List<String> = ArrayList()

    fun setItems(recent: List<String>) {
        // The list is copied, so later changes to the caller's list leave the rows as they are
        // until the next setItems call.
        items = ArrayList(recent)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val text = holder.itemView as TextView
        text.text = items[position]
        text.setOnClickListener { listener.onRecentSelected(items[position]) }
    }

    class Holder(view: TextView) : RecyclerView.ViewHolder(view)

    interface RecentSearchListener {
        fun onRecentSelected(query: String)
    }
}
