/*
 * Shows a list of apps without storing it: every item count and bind calls itemsProvider again. A
 * tap on a row or on its edit button passes the bound position to onItemActionListener. A long
 * press starts a drag that carries the view holder as local state. Items flagged as moving hide
 * their icon, edit button and name.
 */
package com.zallezo.lib.apps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.lib.apps.R
import com.zallezo.lib.apps.databinding.EditAppItemBinding
import com.zallezo.lib.apps.ext.isDarkMode
import com.zallezo.lib.apps.ext.setDebouncedClickListener

class AppsPoolAdapter : RecyclerView.Adapter<AppsPoolAdapter.AppsPoolItemViewHolder>() {

    /**
     * When null, the adapter sees an empty list and reports zero items.
     */
    var itemsProvider: (() -> List<AppMetaData>)? = null
    var onItemActionListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppsPoolItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflates the binding through its generated static inflate method.
        val binding = EditAppItemBinding::class.java
            .getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            ).invoke(EditAppItemBinding::class.java, inflater, parent, false) as EditAppItemBinding
        return AppsPoolItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppsPoolItemViewHolder, position: Int) {

        val items = getCurrentItems()
        // Indexes a fresh call to the provider, so it must return at least as many items as the
        // last getItemCount reported.
        val appMetaData = items[position]

        val binding = holder.binding

        // Tags the root with its item so code that handles the row view can get back to the app
        // data.
        binding.rootView.tag = appMetaData
        val editAppItemTouchListener =
            EditAppItemTouchListener()
        binding.content.setOnTouchListener(
            editAppItemTouchListener
        )
        binding.content.setOnLongClickListener {
            // A null ClipData with the holder as local state means the drag is meant for receivers
            // inside this app, which read the holder from the drag event.
            it.startDragAndDrop(
                null, View.DragShadowBuilder(binding.content), holder, 0
            )
        }
        binding.content.setDebouncedClickListener {
            // Passes the position captured when the row was bound, not one read at the time of the
            // click.
            onItemActionListener?.invoke(position)
        }
        binding.ivIcon.visibility =
            if (!appMetaData.moving) View.VISIBLE else View.GONE
        binding.ivIcon.setIcon(appMetaData.iconBitmap)
        binding.ivIcon.setNightMode(binding.ivIcon.context.isDarkMode())
        binding.btnEdit.visibility =
            if (!appMetaData.moving) View.VISIBLE else View.GONE
        binding.btnEdit.setImageResource(R.drawable.ic_apps_add)
        binding.btnEdit.setDebouncedClickListener {
            onItemActionListener?.invoke(position)
        }
        binding.tvName.text = appMetaData.title
        binding.tvName.visibility =
            if (appMetaData.moving) View.GONE else View.VISIBLE
        binding.tvName.setTextColor(binding.tvName.context.getColor(R.color.apps_card_item_color))
    }

    override fun getItemCount(): Int = getCurrentItems().size

    private fun getCurrentItems(): List<AppMetaData> = itemsProvider?.invoke() ?: emptyList()

    class AppsPoolItemViewHolder(val binding: EditAppItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)
}
