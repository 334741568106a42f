/*
 * Stand-in for the wheel widget library that CovoiturageNew uses, which no registry serves with
 * this API. It shows the current item between its neighbours; a vertical drag moves through the
 * items, one item a row's height.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

	private ArrayWheelAdapter<?> adapter;
	/**
	 * Starts at one row, where the library's wheel shows five unless set otherwise.
	 */
	private int visibleItems = 1;
	private int currentItem;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int itemHeight;
	private float startY;
	private int startItem;
	private boolean scrolling;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		itemHeight = (int) (40 * density);
		paint.setTextSize(20 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		setBackgroundColor(0xFFE0E0E0);
	}

	public void setAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * There is no range check here: an index outside the adapter is stored and draws nothing,
	 * where the library ignores it on a non-cyclic wheel.
	 */
	public void setCurrentItem(int index) {
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		invalidate();
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int rows = visibleItems / 2 * 2 + 1;
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(rows * itemHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		int half = visibleItems / 2;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (index >= 0 && index < adapter.getItemsCount()) {
				paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				float y = (half + i + 0.5f) * itemHeight - (paint.ascent() + paint.descent()) / 2;
				canvas.drawText(adapter.getItem(index), getWidth() / 2f, y, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startY = event.getY();
			startItem = currentItem;
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!scrolling) {
				scrolling = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollStarts(this);
				}
			}
			int item = startItem + Math.round((startY - event.getY()) / itemHeight);
			setCurrentItem(Math.max(0, Math.min(adapter.getItemsCount() - 1, item)));
			return true;
		// The wheel stops where the finger lifts, with no fling or snap animation, unlike the
		// library.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (scrolling) {
				scrolling = false;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollEnds(this);
				}
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
