/*
 * Declares an empty public class with no fields or methods.
 */
package com.zallezo.scenarioengine.toolkit;

public class FileUtils {
}
