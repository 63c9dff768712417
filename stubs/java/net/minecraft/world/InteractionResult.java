// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, CONSUME_PARTIAL, PASS, FAIL;

    /** sidedSuccess: SUCCESS on the client (the hand swings there), CONSUME on the server */
    public static InteractionResult m_19078_(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
}
