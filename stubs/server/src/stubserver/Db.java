// Part of the backend stand-in: its in-memory tables.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Tables of JSON rows, each row with a numeric "id" unique in its table. Seeded from a JSON
 * object whose members are the tables (arrays of rows).
 */
public class Db {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();

    void seed(InputStream in) {
        JsonObject data = StubServer.readJson(in);
        for (Map.Entry<String, JsonElement> table : data.entrySet()) {
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                insert(table.getKey(), row.getAsJsonObject());
            }
        }
    }

    synchronized void clear() {
        tables.clear();
        lastIds.clear();
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds the row, giving it the next id when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        long last = lastIds.getOrDefault(table, 0L);
        if (!row.has("id")) {
            row.addProperty("id", last + 1);
        }
        lastIds.put(table, Math.max(last, row.get("id").getAsLong()));
        table(table).add(row);
        return row;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public synchronized boolean delete(String table, Predicate<JsonObject> test) {
        return table(table).removeIf(test);
    }

    /** The rows as a JSON array (the rows themselves, not copies). */
    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}
