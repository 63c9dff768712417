// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.client;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;

/** The client: its level, player, screen, sounds and drawing. host.Game sets the level fields. */
public class Minecraft {
    public static final int FULL_BRIGHT = 0xF000F0;
    private static Minecraft instance;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public MultiPlayerGameMode f_91072_;
    public HitResult f_91077_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    private final SoundManager soundManager = new SoundManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();
    private final Camera camera = new Camera();
    /** Host-only: the GUI size screens are laid out in; the block the last frame outlined (null when none or hidden). */
    public int guiWidth = 320, guiHeight = 240;
    public BlockPos outlineDrawnAt;

    private Minecraft() {
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** setScreen: the old screen is told it is removed; the new one is laid out. */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, guiWidth, guiHeight);
    }

    /** getSoundManager, renderBuffers, getItemRenderer, getBlockColors */
    public SoundManager m_91106_() { return soundManager; }

    public RenderBuffers m_91269_() { return renderBuffers; }

    public ItemRenderer m_91291_() { return itemRenderer; }

    public BlockColors m_91298_() { return blockColors; }

    /** Host-only: the item tint handlers; the camera of the last frame. */
    public ItemColors itemColors() { return itemColors; }

    public Camera camera() { return camera; }

    /**
     * Host-only: draws one frame and returns what was drawn. The camera sits at the local player's
     * eyes; block-entity renderers run for the client level's block entities in view, entity
     * renderers for its entities; RenderLevelStageEvent is posted for AFTER_SOLID_BLOCKS and
     * AFTER_TRANSLUCENT_BLOCKS; for a block hit result RenderHighlightEvent.Block is posted and,
     * unless cancelled, the outline is drawn (outlineDrawnAt). Vertices (the returned buffers),
     * boxes (LevelRenderer.drawnBoxes) and text (f_91062_.drawn) are recorded in world coordinates.
     */
    public MultiBufferSource.BufferSource renderFrame() {
        MultiBufferSource.BufferSource buffers = renderBuffers.m_110104_();
        buffers.clear();
        f_91062_.drawn.clear();
        LevelRenderer.drawnBoxes.clear();
        outlineDrawnAt = null;
        if (f_91073_ == null) return buffers;
        Vec3 cam = f_91074_ == null ? new Vec3(0, 0, 0) : new Vec3(f_91074_.m_20185_(), f_91074_.m_20186_() + 1.62, f_91074_.m_20189_());
        camera.setPosition(cam);
        buffers.offsetX = cam.f_82479_;
        buffers.offsetY = cam.f_82480_;
        buffers.offsetZ = cam.f_82481_;
        BlockEntityRendererProvider.Context beContext = new BlockEntityRendererProvider.Context(f_91062_);
        for (BlockEntity be : List.copyOf(f_91073_.blockEntities())) {
            BlockEntityRenderer<BlockEntity> r = BlockEntityRenderers.rendererFor(be.m_58903_(), beContext);
            BlockPos p = be.m_58899_();
            double dx = p.m_123341_() + 0.5 - cam.f_82479_, dy = p.m_123342_() + 0.5 - cam.f_82480_, dz = p.m_123343_() + 0.5 - cam.f_82481_;
            if (r == null || !(r.m_5932_(be) || dx * dx + dy * dy + dz * dz < (double) r.m_142163_() * r.m_142163_())) continue;
            render(pose -> r.m_6922_(be, 0f, pose, buffers, FULL_BRIGHT, OverlayTexture.f_118083_), dx - 0.5, dy - 0.5, dz - 0.5);
        }
        EntityRendererProvider.Context entityContext = new EntityRendererProvider.Context();
        for (Entity e : List.copyOf(f_91073_.entities())) {
            EntityRenderer<Entity> r = EntityRenderers.rendererFor(e.m_6095_(), entityContext);
            if (r == null) continue;
            render(pose -> r.m_7392_(e, 0f, 0f, pose, buffers, FULL_BRIGHT),
                    e.m_20185_() - cam.f_82479_, e.m_20186_() - cam.f_82480_, e.m_20189_() - cam.f_82481_);
        }
        PoseStack levelPose = new PoseStack();
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, levelPose, camera));
        }
        if (f_91077_ instanceof BlockHitResult hit && hit.m_6662_() == HitResult.Type.BLOCK
                && !MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(camera, hit, levelPose, buffers))) {
            outlineDrawnAt = hit.m_82425_();
        }
        if (levelPose.depth() != 1) throw new IllegalStateException("A RenderLevelStageEvent listener left the pose stack unbalanced");
        buffers.m_109911_();
        return buffers;
    }

    private static void render(java.util.function.Consumer<PoseStack> draw, double x, double y, double z) {
        PoseStack pose = new PoseStack();
        pose.m_85837_(x, y, z);
        draw.accept(pose);
        if (pose.depth() != 1) throw new IllegalStateException("A renderer left the pose stack unbalanced");
    }

    /** Host-only: draws the current screen and returns what it drew (nothing when no screen is open). */
    public GuiGraphics renderScreen() {
        GuiGraphics graphics = new GuiGraphics();
        if (f_91080_ != null) f_91080_.m_88315_(graphics, 0, 0, 0f);
        return graphics;
    }
}
