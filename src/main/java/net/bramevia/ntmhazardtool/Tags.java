/*
 * Constants naming the mod, used by the @Mod annotation and the logger.
 */
package net.bramevia.ntmhazardtool;

public class Tags {
    public static final String MOD_ID = "ntmhazardtool";
    public static final String MOD_NAME = "NTM Hazard Tool";
    public static final String VERSION = "1.0.0";
    
    private Tags() {}
}
