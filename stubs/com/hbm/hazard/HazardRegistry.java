// Stand-in for NTM's HazardRegistry: the hazard types this mod names.
package com.hbm.hazard;

public enum HazardRegistry {
    ASBESTOS, BLINDING, COAL, COLD, CONTAMINATING, DIGAMMA, EXPLOSIVE, HOT, HYDROACTIVE, RADIATION, TOXIC
}
