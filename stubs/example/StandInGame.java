// Start example: does Forge's part for the mod on a game folder (run/ when none is given), then prints
// what the NTM stand-ins hold.
package example;

import com.hbm.hazard.HazardSystem;
import com.hbm.util.ArmorRegistry;

import java.io.File;

import net.bramevia.ntmhazardtool.NTMHazardToolMod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class StandInGame {
    public static void main(String[] args) {
        // Forge's own log configuration shows info lines; log4j's default shows errors only
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        File gameDir = new File(args.length > 0 ? args[0] : "run");
        
        NTMHazardToolMod mod = new NTMHazardToolMod();
        mod.preInit(new FMLPreInitializationEvent(new File(gameDir, "config")));
        mod.init(new FMLInitializationEvent());
        
        for (var entry : HazardSystem.registrations.entrySet()) {
            System.out.println("Hazards of " + entry.getKey().item + ", meta " + entry.getKey().meta + ": " + entry.getValue().entries);
        }
        for (var entry : ArmorRegistry.hazardClasses.entrySet()) {
            System.out.println("Protections of " + entry.getKey() + ": " + entry.getValue());
        }
    }
}
