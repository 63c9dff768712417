// Stand-in for Forge: plain own code written from the mod's calls.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

/** A set-up event; work queued with enqueueWork runs on the main thread once every listener has run. */
public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();
    private final CompletableFuture<Void> done = new CompletableFuture<>();

    public CompletableFuture<Void> enqueueWork(Runnable task) {
        work.add(task);
        return done;
    }

    /** Host-only: runs the queued work in order. */
    public void runQueuedWork() {
        for (Runnable r : work) r.run();
        work.clear();
        done.complete(null);
    }
}
