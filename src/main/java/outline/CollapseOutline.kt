/*
 * Process-wide counter: steps starts at 0, only onStep changes it, by one per call, and nothing
 * here resets it.
 */
package outline

/**
 * The toggle layout's collapse outline: ToggleLayoutCollapseAnimation reports each frame of the
 * collapse but the last one here.
 */
object CollapseOutline {

    /** Frames of collapse reported so far. */
    @JvmStatic
    var steps = 0
        private set

    @JvmStatic
    fun onStep() {
        steps++
    }
}
