/*
 * Stores objects in numbered slots, up to 128 × 10000 = 1,280,000 of them, kept in 128-element
 * groups that are created the first time a slot in them is written. An index table tracks free
 * slots as a linked list stored in int arrays of 2560 entries each. A non-negative entry names the
 * next free slot, -1 marks a slot in use, and -2 marks a freed slot. Freed slots are not relinked
 * at once; they are collected in a gc pass when the free count reaches zero.
 */
package com.dalvebex.cube.platform.common;

import com.dalvebex.cube.platform.util.CKLogUtil;

public class CKLocalCache {
  private static final int BUFFER_SIZE = 128;
  private static final int GROUP_SIZE = 10000;
  /**
   * 128 × 20 = 2560. This is both the chunk length of the index table and the number of free slots
   * a gc pass tries to gather.
   */
  private static final int MIN_FREE_COUNT = BUFFER_SIZE * 20;

  private static final int BUFFER_USED = -1;
  private static final int BUFFER_GC = -2;
  private Object[] mGroup = new Object[GROUP_SIZE];
  private CKBufferIndexTable mBufferIndexTable = new CKBufferIndexTable();

  public static class CKBufferIndexTable {
    int mFreeCursor = 0;
    private Object[] mTable;
    /**
     * 1,280,000 / 2560 = 500 exactly, so the table gets 500 chunk slots and the remainder branch
     * below is not taken.
     */
    private int mMaxSize = BUFFER_SIZE * GROUP_SIZE;
    private int mFreeCount = 0;
    private StringBuffer mTraceInfo = new StringBuffer();

    public CKBufferIndexTable() {
      // Only chunk 0 is built up front, giving 2560 free slots. Later chunks are built by gc when
      // it reaches them.
      mFreeCount = MIN_FREE_COUNT;
      final int tableSize = mMaxSize / MIN_FREE_COUNT;
      if (mMaxSize % MIN_FREE_COUNT != 0) {
        mTable = new Object[tableSize + 1];
      } else {
        mTable = new Object[tableSize];
      }
      initTableByIndex(0);
    }

    public void appendTraceInfo(String trace) {
      if (mTraceInfo.length() > 100) {
        CKLogUtil.i("CKLocalCache", "appendTraceInfo invalid");
      }
      mTraceInfo.append("-").append(trace);
    }

    private int[] initTableByIndex(int index) {
      CKLogUtil.i("CKLocalCache", "initTableByIndex:"+index);
      if (mTable == null || index < 0 || index >= mTable.length) {
        CKLogUtil.i("CKLocalCache", "initTableByIndex ERROR:"+index);
        return null;
      }
      appendTraceInfo("ti:"+index);
      final int size = MIN_FREE_COUNT;
      int[] tableItem = new int[size];
      final int offset = index * size;
      for (int i = 0; i < size; i++) {
        // Each entry links to the following slot, and the last entry links into the next chunk.
        // For example, chunk 1 has offset 2560 and holds 2561 through 5120.
        tableItem[i] = offset + (i + 1);
      }
      mTable[index] = tableItem;
      return tableItem;
    }

    public int popFreeBuffer() {
      if (mFreeCount <= 0) {
        gcBufferTable();
      }
      int freeCursor = mFreeCursor;
      // The cursor is split into chunk and position. For example, 2561 gives chunk 2561 / 2560 = 1
      // and position 1.
      int tableIndex = freeCursor /MIN_FREE_COUNT;
      int bufferIndex = freeCursor % MIN_FREE_COUNT;
      int[] tableItem = (int[])mTable[tableIndex];

      // The popped entry's stored link becomes the new head, and the entry is marked in use so gc
      // counts it as occupied.
      mFreeCursor = tableItem[bufferIndex];
      mFreeCount--;
      tableItem[bufferIndex] = BUFFER_USED;
      return freeCursor;
    }

    public void pushFreeBuffer(int freeCursor) {
      // Freeing only marks the entry; the slot stays unusable until gcBufferTable relinks it.
      markGCBuffer(freeCursor);
    }

    private void linkFreeBuffer(int freeCursor) {
      int tableIndex = freeCursor /MIN_FREE_COUNT;
      int bufferIndex = freeCursor % MIN_FREE_COUNT;
      int[] tableItem = (int[])mTable[tableIndex];
      if (tableItem == null || tableItem.length <= bufferIndex) {
        return;
      }
      // The freed slot is pushed on the front of the free list, so it is handed out next.
      tableItem[bufferIndex] = mFreeCursor;
      mFreeCursor = freeCursor;
    }

    private void markGCBuffer(int freeCursor) {
      int indexStart = freeCursor / MIN_FREE_COUNT;
      int bufferIndex = freeCursor % MIN_FREE_COUNT;
      int[] tableItem = (int[])mTable[indexStart];
      tableItem[bufferIndex] = BUFFER_GC;
    }

    /**
     * Scans chunks from 0, building any that do not exist yet. It relinks each -2 entry onto the
     * free list and counts every entry not marked in use as free. It stops as soon as 2560 free
     * entries are counted, so later chunks are left unscanned.
     */
    private void gcBufferTable() {
      appendTraceInfo("gc");
      int usedCount = 0;
      mFreeCount = 0;
      int len = mTable.length;

      int index = 0;
      for (int i = 0; i < len; i++) {
        if (mFreeCount >= MIN_FREE_COUNT) {
          break;
        }
        int[] tableItem = (int[]) mTable[i];
        if (tableItem == null) {
          tableItem = initTableByIndex(i);
        }
        for (index = 0; index < MIN_FREE_COUNT; index++) {
          int bufferIndex = tableItem[index];
          if (bufferIndex == BUFFER_GC) {
            linkFreeBuffer(i * MIN_FREE_COUNT + index);
          }
          if (bufferIndex != BUFFER_USED) {
            mFreeCount ++;
          } else {
            usedCount++;
          }
          if (mFreeCount >= MIN_FREE_COUNT) {
            break;
          }
        }
      }
      StringBuilder b = new StringBuilder();
      b.append("BufferTable gc, result: ");
      b.append(mFreeCount);
      b.append(" used=");
      b.append(usedCount);
      b.append("  index=");
      b.append(index);
      CKLogUtil.i("CKLocalCache", b.toString());
    }

    public String snapshotInfo() {
      String traceInfo = mTraceInfo.toString();
      return "freeCursor:"+mFreeCursor + " freeCount:"+mFreeCount+" tInfo:"+traceInfo;
    }
  } // end of table

  public CKLocalCache() {
    CKLogUtil.i("CKLocalCache", "create:"+this.hashCode());
  }

  public int write(Object obj) {
    int bufferIndex = mBufferIndexTable.popFreeBuffer();
    // A slot index of 1,280,000 or more lies beyond the group array, so -1 is returned and nothing
    // is stored.
    if (bufferIndex >= BUFFER_SIZE * GROUP_SIZE) {//memory is over flow
      CKLogUtil.e("CKLocalCache", "memory is over flow 1!");
      return -1;
    }
    // Slot index to group and position. For example, 300 gives group 2, position 44.
    int groupIndex = bufferIndex / BUFFER_SIZE;
    int index = bufferIndex % BUFFER_SIZE;
    Object[] group = (Object[]) mGroup[groupIndex];
    if (group != null) {
      group[index] = obj;
    } else if (groupIndex < mGroup.length) {
      Object[] newGroup = new Object[BUFFER_SIZE];
      mGroup[groupIndex] = newGroup;
      newGroup[index] = obj;
    } else {
      CKLogUtil.e("CKLocalCache", "memory is over flow 2!");
    }
    return bufferIndex;
  }

  public Object read(int index) {
    // An out-of-range index, including a -1 from a failed write, reads as null rather than
    // throwing.
    if (index < 0 || index >= BUFFER_SIZE * GROUP_SIZE) {
      CKLogUtil.e("CKLocalCache", "read error: overflow" + index);
      return null;
    }
    int groupIndex = index / BUFFER_SIZE;
    int bufferIndex = index % BUFFER_SIZE;
    Object[] group = (Object[]) mGroup[groupIndex];
    if (group != null && bufferIndex >= 0 && bufferIndex < group.length) {
      return group[bufferIndex];
    }
    return null;
  }

  public void remove(int index) {
    if (index < 0 || index >= BUFFER_SIZE * GROUP_SIZE) {
      CKLogUtil.e("CKLocalCache", "remove error: overflow" + index);
      return;
    }
    int groupIndex = index / BUFFER_SIZE;
    int bufferIndex = index % BUFFER_SIZE;
    Object[] group = (Object[]) mGroup[groupIndex];
    // If the group was never allocated, nothing is cleared and the index is not marked for
    // reclaiming.
    if (group != null && bufferIndex >= 0 && bufferIndex < group.length) {
      group[bufferIndex] = null;
      mBufferIndexTable.pushFreeBuffer(index);
    }
  }

  public String snapshotInfo() {
    // "NULL" is returned only when the index table field is unset.
    String mBufferIndexInfo = "NULL";
    if (mBufferIndexTable != null) {
      mBufferIndexInfo = mBufferIndexTable.snapshotInfo();
    }
    return mBufferIndexInfo;
  }
}
