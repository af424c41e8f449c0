/*
 * Reads a JSON file that maps item registry names to lists of protection names into
 * PROTECTION_REGISTRY, and writes a default file first when none exists. init must run before the
 * map is read. It sets the file path, then loadConfig copies the parsed map as it is, with no
 * splitting of keys, so a ",meta" in a key stays part of the name.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.common.FMLLog;

import org.apache.commons.io.IOUtils;

public class ProtectionConfigHandler {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    private static File configFile;
    
    private static final int WILDCARD_META = -1;
    
    /**
     * Cleared on every load, so a repeated init replaces its earlier contents rather than adding
     * to them.
     */
    public static final Map<String, List<String>> PROTECTION_REGISTRY = new HashMap<>();
    
    public static void init(File configDir) {
        File customDir = new File(configDir, "ntmhazardtool");
        
        if (!customDir.exists()) {
            customDir.mkdirs();
        }
        
        configFile = new File(customDir, "protections.json");
        
        if (!configFile.exists()) {
            createDefaultConfig();
        }
        
        loadConfig();
    }
    
    private static void loadConfig() {
        PROTECTION_REGISTRY.clear();
        FileReader reader = null;
        try {
            reader = new FileReader(configFile);
            Type type = new TypeToken<Map<String, List<String>>>() {}.getType();
            Map<String, List<String>> rawData = GSON.fromJson(reader, type);
            
            if (rawData != null) {
                // On a parse error nothing is added, because putAll runs only after fromJson
                // returns. An empty file makes Gson return null, which leaves the map empty.
                PROTECTION_REGISTRY.putAll(rawData);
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
            Map<String, List<String>> defaultData = new HashMap<>();
            List<String> defaultProtection = new ArrayList<>();
            defaultProtection.add("light");
            defaultProtection.add("particle_coarse");
            
            // The default maps minecraft:pumpkin to light and particle_coarse.
            defaultData.put("minecraft:pumpkin", defaultProtection);
            
            writer = new FileWriter(configFile);
            GSON.toJson(defaultData, writer);
        } catch (IOException e) {
            FMLLog.log.error("[NTMHazardTool] Failed to create default hazard config file!", e);
        } finally {
            IOUtils.closeQuietly(writer);
        }
    }
}
