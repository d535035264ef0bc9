package com.zallezo.component.tv.dialog.custom
