// Stand-in for DataFixerUpper's Codec: decodes gson JSON only.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

@FunctionalInterface
public interface Codec<A> {
    Codec<Integer> INT = JsonElement::getAsInt;

    /**
     * DataFixerUpper's decode takes a DynamicOps and an input and returns a DataResult of a pair;
     * this one returns the value directly.
     */
    A decode(JsonElement json);

    default Codec<List<A>> listOf() {
        return json -> {
            List<A> values = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> values.add(decode(element)));
            return values;
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return object -> {
            if (!object.has(name)) {
                // A missing key throws here, whereas DataFixerUpper's fieldOf reports it as an
                // error DataResult.
                throw new JsonParseException("No key " + name + " in " + object);
            }
            return decode(object.get(name));
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return object -> object.has(name) ? decode(object.get(name)) : defaultValue;
    }
}
