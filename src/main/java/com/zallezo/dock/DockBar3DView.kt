/*
 * Shows dock items from DockFunctionRemoteManager in a RecyclerView inside this RelativeLayout. On
 * attach it subscribes to updates and loads once, and every update reloads. A successful load
 * attaches the shared adapter to rv_docks and gives it the items, while a failure is only logged.
 * Detaching unsubscribes.
 */
package com.zallezo.dock

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.dock.databinding.DocksCardItemBinding
import com.zallezo.dock.ext.BaseDataAdapter
import com.zallezo.dock.model.DockFunctionRemoteManager
import com.zallezo.dock.service.DockItemBean

class DockBar3DView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    companion object {
        private const val TAG = "DockBar3DView"
    }

    /**
     * Lazy, so the layout is inflated into this view only on the first successful load.
     */
    private val binding by lazy(DockBarBindingInflater(this))

    private val itemBinder = DockBarItemBinder(this)

    private val adapter = BaseDataAdapter<DocksCardItemBinding, DockItemBean>().apply {
        bindingFactory = DocksCardItemInflater()
        // Passes each row its bean, taken from the adapter's items at that position.
        itemBinder = { itemBinding, position -> this@DockBar3DView.itemBinder.bindItem(itemBinding, position, items[position]) }
    }

    // The service's items changed: fetch them again.
    private val updateAction: () -> Unit = { loadDockData() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        DockFunctionRemoteManager.doOnUpdate(updateAction)

        loadDockData()
    }

    private fun loadDockData() {
        DockFunctionRemoteManager.getDockData {
            onSuccess = {
                Log.d(TAG, "get dock data success, $it")
                with(binding) {
                    root.findViewById<RecyclerView>(R.id.rv_docks)!!.adapter = adapter
                    adapter.setData(it)
                }
            }
            onError = { Log.e(TAG, "get dock data failed", it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DockFunctionRemoteManager.cancelUpdate(updateAction)
    }

}
