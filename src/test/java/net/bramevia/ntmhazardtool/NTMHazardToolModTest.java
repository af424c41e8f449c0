/*
 * Tests that the mod, started through its pre-init and init handlers on a temporary config folder,
 * reads hazards.json and protections.json from an ntmhazardtool subfolder into HazardSystem's
 * registrations and ArmorRegistry's hazard classes. Each test writes the JSON it needs, calls
 * start, then inspects those two static maps directly. An item key may carry ",meta"; without it
 * the tests expect meta -1.
 */
package net.bramevia.ntmhazardtool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hbm.hazard.HazardRegistry;
import com.hbm.hazard.HazardSystem;
import com.hbm.util.ArmorRegistry;
import com.hbm.util.ArmorRegistry.HazardClass;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class NTMHazardToolModTest {
    /**
     * JUnit gives each test a fresh empty folder, so default files written by one test never reach
     * another.
     */
    @TempDir
    Path configDir;
    
    /**
     * The two maps are static and shared by every test, so without clearing, earlier registrations
     * would inflate the size counts asserted below.
     */
    @BeforeEach
    public void clearRegistries() {
        HazardSystem.registrations.clear();
        ArmorRegistry.hazardClasses.clear();
    }
    
    private void write(String file, String json) throws IOException {
        Files.createDirectories(configDir.resolve("ntmhazardtool"));
        Files.writeString(configDir.resolve("ntmhazardtool").resolve(file), json);
    }
    
    /**
     * preInit has to run before init, since only the pre-init event carries the config folder.
     */
    private void start() {
        NTMHazardToolMod mod = new NTMHazardToolMod();
        mod.preInit(new FMLPreInitializationEvent(configDir.toFile()));
        mod.init(new FMLInitializationEvent());
    }
    
    /**
     * Stacks are matched by item name and meta because ItemStack has no equals of its own; exactly
     * one match is required, so a duplicate registration of the same item fails here.
     */
    private Map<HazardRegistry, Double> hazardsOf(String name, int meta) {
        var found = HazardSystem.registrations.entrySet().stream()
                .filter(e -> e.getKey().item.toString().equals(name) && e.getKey().meta == meta).toList();
        assertEquals(1, found.size(), name + "," + meta);
        return found.get(0).getValue().entries;
    }
    
    @Test
    public void registersHazardsOfEachItem() throws IOException {
        write("hazards.json", "{\"minecraft:coal,3\": {\"coal\": 1.5, \"hot\": 2}, "
                + "\"minecraft:gunpowder\": {\"explosive\": 4, \"hydroactive\": 0.5}}");
        start();
        
        assertEquals(2, HazardSystem.registrations.size());
        assertEquals(Map.of(HazardRegistry.COAL, 1.5, HazardRegistry.HOT, 2.0), hazardsOf("minecraft:coal", 3));
        // The gunpowder key has no meta, hence -1; the JSON integer 4 is expected as 4.0.
        assertEquals(Map.of(HazardRegistry.EXPLOSIVE, 4.0, HazardRegistry.HYDROACTIVE, 0.5), hazardsOf("minecraft:gunpowder", -1));
    }
    
    @Test
    public void registersProtectionsOfEachItemInOrder() throws IOException {
        write("protections.json", "{\"minecraft:iron_helmet\": [\"sand\", \"gas_lung\", \"bacteria\"], "
                + "\"minecraft:diamond_helmet\": [\"particle_fine\", \"nerve_agent\"]}");
        start();
        
        // Lists are compared in order, so protections must keep the order they have in the file.
        assertEquals(Map.of(
                Item.func_111206_d("minecraft:iron_helmet"), List.of(HazardClass.SAND, HazardClass.GAS_LUNG, HazardClass.BACTERIA),
                Item.func_111206_d("minecraft:diamond_helmet"), List.of(HazardClass.PARTICLE_FINE, HazardClass.NERVE_AGENT)),
                ArmorRegistry.hazardClasses);
    }
    
    @Test
    public void writesAndRegistersDefaultsWhenFilesAreMissing() {
        // With no files written, both files are expected to be created with defaults, registering
        // blaze_rod hazards and pumpkin protections.
        start();
        
        assertTrue(Files.isRegularFile(configDir.resolve("ntmhazardtool/hazards.json")));
        assertTrue(Files.isRegularFile(configDir.resolve("ntmhazardtool/protections.json")));
        assertEquals(1, HazardSystem.registrations.size());
        assertEquals(Map.of(HazardRegistry.BLINDING, 2.0, HazardRegistry.HOT, 3.0), hazardsOf("minecraft:blaze_rod", -1));
        assertEquals(Map.of(Item.func_111206_d("minecraft:pumpkin"), List.of(HazardClass.LIGHT, HazardClass.PARTICLE_COARSE)),
                ArmorRegistry.hazardClasses);
    }
    
    @Test
    public void skipsUnknownItemsAndNames() throws IOException {
        // The item lookup returns null for minecraft:nothing, so that entry must be dropped; bogus
        // is no hazard name and is skipped while radiation on the same item stays.
        write("hazards.json", "{\"minecraft:nothing\": {\"hot\": 1}, \"minecraft:redstone\": {\"radiation\": 5, \"bogus\": 1}}");
        write("protections.json", "{\"minecraft:nothing\": [\"light\"], \"minecraft:golden_helmet\": [\"nope\", \"gas_inert\"]}");
        start();
        
        assertEquals(1, HazardSystem.registrations.size());
        assertEquals(Map.of(HazardRegistry.RADIATION, 5.0), hazardsOf("minecraft:redstone", -1));
        assertEquals(Map.of(Item.func_111206_d("minecraft:golden_helmet"), List.of(HazardClass.GAS_INERT)),
                ArmorRegistry.hazardClasses);
    }
    
    @Test
    public void malformedHazardsFileRegistersNothing() throws IOException {
        // Truncated JSON must leave registrations empty rather than partly filled, and start must
        // not throw.
        write("hazards.json", "{\"minecraft:coal\": {\"coal\": ");
        start();
        
        assertTrue(HazardSystem.registrations.isEmpty());
    }
}
