package com.zallezo.apps.ext
