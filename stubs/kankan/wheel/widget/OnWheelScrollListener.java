/*
 * Stand-in for the wheel widget library that CovoiturageNew uses: told when a drag of a wheel
 * starts and ends.
 */
package kankan.wheel.widget;

public interface OnWheelScrollListener {

	void onScrollStarts(WheelView wheel);

	void onScrollEnds(WheelView wheel);
}
