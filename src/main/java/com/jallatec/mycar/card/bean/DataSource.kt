/*
 * Lists the three sources a card value can come from: GET, SET and CALLBACK.
 */
package com.jallatec.mycar.card.bean

import com.jallatec.mycar.card.annotation.NonProguard

@NonProguard
enum class DataSource {
    GET,
    SET,
    CALLBACK,
}
