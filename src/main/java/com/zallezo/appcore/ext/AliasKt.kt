package com.zallezo.appcore.ext
