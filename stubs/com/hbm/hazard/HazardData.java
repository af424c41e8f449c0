// Stand-in for NTM's HazardData: the hazard types of an item, each with its level.
package com.hbm.hazard;

import java.util.LinkedHashMap;
import java.util.Map;

public class HazardData {
    public final Map<HazardRegistry, Double> entries = new LinkedHashMap<>();
    
    public void addEntry(HazardRegistry type, double level) {
        entries.put(type, level);
    }
}
