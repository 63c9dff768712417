// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

/** Who is asking for a shape; the stand-in only tells an entity from nobody. */
public class CollisionContext {
    private static final CollisionContext EMPTY = new CollisionContext(null);

    private final Entity entity;

    protected CollisionContext(Entity entity) {
        this.entity = entity;
    }

    public static CollisionContext m_82749_() {
        return EMPTY;
    }

    /** The entity asking, or null. */
    public Entity entity() {
        return entity;
    }
}
