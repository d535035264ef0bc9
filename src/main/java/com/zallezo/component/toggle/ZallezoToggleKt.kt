package com.zallezo.component.toggle
