package com.zallezo.component.button
