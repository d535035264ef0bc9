package com.zallezo.mediawidget.utils
