package app.search.result

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gamebox.core.model.GameItem
import app.ui.base.OnGameBoxItemListener

/**
 * Games in a grid, each shown by its name, with a loading footer while more pages may come. The
 * list handed to setItems is kept, not copied. A picked game reaches the listener.
 */
class SearchResultAdapter(private val listener: OnGameBoxItemListener, private val itemType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<GameItem>()

    var hasFooter = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setItems(games: ArrayList<GameItem>) {
        items = games
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size + if (hasFooter) 1 else 0

    override fun getItemViewType(position: Int) = if (position < items.size) itemType else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(if (viewType == FOOTER) ProgressBar(parent.context) else TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= items.size) return
        val name = holder.itemView as TextView
        val item = items[position]
        name.text = item.name
        name.setOnClickListener { listener.onGameSelected(holder.adapterPosition, item) }
    }

    companion object {
        const val FOOTER = -1
    }
}
