package com.zallezo.component.tv.segment
