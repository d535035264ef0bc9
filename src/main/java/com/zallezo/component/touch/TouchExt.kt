package com.zallezo.component.touch
