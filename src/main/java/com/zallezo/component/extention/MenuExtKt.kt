package com.zallezo.component.extention
