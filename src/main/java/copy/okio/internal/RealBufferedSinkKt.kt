package copy.okio.internal
