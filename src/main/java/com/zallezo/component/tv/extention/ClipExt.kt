package com.zallezo.component.tv.extention
