package com.zallezo.dock.signal
