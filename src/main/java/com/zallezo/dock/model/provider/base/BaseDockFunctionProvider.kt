/*
 * Declares what a dock function provider must offer: start and stop, registering a setting
 * observer, and replacing or reading its dock items.
 */
package com.zallezo.dock.model.provider.base

import com.zallezo.dock.model.DockItem
import com.zallezo.dock.signal.SettingValueChangedObserver

abstract class BaseDockFunctionProvider {
    abstract fun start()
    abstract fun stop()
    abstract fun registerSettingObserver(observer: SettingValueChangedObserver)
    abstract fun setDockItems(dockItems: HashMap<String, DockItem>)
    abstract fun getDockItems(): List<DockItem>
    abstract fun getItemList(): ArrayList<DockItem>
}
