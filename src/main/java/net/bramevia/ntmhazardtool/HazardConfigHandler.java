/*
 * Reads a JSON file that maps item keys to named hazard strengths into a static registry, and
 * writes a one-entry default file first when none exists. init must run before HAZARD_REGISTRY is
 * read. It fixes the file path under the given directory, then loadConfig parses each key, "name"
 * or "name,meta", into an ItemMetaPair. ItemMetaPair works as the map key through its value-based
 * equals and hashCode. Failures are logged rather than thrown.
 */
package net.bramevia.ntmhazardtool;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraftforge.fml.common.FMLLog;

import org.apache.commons.io.IOUtils;

public class HazardConfigHandler {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    private static File configFile;
    
    private static final int WILDCARD_META = -1;
    
    /**
     * Filled only by loadConfig, which clears it first, so a repeated init replaces entries rather
     * than merging them; each value maps a hazard name to its strength as read from the file.
     */
    public static final Map<ItemMetaPair, Map<String, Double>> HAZARD_REGISTRY = new HashMap<>();
    
    public static void init(File configDir) {
        File customDir = new File(configDir, "ntmhazardtool");
        
        if (!customDir.exists()) {
            customDir.mkdirs();
        }
        
        configFile = new File(customDir, "hazards.json");
        
        if (!configFile.exists()) {
            createDefaultConfig();
        }
        
        loadConfig();
    }
    
    private static void loadConfig() {
        HAZARD_REGISTRY.clear();
        FileReader reader = null;
        try {
            reader = new FileReader(configFile);
            Type type = new TypeToken<Map<String, Map<String, Double>>>() {}.getType();
            Map<String, Map<String, Double>> rawData = GSON.fromJson(reader, type);
            
            if (rawData != null) {
                for (var entry : rawData.entrySet()) {
                    // Keys are split on commas: "minecraft:wool, 14" gives the name
                    // "minecraft:wool" and meta 14, a key with no comma gets WILDCARD_META, and
                    // any part after the second is ignored. A non-numeric meta throws, and the
                    // catch below turns that into a logged error that stops loading, keeping only
                    // the entries already added.
                    String[] parts = entry.getKey().split(",");
                    String registryName = parts[0].trim();
                    int meta = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : WILDCARD_META;
                    
                    // Keys that parse to the same pair, such as "x" and "x,-1", overwrite each
                    // other, and which one wins depends on HashMap iteration order.
                    HAZARD_REGISTRY.put(new ItemMetaPair(registryName, meta), entry.getValue());
                }
            }
        } catch (Exception e) {
            FMLLog.log.error("[NTMHazardTool] Failed to load hazard configuration file!", e);
        } finally {
            IOUtils.closeQuietly(reader);
        }
    }
    
    private static void createDefaultConfig() {
        FileWriter writer = null;
        try {
            Map<String, Map<String, Double>> defaultData = new HashMap<>();
            Map<String, Double> defaultHazard = new HashMap<>();
            defaultHazard.put("blinding", 2D);
            defaultHazard.put("hot", 3D);
            
            // The default file holds a single item, the blaze rod, with blinding 2 and hot 3.
            defaultData.put("minecraft:blaze_rod", defaultHazard);
            
            writer = new FileWriter(configFile);
            GSON.toJson(defaultData, writer);
        } catch (IOException e) {
            FMLLog.log.error("[NTMHazardTool] Failed to create default hazard config file!", e);
        } finally {
            IOUtils.closeQuietly(writer);
        }
    }
    
    /**
     * Immutable key that is equal to another only when both the item string and the meta match.
     */
    public static class ItemMetaPair {
        private final String item;
        private final int meta;
        
        public ItemMetaPair(@Nonnull String item, int meta) {
            this.item = item;
            this.meta = meta;
        }
        
        public String getItem() {
            return item;
        }
        
        public int getMeta() {
            return meta;
        }
        
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            
            ItemMetaPair that = (ItemMetaPair) o;
            return meta == that.meta && item.equals(that.item);
        }
        
        @Override
        public int hashCode() {
            // Example: item "a" (hash 97) with meta 2 gives 31*97+2 = 3009.
            return 31 * item.hashCode() + meta;
        }
    }
}
