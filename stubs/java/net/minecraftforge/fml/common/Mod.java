// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

import net.minecraftforge.api.distmarker.Dist;

/** Marks the mod's main class; the value is the mod id from mods.toml. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    /** A class whose static @SubscribeEvent methods the loader registers on the named bus and sides. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        String modid() default "";

        Bus bus() default Bus.FORGE;

        Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

        enum Bus {
            FORGE, MOD
        }
    }
}
