package com.zallezo.scenario.customization.carditem.ext
