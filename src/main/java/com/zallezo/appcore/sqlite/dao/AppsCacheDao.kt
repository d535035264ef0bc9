/*
 * Declares no members, so implementing it adds only the type itself.
 */
package com.zallezo.appcore.sqlite.dao

interface AppsCacheDao {

}
