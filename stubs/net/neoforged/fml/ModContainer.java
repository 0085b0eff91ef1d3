// Stand-in for FML's ModContainer; a config loads its defaults.
package net.neoforged.fml;

import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public class ModContainer {
    // SERVER configs load only when a world's server starts, which this stand-in never does.
    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) {
        if (type != ModConfig.Type.SERVER) {
            configSpec.acceptConfig();
        }
    }
}
