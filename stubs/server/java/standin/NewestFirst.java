// The project's small stand-in for its own server (not the real server's code): news order.
package standin;

import java.util.Comparator;
import java.util.Map;

/** Orders news items by date (pdate, yyyy-MM-dd), newest first, then by id, highest first. */
public class NewestFirst implements Comparator<Map<String, Object>> {

    @Override
    public int compare(Map<String, Object> a, Map<String, Object> b) {
        int byDate = Json.str(b, "pdate", "").compareTo(Json.str(a, "pdate", ""));
        if (byDate != 0) {
            return byDate;
        }
        return Long.compare(Json.num(b, "id", 0), Json.num(a, "id", 0));
    }
}
