// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;

/** The server: its level, its recipes and the tasks queued for its next tick. */
public class MinecraftServer implements Executor {
    private final Deque<Runnable> tasks = new ArrayDeque<>();
    private final RecipeManager recipes = new RecipeManager();
    private ServerLevel overworld;
    private int tickCount;

    /** Queued; runs at the start of the next tick. */
    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Host: runs every queued task, including tasks those tasks queue. */
    public void runTasks() {
        Runnable r;
        while ((r = tasks.poll()) != null) r.run();
    }

    /** Host: one server tick: queued tasks, then the level. */
    public void tick() {
        runTasks();
        tickCount++;
        if (overworld != null) overworld.tick();
    }

    public RecipeManager m_129894_() {
        return recipes;
    }

    /** Host: set by the ServerLevel made for this server. */
    public void setLevel(ServerLevel level) {
        this.overworld = level;
    }
}
