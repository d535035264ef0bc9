/*
 * Holds two optional strings, intent and data, and both stay null unless set.
 */
package com.jallatec.mycar.card.bean

import com.jallatec.mycar.card.annotation.NonProguard

@NonProguard
data class Params(var intent: String? = null, var data: String? = null)
