/*
 * Initialises the policy API, marks com.example.video disabled through the core service's policy
 * module, and calls RecentTaskPolicy.canStart for two packages. The answer is a pair of allowed
 * flag and reason: false with a message naming the disabled package, true with an empty reason for
 * another.
 */
package com.zallezo.recent_task

import com.zallezo.coreservice.CoreService
import com.zallezo.coreservice.PolicyModule
import com.zallezo.sdk.base.impl.PlatformReady
import com.zallezo.sdk.policy.impl.PolicyAPI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecentTaskPolicyTest {

    /** A recent task starts only when the platform's policy allows it; a refusal carries the reason. */
    @Test
    fun disabledAppIsRefusedWithItsReason() {
        assertEquals(true, PlatformReady.init(PolicyAPI.get()))
        val policy = CoreService.get().module<PolicyModule>("policy")
        policy.setDisabled("com.example.video", true)

        // canStart is a suspend call, so each check runs it inside runBlocking.
        assertEquals(false to "com.example.video is disabled", runBlocking { RecentTaskPolicy.canStart("com.example.video") })
        assertEquals(true to "", runBlocking { RecentTaskPolicy.canStart("com.example.music") })
    }
}
