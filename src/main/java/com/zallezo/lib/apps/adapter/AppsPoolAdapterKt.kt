package com.zallezo.lib.apps.adapter
