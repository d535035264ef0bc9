package com.zallezo.component.tv.constant
