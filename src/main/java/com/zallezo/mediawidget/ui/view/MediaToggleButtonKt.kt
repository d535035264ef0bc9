package com.zallezo.mediawidget.ui.view
