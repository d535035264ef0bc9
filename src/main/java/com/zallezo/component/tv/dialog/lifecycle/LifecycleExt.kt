package com.zallezo.component.tv.dialog.lifecycle
