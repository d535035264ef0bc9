package com.zallezo.component.tv.timer.widget
