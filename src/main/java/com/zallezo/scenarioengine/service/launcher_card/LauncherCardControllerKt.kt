package com.zallezo.scenarioengine.service.launcher_card
