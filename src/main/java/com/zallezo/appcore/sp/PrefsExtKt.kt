package com.zallezo.appcore.sp
