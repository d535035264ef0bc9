package com.zallezo.component.constant
