package com.fenratec.fenratec;

/**
 * Client-only handlers, kept out of the main classes so the dedicated server
 * never tries to load {@code Screen} or {@code Minecraft}.
 */
public final class ClientHooks {
    private ClientHooks() {
    }

    /**
     * FieldSignpostBlock calls this through DistExecutor, so the server never loads it.
     */
    public static void openSignpostScreen(net.minecraft.core.BlockPos pos, String current) {
        net.minecraft.client.Minecraft.m_91087_().m_91152_(new FieldSignpostScreen(pos, current));
    }
}
