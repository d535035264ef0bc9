/*
 * Empty class with no fields, methods or explicit constructor.
 */
package com.zallezo.carlauncher.config;

public class UnitySceneParams {
}
