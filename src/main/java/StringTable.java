import java.util.HashMap;
import java.util.Map;

/**
 * Texts by number; getString gives null for a number that was never put.
 */
class StringTable {
    private Map<Integer, String> strings = new HashMap<>();

    public void putString(int key, String text) {
	strings.put(key, text);
    }

    public String getString(int key) {
	return strings.get(key);
    }
}
