package com.zallezo.zui_common.tv.ktx
