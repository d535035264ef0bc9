package com.zallezo.dock.ext
