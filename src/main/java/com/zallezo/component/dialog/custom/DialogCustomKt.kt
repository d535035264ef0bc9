package com.zallezo.component.dialog.custom
