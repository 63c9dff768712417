// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
