// Stand-in for NTM's ArmorRegistry: the protection classes of armor items.
package com.hbm.util;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;

public class ArmorRegistry {
    public static final Map<Item, List<HazardClass>> hazardClasses = new LinkedHashMap<>();
    
    public enum HazardClass {
        GAS_LUNG, GAS_MONOXIDE, GAS_INERT, PARTICLE_COARSE, PARTICLE_FINE, BACTERIA, NERVE_AGENT, GAS_BLISTERING, SAND, LIGHT
    }
}
