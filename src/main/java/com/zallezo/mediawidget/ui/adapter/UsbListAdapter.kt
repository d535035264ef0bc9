/*
 * Marker for USB list adapters, adding nothing beyond IListAdapter's selection.
 */
package com.zallezo.mediawidget.ui.adapter

interface UsbListAdapter : IListAdapter
