/*
 * Declares an interface in the launcher package that has no members.
 */
package com.zallezo.carlauncher;

public interface IConst {
}
