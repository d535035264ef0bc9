package com.zallezo.component.list
