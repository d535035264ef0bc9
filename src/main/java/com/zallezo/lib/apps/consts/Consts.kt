package com.zallezo.lib.apps.consts
