// Stand-in for Forge's ModConfigEvent: posted on the MOD bus each time a config loads.
package net.minecraftforge.fml.event.config;

public class ModConfigEvent {
}
