package com.zallezo.dialog.extention
