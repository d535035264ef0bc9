package com.zallezo.component.dialog.hmi

import android.content.Context

/**
 * Public dialog type. Its lifecycle methods are fixed final in ZallezoInternalDialog.
 */
class ZallezoDialog(context: Context) : ZallezoInternalDialog(context) {

    class Builder()
    companion object {

    }
}
