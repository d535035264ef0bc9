package com.zallezo.dock.consts
