/**
 * A growing list of object ids; items holds exactly the inserted ids in order.
 */
class NumList {
    int[] items = new int[0];

    public void Insert(int id) {
	items = java.util.Arrays.copyOf(items, items.length + 1);
	items[items.length - 1] = id;
    }
}
