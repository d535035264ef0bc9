/*
 * Declares an internal interface with no members.
 */
package com.zallezo.component.interfaces

internal interface IZallezoLanguage {

}
