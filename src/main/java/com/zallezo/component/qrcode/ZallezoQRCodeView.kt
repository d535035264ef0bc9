package com.zallezo.component.qrcode
