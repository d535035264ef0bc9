/*
 * Adapter that always shows exactly 5 rows and publishes through fullState whether the stored
 * items have reached 5.
 */
package com.zallezo.dock.ext

import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding

class FixedSizeAdapter<VB : ViewBinding, T> : BaseDataAdapter<VB, T>() {
    private val maxSize = 5
    val fullState = MutableLiveData<Boolean>()

    final override fun insertItem(index: Int, item: T) {
        super.insertItem(index, item)
        updateFullState(dataSize() >= maxSize)
    }

    final override fun removeItem(index: Int): T {
        return super.removeItem(index).also {
            updateFullState(dataSize() >= maxSize)
        }
    }

    /**
     * The count is 5 whatever items holds, so itemBinder also gets indexes past the end of items.
     */
    final override fun getItemCount(): Int = maxSize

    private fun updateFullState(value: Boolean) {
        fullState.apply {
            // Posts only when the value changes, with unset treated as false, so loading fewer
            // than 5 items first posts nothing.
            if (value != (this.value ?: false)) {
                postValue(value)
            }
        }
    }

    final override fun setData(newData: List<T>) {
        super.setData(newData)
        updateFullState(dataSize() >= maxSize)
    }
}
