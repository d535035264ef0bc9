package com.zallezo.scenarioengine.service.launcher_card.callback

/**
 * Hot words arrive together as one Map of String to String per call.
 */
interface IVrHotWordsListener {
    /**
     * callback hot words.
     * @param hotWords
     */
    fun onHotWordsReceived(hotWords: Map<String, String>)
}
