package com.zallezo.weather.ext
