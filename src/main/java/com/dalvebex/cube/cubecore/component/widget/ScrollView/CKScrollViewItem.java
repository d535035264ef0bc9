/*
 * Lays out a virtualized list of cells along one axis, vertical or horizontal, and shows only the
 * cells whose start offsets fall inside the visible window widened by a 400-pixel preload margin
 * on each side. reloadData asks the adapter for the row count and each row's size, and stores each
 * row's cumulative start offset. visiblePoint then binary-searches those offsets for the first row
 * to render and counts rows up to the window's far edge. It moves displayed cells outside that
 * span into a cache and fills the span through displayIndex, which reuses cached CKPView instances
 * and has the adapter bind them. The adapter must be set before reloadData, visiblePoint or a
 * changed layout runs.
 */
package com.dalvebex.cube.cubecore.component.widget.ScrollView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalvebex.cube.cubecore.component.widget.CKPView;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class CKScrollViewItem extends ViewGroup implements CKScrollInterface {

	private static final String TAG = "CKScrollViewItem";

	/**
	 * Scroll position along the active axis, in pixels; onLayout passes it to visiblePoint when
	 * the bounds change.
	 */
	public int offset;
	/**
	 * Boxed Float start offset of each row, ascending, built by reloadData; index i holds the sum
	 * of the sizes of rows 0..i-1.
	 */
	private ArrayList items;
	/**
	 * Row indices currently rendered: location is the first, length the count, so location +
	 * length is exclusive.
	 */
	private CKScrollViewRenderUtils.CKRange renderRange;
	private ArrayList<CKPView> cacheViews;
	private ArrayList<CKPView> displayViews;
	/**
	 * Pixel span covered by the current render: begin is the top row's offset, end is the first
	 * unrendered row's offset. -1 in both means no render yet, which forces a full recompute.
	 */
	private CKScrollViewRenderUtils.CKScrollRange range;

	private CKScrollRenderInterface adapter;
	public boolean directionVertical;

	private final int CACHE_MAX_SIZE = 20;
	private final int PRELOAD_SIZE = 400;

	/**
	 * Extra pixels rendered before and after the visible window so that short scrolls do not
	 * expose empty space.
	 */
	private int mergeTop;
	private int mergeBottom;
	private boolean isDestory = false;
	View.OnTouchListener mItemTouchEventListener;

	public CKScrollViewItem(Context context, boolean isVertical) {
		super(context);
		offset = 0;
		directionVertical = isVertical;

		initScrollView();
	}

	/**
	 * Constructors taking an AttributeSet leave directionVertical false, so the list is
	 * horizontal.
	 */
	public CKScrollViewItem(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		offset = 0;
		initScrollView();
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		long mountTimeBegin = System.currentTimeMillis();
		super.dispatchDraw(canvas);
		long mountTimeEnd = System.currentTimeMillis();
	}

	public CKScrollViewItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initScrollView();
	}

	/**
	 * Hides every displayed cell and moves it to the cache. The cells stay attached as children,
	 * so displayIndex can make them visible again without re-adding them.
	 */
	private void cleanDisplayLayers() {
		for (int i = 0; i < displayViews.size(); i++) {
			CKPView item = displayViews.get(i);
			item.setVisibility(INVISIBLE);
		}
		cacheViews.addAll(displayViews);
		displayViews.clear();
	}

	/**
	 * Rows already in the previous renderRange are still displayed, so they are skipped rather
	 * than bound twice.
	 */
	private void displayIndex(int index) {
		if (index >= renderRange.location && index < renderRange.location + renderRange.length) {
			return;
		}
		CKPView displayView = popCacheLayer(index);
		if (displayView != null) {
			displayView.setVisibility(VISIBLE);
		} else {
			// The cache was empty, so a new cell is created; it has no parent and is added below.
			displayView = new CKPView(getContext());
		}

		float offSerPoint = (Float) items.get(index);
		float size = adapter.incisionForIndex(index);

		if (displayView.getParent() == null) {
			addView(displayView, 0);
		}

		LayoutParams oldParms = displayView.getLayoutParams();
		if (oldParms == null) {
			oldParms = new LayoutParams(0, 0);
		}
		// Size goes into the layout params and position into left/top; onLayout later lays each
		// child out from exactly these two sources.
		if (directionVertical) {
			int w = 0;
			if (adapter.getScrollWidth() == displayView.getWidth()) {
				w = displayView.getHeight();
			}

			oldParms.width = adapter.getScrollWidth();
			oldParms.height = (int) size;
			displayView.setLayoutParams(oldParms);
			displayView.setLeft(0);
			displayView.setTop((int) offSerPoint);
		} else {
			if (size == displayView.getWidth()) {
				int v2 = displayView.getHeight();
				int v3 = adapter.getScrollHeight();
			}
			oldParms.width = (int) size;
			oldParms.height = adapter.getScrollHeight();
			displayView.setLayoutParams(oldParms);
			displayView.setLeft((int) offSerPoint);
			displayView.setTop(0);
		}

		// 显示队列
		displayViews.add(displayView);

		// 显示view
		displayView.index = index;
		// The inner listener always exists and forwards to whatever external listener is set at
		// touch time.
		if (mInnerItemTouchListener != null) {
			displayView.setOnTouchListener(mInnerItemTouchListener);
		}
		displayView.pushCache(false);

		// viewitem上事件传递
		// 进行数据绑定
		adapter.showCell(displayView, index);
	}

	private void initScrollView() {
		this.mergeTop = PRELOAD_SIZE;
		this.mergeBottom = PRELOAD_SIZE;
		this.renderRange = new CKScrollViewRenderUtils.CKRange(0, 0);
		this.range = new CKScrollViewRenderUtils.CKScrollRange(-1, -1);
		this.items = new ArrayList();
		this.displayViews = new ArrayList<>();
		this.cacheViews = new ArrayList<>();
		this.setFocusable(true);
		this.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
		this.setWillNotDraw(false);
	}

	/**
	 * If the cache holds fewer than CACHE_MAX_SIZE views, it first looks for one that last showed
	 * this same index. Otherwise it takes the most recently cached view, and it returns null only
	 * when the cache is empty.
	 */
	private CKPView popCacheLayer(int index) {
		int count = cacheViews.size();
		if (count < CACHE_MAX_SIZE) {
			for (int i = 0; i < count; i++) {
				CKPView item = cacheViews.get(i);
				if (item.index == index) {
					cacheViews.remove(item);
					return item;
				}
			}
		}

		if (count > 0) {
			CKPView item = cacheViews.get(count - 1);
			cacheViews.remove(item);
			return item;
		}

		return null;
	}

	/**
	 * Drops views from the tail until at most cacheMaxSize remain; popCacheLayer can no longer
	 * hand out the dropped views.
	 */
	private void updateCacheSize(int cacheMaxSize) {
		for (int i = cacheViews.size() - 1; i >=0; i--) {
			if (cacheViews.size() <= cacheMaxSize) {
				break;
			}
			cacheViews.remove(i);
		}
	}

	public View getItemViewById(int identifier) {
		List<CKPView> visibleCells = visibleCells();
		for (int i = 0; i < visibleCells.size(); i++) {
			CKPView item = visibleCells.get(i);
			if (item != null && item.identifer == identifier) {
				return item;
			}
		}
		return null;
	}

	public View getItemViewByIndex(int index) {
		List<CKPView> visibleCells = visibleCells();
		for (int i = 0; i < visibleCells.size(); i++) {
			CKPView item = visibleCells.get(i);
			if (item != null && item.index == index) {
				return item;
			}
		}
		return null;
	}

	public int getItemViewPoinstion(View subView) {
		List<CKPView> visibleCells = visibleCells();
		for (int i = 0; i < visibleCells.size(); i++) {
			CKPView item = visibleCells.get(i);
			if (item == subView) {
				return item.index;
			}
		}
		return -1;
	}

	/**
	 * Exclusive end of the rendered rows, e.g. location 6 and length 14 give 20.
	 */
	public int getLastRenderIndex() {
		return renderRange.location + renderRange.length;
	}

	public void onDestory() {
		this.isDestory = true;

		displayViews.clear();
		cacheViews.clear();
		items.clear();
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// Recomputes the rendered rows only when the bounds change; otherwise it only re-lays out
		// the existing children.
		if (changed) {
			if (directionVertical) {
				visiblePoint(0, offset);
			} else {
				visiblePoint(offset, 0);
			}
		}

		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View view = getChildAt(i);
			LayoutParams layoutParams = view.getLayoutParams();
			if (view.getVisibility() == GONE || layoutParams == null) {
				continue;
			}
			int left = view.getLeft();
			int top = view.getTop();
			// Each child keeps the left/top set in displayIndex and gets its size from its layout
			// params.
			view.layout(left, top, left + layoutParams.width, top + layoutParams.height);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View view = getChildAt(i);
			measureChild(view, widthMeasureSpec, heightMeasureSpec);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void reloadData() {
		items.clear();
		int itemCount = adapter.numberOfRows();
		CKLogUtil.i(TAG, "reloadData items count:" + itemCount);
		float offset = 0;
		for (int i = 0; i < itemCount; i++) {
			items.add(offset);
			offset += adapter.incisionForIndex(i);
		}

		renderRange.location = 0;
		renderRange.length = 0;
		range.begin = -1;
		range.end = -1;

		cleanDisplayLayers();
		requestLayout();
	}

	/**
	 * Matches the cell's index field, not its identifer field.
	 */
	public View scrollItemUpdate(int identifer) {
		List<CKPView> visibleCells = visibleCells();
		for (int i = 0; i < visibleCells.size(); i++) {
			CKPView item = visibleCells.get(i);
			if (item != null && item.index == identifer) {
				return item;
			}
		}

		return null;
	}

	@Override
	public void setAdapter(CKScrollRenderInterface adapter) {
		this.adapter = adapter;
	}

	public void setItemTouchListener(OnTouchListener itemTouchEventListener) {
		mItemTouchEventListener = itemTouchEventListener;
	}

	@Override
	public ArrayList<CKPView> visibleCells() {
		return displayViews;
	}

	/**
	 * Returns false when no external listener is set, so the touch is not consumed.
	 */
	View.OnTouchListener mInnerItemTouchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			OnTouchListener listener = mItemTouchEventListener;
			if (listener != null) {
				return  listener.onTouch(v, event);
			}
			return false;
		}
	};

	/**
	 * Recomputes the rows to render for a scroll position; only the coordinate on the active axis
	 * is used.
	 */
	public void visiblePoint(float x, float y) {
		float begin = 0, end = 0;

		if (directionVertical && y < -1) {
			y = 0;
		} else if (x < -1){
			x = 0;
		}

		if (directionVertical) {
			begin = y;
			end = y + adapter.getScrollHeight();
		} else {
			begin = x;
			end = x + adapter.getScrollWidth();
		}

		// nothing to do while the visible area stays inside the rendered range
		if (range.begin != -1 && range.end != -1) {
			if (directionVertical) {
				// Skips work while both the window start and the window end plus the bottom margin
				// stay in [range.begin, range.end). With range 600..2000 and height 500, y = 1050
				// returns early because 1950 < 2000; y = 1200 recomputes because it reaches 2100.
				if (y >= range.begin && y < range.end && y + adapter.getScrollHeight() + mergeBottom >= range.begin && y + adapter.getScrollHeight() + mergeBottom < range.end) {
					return;
				}
			} else {
				if (x >= range.begin && x < range.end && x + adapter.getScrollWidth() + mergeBottom >= range.begin && x + adapter.getScrollWidth() + mergeBottom < range.end) {
					return;
				}
			}

		}

		// check with merge top , index period
		float topEdge = begin - mergeTop;
		float bottomEdge = end + mergeBottom;
		int topIndex = 0, bottomIndex = 0;

		if (items.size() > 0) {
			// top binary search to  top-most render item
			int itemsSize = items.size();
			int begin2 = 0, end2 = itemsSize;
			if (topEdge <= 0) {
				topIndex = 0;
			} else if (topEdge >= (float)items.get(items.size() - 1)) {
				topIndex = itemsSize - 1;
			} else {
				while (begin2 <= end2) {
					int mid = (begin2 + end2) / 2;
					if ((float)items.get(mid) <= topEdge) {
						begin2 = mid + 1;
						if (begin2 >= itemsSize || (float)items.get(begin2) > topEdge) {
							topIndex = mid;
							break;
						}
					} else {
						end2 = mid - 1;
					}
				}
			}

			// count items up to the first one past bottomEdge
			float bottomMarker = 0;
			// Stays true when no row starts past bottomEdge, so range.end becomes unbounded and
			// later scrolls toward the end skip recomputing.
			boolean  isLastRender = true;
			for (int i = topIndex; i < itemsSize; i++) {
				bottomMarker = (float)items.get(i);
				if (i == topIndex) {
					range.begin = bottomMarker;
				}
				
				// bottomIndex counts rows from topIndex whose offset is at or below bottomEdge.
				// With bottomEdge 1900, rows 6..19 give 14, and row 20 at 2000 ends the loop and
				// sets range.end to 2000.
				if (bottomMarker > bottomEdge) {
					isLastRender = false;
					break;
				} else {
					bottomIndex++;
				}
			}

			if (isLastRender) {
				range.end = Float.MAX_VALUE;
			} else {
				range.end = bottomMarker;
			}

			// diff and fill layers
			// use index to remove curRange

			for (int i = 0; i < displayViews.size(); ) {
				CKPView curItem = displayViews.get(i);
				if (curItem.index < topIndex || curItem.index >= topIndex + bottomIndex) {
					displayViews.remove(i);
					// off display
					curItem.setVisibility(GONE);

					// remove render layers
					removeView(curItem);
					cacheViews.add(curItem);
					adapter.onCellRecycled(curItem);
				} else {
					i++;
				}
			}
			
			// Runs before renderRange is updated, so displayIndex still skips rows that were
			// already shown.
			for (int i = 0; i < bottomIndex; i++) {
				int index = topIndex + i;
				displayIndex(index);
			}

			// Trimming here caps the cache after this pass's recycling.
			updateCacheSize(CACHE_MAX_SIZE);

			renderRange.location = topIndex;
			renderRange.length = bottomIndex;
		}

	}

}
