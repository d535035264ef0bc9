/*
 * Marker interface with no members, implemented by FilesDeleteEngine.
 */
package com.zallezo.common.log.core

interface IFilesDeleteEngine
