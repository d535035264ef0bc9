package com.zallezo.component.dialog.lifecycle
