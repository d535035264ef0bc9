/*
 * A FrameLayout that also holds one integer index; the three constructors only pass their
 * arguments to FrameLayout, and the index stays 0 until setIndex stores another value.
 */
package com.dalvebex.cube.cubecore.component.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CKBaseItem extends FrameLayout {
    private int m_index;
    public CKBaseItem(@NonNull Context context) {
        super(context);
    }

    public CKBaseItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CKBaseItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getIndex(){
        return m_index;
    }

    public void setIndex(int index){
        m_index = index;
    }
}
