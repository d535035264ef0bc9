/*
 * Implements IFilesDeleteEngine with no members and an empty companion object.
 */
package com.zallezo.common.log.engine

import com.zallezo.common.log.core.IFilesDeleteEngine

class FilesDeleteEngine : IFilesDeleteEngine {

    companion object
}
