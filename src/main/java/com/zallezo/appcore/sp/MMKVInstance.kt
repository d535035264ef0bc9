/*
 * Opens the shared "launcher" MMKV store on first access, then reuses that instance.
 */
package com.zallezo.appcore.sp

import com.tencent.mmkv.MMKV

object MMKVInstance {
    private val mmkvLazy = lazy {
        MMKV.mmkvWithID("launcher", 2)
    }
    fun getMmkv(): MMKV = mmkvLazy.value

}
