/*
 * Declares an empty singleton object that has no members.
 */
package com.zallezo.scenarioengine.service.carditem

object CardEventType
