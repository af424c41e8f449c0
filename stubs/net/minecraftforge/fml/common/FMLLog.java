// Stand-in for Forge's FMLLog: its shared log4j logger.
package net.minecraftforge.fml.common;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLLog {
    public static final Logger log = LogManager.getLogger("FML");
}
