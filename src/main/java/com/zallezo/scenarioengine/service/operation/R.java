package com.zallezo.scenarioengine.service.operation;

public final class R {
}
