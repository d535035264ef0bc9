/*
 * A marker interface with no members, taken by ZallezoSpinner.setCallback.
 */
package com.zallezo.component.spinner

interface ZallezoSpinnerCallback
