package com.example.examplemod;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

/** The mod's entry point: Forge constructs it, and it registers the common config. */
@Mod("restrictedpickup")
public class RestrictedPickup {
    public RestrictedPickup() {
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);
    }
}
