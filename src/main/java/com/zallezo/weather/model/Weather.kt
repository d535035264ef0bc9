package com.zallezo.weather.model
