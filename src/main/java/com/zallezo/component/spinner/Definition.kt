package com.zallezo.component.spinner
