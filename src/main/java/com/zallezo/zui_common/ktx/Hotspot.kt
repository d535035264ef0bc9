package com.zallezo.zui_common.ktx
