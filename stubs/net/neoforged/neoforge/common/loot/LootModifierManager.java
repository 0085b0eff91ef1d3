// Stand-in for NeoForge's LootModifierManager.
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class LootModifierManager {
    private final Map<Identifier, IGlobalLootModifier> modifiers = new LinkedHashMap<>();

    // Each global list adds its entries or replaces the earlier ones; NS:PATH is decoded by its type.
    public void load(ClassLoader resources) throws IOException {
        List<Identifier> entries = new ArrayList<>();
        for (URL list : Collections.list(resources.getResources("data/neoforge/loot_modifiers/global_loot_modifiers.json"))) {
            JsonObject json = read(list.openStream());
            if (json.has("replace") && json.get("replace").getAsBoolean()) {
                entries.clear();
            }
            json.getAsJsonArray("entries").forEach(entry -> entries.add(Identifier.parse(entry.getAsString())));
        }
        // Modifier files come from the class loader here, not from loaded data packs as in
        // NeoForge.
        for (Identifier id : entries) {
            JsonObject json = read(resources.getResourceAsStream("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json"));
            Identifier type = Identifier.parse(json.get("type").getAsString());
            modifiers.put(id, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(type).decode(json));
        }
    }

    public Map<Identifier, IGlobalLootModifier> getAllLootMods() {
        return modifiers;
    }

    private static JsonObject read(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
