/*
 * Implements the member-less AppsCacheDao with an empty no-argument constructor.
 */
package com.zallezo.appcore.sqlite.dao

class AppsCacheDaoImpl: AppsCacheDao {

    constructor() {

    }
}
