package com.zallezo.mediawidget.repository
