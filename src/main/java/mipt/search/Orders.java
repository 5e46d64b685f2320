package mipt.search;

import java.util.StringTokenizer;

/**
 * Sequence of orders.
 *
 */
public class Orders {
	public Order[] orders;

	public Orders(Order[] orders) {
		this.orders = orders;
	}

	/**
	 * Constructs one-element sequence.
	 *
	 * @param one	the only one order in sequence
	 */
	public Orders(Order one) {
		this(new Order[] {one});
	}

	/**
	 * Constructs two-element sequence.
	 *
	 * @param one	first order
	 * @param two	second order
	 */
	public Orders(Order one, Order two) {
		this(new Order[] {one, two});
	}

	/**
	 * Constructs three-element sequence.
	 *
	 * @param one	first order
	 * @param two	second order
	 * @param three	third order
	 */
	public Orders(Order one, Order two, Order three) {
		this(new Order[] {one, two, three});
	}

	/**
	 * Without a comma the whole string is a single order. With commas both commas and spaces
	 * split, so "a, !b" gives a ascending then b descending.
	 */
	public static Orders create(String str) {
		if (str == null) return null;
		// A string with spaces but no comma keeps them inside a single field name.
		if (str.indexOf(',') < 0) return new Orders(Order.create(str)); else {
			StringTokenizer tok = new StringTokenizer(str, ", ");
			Order[] orders = new Order[tok.countTokens()];
			for (int i = 0; i < orders.length; ++i) orders[i] = Order.create(tok.nextToken());
			return new Orders(orders);
		}
	}

	public static Orders create(Order order) {
		return order == null ? null : new Orders(order);
	}

	/**
	 * Adds an order to the order list.
	 *
	 * @param order	the order being added
	 */
	public void add(Order order) {
		int m = orders.length;

		// add an order
		Order[] newOrders = new Order[m + 1];
		System.arraycopy(orders, 0, newOrders, 0, m);
		newOrders[m] = order;
		orders = newOrders;
	}

	/**
	 * As in Criteria, a single-element Orders also equals a bare order equal to its only element.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof Orders) {
			Orders other = (Orders)obj;
			int n = other.getOrderCount();
			// if different orders count
			if (getOrderCount() != n) return false;
			// if some of the equal orders are different
			for (int i = 0; i < n; ++i) if (!other.getOrder(i).equals(orders[i])) return false;
			return true;
		}
		// if one order
		if (orders.length == 1) {
			return orders[0].equals(obj);
		}
		else return false;
	}

	/**
	 * Gets the given position order.
	 *
	 * @param i	the position
	 * @return	the order at given position
	 */
	public final Order getOrder(int i) {
		return orders[i];
	}

	/**
	 * Gets number of orders.
	 *
	 * @return	number of orders
	 * @see	#getOrder
	 */
	public final int getOrderCount() {
		return orders.length;
	}

	public int hashCode() {
		int n = orders.length, code = 0;
		// Summing ignores position, so reordered sequences share a hash.
		for (int i = 0; i < n; ++i)	code += orders[i].hashCode();
		return code;
	}

	/**
	 * Gets index of the given order.
	 *
	 * @param order	an order
	 * @return		an index of the given order
	 */
	protected final int indexOf(Order order) {
		for (int i = 0; i < orders.length; ++i) {
			if (orders[i].equals(order)) return i;
		}
		return -1;
	}

	/**
	 * Removes an order from the order list.
	 *
	 * @param order	the order being removed
	 */
	public void remove(Order order) {
		// Only the first equal order is removed; if none is equal nothing changes.
		int index = indexOf(order);
		if (index < 0) return;

		// remove an order
		int m = orders.length - 1;
		Order[] newOrders = new Order[m];
		System.arraycopy(orders, 0, newOrders, 0, index);
		System.arraycopy(orders, index + 1, newOrders, index, m - index);
		orders = newOrders;
	}

	/**
	 * Sets an order.
	 *
	 * @param index		the index of the order to change
	 * @param order	the order being set
	 */
	public void set(int index, Order order) {
		orders[index] = order;
	}

	public String toString() {
		int n = orders.length;
		StringBuffer result = new StringBuffer(20 * n);
		for (int i = 0; i < n; ++i) {
			// Later orders are tie-breakers after the earlier ones, printed as "by a then by
			// descending b".
			if (i > 0) result.append(" then ");
			result.append(orders[i].toString());
		}
		return result.toString();
	}
}
