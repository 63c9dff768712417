// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** The game's sounds the mod names; each is told apart by its location. */
public final class SoundEvents {
    private SoundEvents() {}

    private static SoundEvent of(String path) { return SoundEvent.m_262824_(new ResourceLocation("minecraft", path)); }

    // The anvil sound set, in SoundType's order: break, step, place, hit, fall.
    public static final SoundEvent f_12442_ = of("block.anvil.break");
    public static final SoundEvent f_12450_ = of("block.anvil.step");
    public static final SoundEvent f_11669_ = of("block.anvil.place");
    public static final SoundEvent f_12446_ = of("block.anvil.hit");
    public static final SoundEvent f_12445_ = of("block.anvil.fall");
    /** Played when the windmill is switched between turning and still. */
    public static final SoundEvent f_12632_ = of("block.lever.click");
    /** Played when a dye recolours a block. */
    public static final SoundEvent f_144133_ = of("item.dye.use");
}
