/*
 * Checks that the widget service is declared in the manifest, can be created and started, and
 * returns null from onBind.
 */
package com.jallatec.mycar.card.base

import android.content.ComponentName
import android.content.Intent
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VehicleConditionAppWidgetTest {

    /** The manifest declares the widget service; it starts and offers no binding. */
    @Test
    fun widgetServiceStartsAndRefusesBinds() {
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName(app, VehicleConditionAppWidget::class.java)
        // getServiceInfo throws when the component is not declared, so reaching the non-null check
        // means the service is declared.
        assertNotNull(app.packageManager.getServiceInfo(component, 0))
        // startCommand passes no flags and start id 1.
        val service = Robolectric.buildService(VehicleConditionAppWidget::class.java).create().startCommand(0, 1).get()
        assertNull(service.onBind(Intent().setComponent(component)))
    }
}
