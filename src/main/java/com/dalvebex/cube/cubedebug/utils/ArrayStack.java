/*
 * A generic LIFO stack over an array that starts with 16 slots and doubles whenever a push finds
 * it full. Slots 0 to size-1 hold the elements from bottom to top, and every slot above them is
 * kept null. peek and pop return null on an empty stack instead of throwing. search counts
 * positions from the bottom, starting at 1.
 */
package com.dalvebex.cube.cubedebug.utils;

public class ArrayStack<T> {

    private T[] elements;
    private int size = 0;

    public ArrayStack() {
        // Java cannot create a generic array, so an Object array is cast; elements are only stored
        // and returned as T.
        elements = (T[]) new Object[16];
    }

    /**
     * Nulls every slot but keeps the current capacity.
     */
    public void clear() {
        for (int i = 0; i < elements.length; i++) {
            elements[i] = null;
        }
        size = 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int length() {
        return size;
    }

    /**
     * peek
     *
     * @return 栈顶元素
     */
    public T peek() {
        if (size == 0) return null;
        return elements[size - 1];
    }

    /**
     * pop
     *
     * @return 即栈顶元素，同时从栈中删除
     */
    public T pop() {
        if (size == 0) return null;
        T obj = elements[size - 1];
        elements[size - 1] = null;// 释放内存
        size--;
        return obj;
    }

    /**
     * push
     *
     * @param e Element
     * @return 始终为true
     */
    public boolean push(T e) {
        // For example, the 17th push sees size 16 ≥ length 16, grows the array to 32, and stores
        // the element at index 16.
        if (size >= elements.length) { // 栈已满，进行扩容操作
            resize();
        }
        elements[size++] = e;
        return true;
    }

    /**
     * 扩容
     */
    public void resize() {
        // Capacity only grows; pop and clear never shrink the array.
        T[] newEles = (T[]) new Object[elements.length * 2];
        for (int i = 0; i < elements.length; i++) {
            newEles[i] = elements[i];
            // 释放内存
            elements[i] = null;
        }
        elements = newEles;
    }

    /**
     * 查找
     *
     * @param e Element
     * @return 元素位置，从底部到顶部的顺序从1开始，未找到返回0
     */
    public int search(T e) {
        // After pushing a, b and c, search(b) returns 2. The argument's equals is called, so e
        // must be non-null.
        for (int i = 0; i < size; i++) {
            if (e.equals(elements[i])) return i + 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder("ArrayStack:\n[\n");
        // Prints from the top down, one element per line, each indented by three spaces. Pushing a
        // and then b gives "ArrayStack:\n[\n   b\n   a\n]".
        for (int i = size - 1; i >= 0; i--) {
            // 从顶部开始进行顺序输出
            buf.append("   " + elements[i].toString());
            if (i != size + 1) {
                buf.append("\n");
            }
        }
        buf.append("]");
        return buf.toString();
    }
}
