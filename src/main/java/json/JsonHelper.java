/*
 * Turns a map into JSON text, building a fresh Gson on each call, so no serializer instance is
 * shared between calls.
 */
package json;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Request bodies as JSON text; each value keeps its type (a String stays quoted, a number not).
 */
public final class JsonHelper {
    public String toJson(Map map) {
        return new Gson().toJson(map);
    }
}
