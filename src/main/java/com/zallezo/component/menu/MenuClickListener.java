/*
 * Handles a click by switching on the index fixed at construction. Each branch only reads a
 * companion object or a static member and then returns, touching neither the clicked view nor any
 * shared state. Reading these members can trigger one-time initialisation of their classes.
 */
package com.zallezo.component.menu;

import android.view.View;

import com.zallezo.component.segement.ZallezoCardSegment;
import com.zallezo.component.segement.ZallezoSegementHorizontal;
import com.zallezo.component.segement.ZallezoSegementVertical;
import com.zallezo.mediawidget.ui.widget.SmartScreenView;
import com.zallezo.mediawidget.utils.AdapterCarApi;

public final class MenuClickListener implements View.OnClickListener {
    public final int itemIndex;

    public MenuClickListener(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    @Override
    public final void onClick(View view) {
        int i=0;
        switch (itemIndex) {
            case 0:
                ZallezoMenu.Companion companion = ZallezoMenu.Companion;
                return;
            case 1:
                ZallezoCardSegment.Companion companion2 = ZallezoCardSegment.Companion;
                return;
            case 2:
                ZallezoSegementHorizontal.Companion companion3 = ZallezoSegementHorizontal.Companion;
                return;
            case 3:
                i = ZallezoSegementVertical.DEFAULT_VALUE;
                return;
            // Any index other than 0 to 3, including negative ones, lands here.
            default:
                i = SmartScreenView.DEFAULT_VALUE;
                AdapterCarApi.INSTANCE.getClass();
                return;
        }
    }
}
