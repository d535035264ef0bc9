package com.zallezo.component.tv.tab
