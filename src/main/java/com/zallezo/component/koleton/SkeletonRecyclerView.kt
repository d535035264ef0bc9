/*
 * Declares a public class with no members or constructor parameters.
 */
package com.zallezo.component.koleton

class SkeletonRecyclerView
