// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /** Runs the supplied work only on the named physical side; the outer supplier keeps client classes unloaded elsewhere. */
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == Dist.CURRENT) toRun.get().run();
    }
}
