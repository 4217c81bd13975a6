/*
 * Stand-in for the app's GraphQL server (api.housekeeper.example): its in-memory store, seeded from
 * the data file stubs/server/seed.json.
 */
package housekeeper.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonSerializer;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Tables of records (maps keyed by the schema's field names), indexed by id across all tables.
 * A field that refers to another record holds its id under the field's name plus "Id" (or a list
 * under "Ids"); the server resolves those. Numbers in a seed field ending in "At" are days from the
 * server's start and become epoch milliseconds.
 */
class Store {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls().disableHtmlEscaping()
            // any collection as an array (Gson cannot reach into the JDK's private list classes)
            .registerTypeHierarchyAdapter(Collection.class, (JsonSerializer<Collection<?>>) (list, type, context) -> {
                JsonArray array = new JsonArray();
                list.forEach(item -> array.add(context.serialize(item)));
                return array;
            })
            .create();
    /** The GraphQL type of the records of the tables whose records stand behind an interface or union. */
    private static final Map<String, String> TYPES = Map.of("shops", "Shop", "goods", "Good",
            "businessCircles", "BusinessCircle");

    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<Object, Map<String, Object>> byId = new HashMap<>();
    /** Login token -> user id. */
    final Map<String, String> tokens = new HashMap<>();
    /** Phone -> the last SMS code sent to it and not used yet. */
    final Map<Long, Integer> smsCodes = new HashMap<>();
    final List<String> cities = new ArrayList<>();
    private long seq = 10000;

    @SuppressWarnings("unchecked")
    Store(Path seed) throws IOException {
        long start = System.currentTimeMillis();
        Map<String, Object> data = GSON.fromJson(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), Map.class);
        cities.addAll((List<String>) data.remove("cities"));
        data.forEach((table, records) -> {
            for (Map<String, Object> r : (List<Map<String, Object>>) records) {
                r.replaceAll((k, v) -> k.endsWith("At") && v instanceof Number
                        ? start + (long) (((Number) v).doubleValue() * 86_400_000L) : v);
                insert(table, r);
            }
        });
    }

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> get(Object id) {
        return id == null ? null : byId.get(id.toString());
    }

    /** Adds a record, giving it an id and a creation time when it has none. */
    Map<String, Object> insert(String table, Map<String, Object> r) {
        r.putIfAbsent("id", String.valueOf(++seq));
        r.putIfAbsent("createdAt", System.currentTimeMillis());
        if (TYPES.containsKey(table)) {
            r.put("_type", TYPES.get(table));
        }
        table(table).add(r);
        byId.put(r.get("id").toString(), r);
        return r;
    }

    void delete(String table, Map<String, Object> r) {
        table(table).remove(r);
        byId.remove(r.get("id").toString());
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    Map<String, Object> first(String table, Predicate<Map<String, Object>> test) {
        return table(table).stream().filter(test).findFirst().orElse(null);
    }

    /** The records newest first. */
    static List<Map<String, Object>> newest(List<Map<String, Object>> list, String timeField) {
        list.sort(Comparator.comparing((Map<String, Object> r) -> ((Number) r.get(timeField)).longValue()).reversed());
        return list;
    }

    /**
     * One page of a list, as the connection types carry it. offset is the 1-based page index (the
     * presenters pass their current page), limit the page size; no limit means one page of all.
     */
    static Map<String, Object> page(List<?> items, Map<String, Object> query) {
        int limit = query.get("limit") == null ? Math.max(items.size(), 1) : Math.max((Integer) query.get("limit"), 1);
        int index = query.get("offset") == null ? 1 : Math.max((Integer) query.get("offset"), 1);
        int from = Math.min((index - 1) * limit, items.size());
        List<?> slice = new ArrayList<>(items.subList(from, Math.min(from + limit, items.size())));
        Map<String, Object> pageInfo = new HashMap<>();
        pageInfo.put("total", items.size());
        pageInfo.put("offset", index);
        pageInfo.put("limit", limit);
        Map<String, Object> page = new HashMap<>();
        page.put("pageInfo", pageInfo);
        page.put("list", slice);
        page.put("edges", slice);
        return page;
    }
}
