// Stand-in for Forge's ModConfig: only the config type the mod names.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON }
}
