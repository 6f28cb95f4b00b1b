// The project's small stand-in for its own server (not the real server's code): ranking order.
package standin;

import java.util.Comparator;
import java.util.Map;

/** Orders (question id, count) pairs by count, highest first, then by id. */
public class MostHeldFirst implements Comparator<Map.Entry<String, Integer>> {

    @Override
    public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
        int byCount = b.getValue().compareTo(a.getValue());
        return byCount != 0 ? byCount : a.getKey().compareTo(b.getKey());
    }
}
