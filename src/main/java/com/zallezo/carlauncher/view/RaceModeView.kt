package com.zallezo.carlauncher.view
