/*
 * Stand-in for the wheel widget library that CovoiturageNew uses, which no registry serves with
 * this API: the items of a wheel, from an array.
 */
package kankan.wheel.widget;

public class ArrayWheelAdapter<T> {

	private final T[] items;

	public ArrayWheelAdapter(T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	/**
	 * An out-of-range index throws here, where the library returns null.
	 */
	public String getItem(int index) {
		return items[index].toString();
	}
}
