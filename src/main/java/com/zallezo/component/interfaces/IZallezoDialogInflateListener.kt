/*
 * Declares a public interface with no members.
 */
package com.zallezo.component.interfaces

interface IZallezoDialogInflateListener
