/*
 * Loads the two JSON configs during pre-initialization and, during initialization, pushes their
 * contents into the com.hbm hazard and armor registries. The order matters: preInit fills
 * HazardConfigHandler.HAZARD_REGISTRY and ProtectionConfigHandler.PROTECTION_REGISTRY, and init
 * only reads those static maps. Each config string becomes an item through Item.func_111206_d.
 * Each hazard or protection name becomes a constant through an exact, case-sensitive switch, and
 * names that match nothing are logged and skipped instead of failing the load.
 */
package net.bramevia.ntmhazardtool;

import com.hbm.hazard.HazardData;
import com.hbm.hazard.HazardRegistry;
import com.hbm.hazard.HazardSystem;
import com.hbm.util.ArmorRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
        modid = Tags.MOD_ID,
        name = Tags.MOD_NAME,
        version = Tags.VERSION
)
public class NTMHazardToolMod {
    public static final Logger LOGGER = LogManager.getLogger(Tags.MOD_NAME);
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        LOGGER.info("Hello From {}!", Tags.MOD_NAME);
        
        // Both handlers use the same ntmhazardtool subdirectory of this directory, and each
        // creates it if it is absent.
        HazardConfigHandler.init(event.getModConfigurationDirectory());
        ProtectionConfigHandler.init(event.getModConfigurationDirectory());
    }
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Register hazard data from config file
        
        for (var entry : HazardConfigHandler.HAZARD_REGISTRY.entrySet()) {
            // A null result means the name matched no item, so the entry is skipped and one bad
            // name does not stop the rest.
            Item item = Item.func_111206_d(entry.getKey().getItem());
            if (item == null) {
                LOGGER.warn("[NTMHazardTool] Could not find item with name {}", entry.getKey().getItem());
                continue;
            }
            
            // A stack of one that carries the configured meta; for keys written without a meta,
            // that meta is WILDCARD_META, -1.
            ItemStack stack = new ItemStack(item, 1, entry.getKey().getMeta());
            HazardData hazards = new HazardData();
            
            // Each recognised name adds one entry with its configured strength, so the default
            // {"blinding":2,"hot":3} adds BLINDING 2.0 and HOT 3.0. Unknown names only produce a
            // warning, so an item whose names all fail is still registered with an empty
            // HazardData.
            for (var hazard : entry.getValue().entrySet()) {
                String name = hazard.getKey();

                switch (name) {
                    case "asbestos":
                        hazards.addEntry(HazardRegistry.ASBESTOS, hazard.getValue());
                        break;
                    case "blinding":
                        hazards.addEntry(HazardRegistry.BLINDING, hazard.getValue());
                        break;
                    case "coal":
                        hazards.addEntry(HazardRegistry.COAL, hazard.getValue());
                        break;
                    case "cold":
                        hazards.addEntry(HazardRegistry.COLD, hazard.getValue());
                        break;
                    case "contaminating":
                        hazards.addEntry(HazardRegistry.CONTAMINATING, hazard.getValue());
                        break;
                    case "digamma":
                        hazards.addEntry(HazardRegistry.DIGAMMA, hazard.getValue());
                        break;
                    case "explosive":
                        hazards.addEntry(HazardRegistry.EXPLOSIVE, hazard.getValue());
                        break;
                    case "hot":
                        hazards.addEntry(HazardRegistry.HOT, hazard.getValue());
                        break;
                    case "hydroactive":
                        hazards.addEntry(HazardRegistry.HYDROACTIVE, hazard.getValue());
                        break;
                    case "radiation":
                        hazards.addEntry(HazardRegistry.RADIATION, hazard.getValue());
                        break;
                    case "toxic":
                        hazards.addEntry(HazardRegistry.TOXIC, hazard.getValue());
                        break;
                    default:
                        LOGGER.warn("[NTMHazardTool] Could not find hazard corresponding to \"{}\"", name);
                }
            }
            
            // Runs once per config entry, after all of that entry's names have been processed.
            HazardSystem.register(stack, hazards);
        }
        
        // Register armor data from config file
        
        for (var entry : ProtectionConfigHandler.PROTECTION_REGISTRY.entrySet()) {
            Item item = Item.func_111206_d(entry.getKey());
            if (item == null) {
                LOGGER.warn("[NTMHazardTool] Could not find item with name {}", entry.getKey());
                continue;
            }
            
            ArrayList<ArmorRegistry.HazardClass> protections = new ArrayList<>();
            
            // Protection names map one-to-one onto ArmorRegistry.HazardClass constants, so the
            // default ["light","particle_coarse"] yields LIGHT then PARTICLE_COARSE. A name
            // repeated in the list adds its constant twice.
            for (String protection : entry.getValue()) {
                switch (protection) {
                    case "gas_lung":
                        protections.add(ArmorRegistry.HazardClass.GAS_LUNG);
                        break;
                    case "gas_monoxide":
                        protections.add(ArmorRegistry.HazardClass.GAS_MONOXIDE);
                        break;
                    case "gas_inert":
                        protections.add(ArmorRegistry.HazardClass.GAS_INERT);
                        break;
                    case "particle_coarse":
                        protections.add(ArmorRegistry.HazardClass.PARTICLE_COARSE);
                        break;
                    case "particle_fine":
                        protections.add(ArmorRegistry.HazardClass.PARTICLE_FINE);
                        break;
                    case "bacteria":
                        protections.add(ArmorRegistry.HazardClass.BACTERIA);
                        break;
                    case "nerve_agent":
                        protections.add(ArmorRegistry.HazardClass.NERVE_AGENT);
                        break;
                    case "gas_blistering":
                        protections.add(ArmorRegistry.HazardClass.GAS_BLISTERING);
                        break;
                    case "sand":
                        protections.add(ArmorRegistry.HazardClass.SAND);
                        break;
                    case "light":
                        protections.add(ArmorRegistry.HazardClass.LIGHT);
                        break;
                    default:
                        LOGGER.warn("[NTMHazardTool] Could not find hazard protection corresponding to \"{}\"", protection);
                }
            }
            
            // Keyed by the Item alone, so protections apply whatever the meta, while hazards above
            // are registered per stack with a meta.
            ArmorRegistry.hazardClasses.put(item, protections);
        }
    }
}
