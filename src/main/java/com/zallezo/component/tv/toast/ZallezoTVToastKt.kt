package com.zallezo.component.tv.toast
