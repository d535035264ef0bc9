package copy.okio.internal

import copy.okio.SegmentedByteString

/**
 * With directory entries 3 and 7, offset 2 finds key 3 at index 0, and offset 3 returns index 1.
 */
internal fun SegmentedByteString.findSegmentIndex(offset: Int): Int {
    // Binary search for offset + 1 in the directory, limited to the segment count.
    val key = offset + 1
    var low = 0
    var high = segments.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = directory[mid]
        when {
            midValue < key -> low = mid + 1
            midValue > key -> high = mid - 1
            else -> return mid
        }
    }
    // Not found: the insertion point is the index of the segment holding the offset.
    return low
}
