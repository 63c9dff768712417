// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/** Where the frame is seen from. */
public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);

    /** getPosition */
    public Vec3 m_90583_() {
        return position;
    }

    /** Host-only: place the camera. */
    public void setPosition(Vec3 position) {
        this.position = position;
    }
}
