package com.zallezo.lottie
