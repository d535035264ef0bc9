package com.zallezo.carlauncher.cards
