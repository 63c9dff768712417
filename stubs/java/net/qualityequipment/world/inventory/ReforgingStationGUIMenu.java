// Stand-in for the equipment mod (Quality Equipment): plain own code written from the mod's calls.
package net.qualityequipment.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.fml.ModList;

/** The reforging station's menu; it works on the station whose position the opening buffer holds. */
public class ReforgingStationGUIMenu extends AbstractContainerMenu {
    static {
        // A mod that is not loaded has no classes: looking this one up fails then.
        if (!ModList.get().isLoaded("qualityequipment")) throw new NoClassDefFoundError("qualityequipment is not loaded");
    }

    public static final MenuType<ReforgingStationGUIMenu> TYPE = IForgeMenuType.create(ReforgingStationGUIMenu::new);
    /** Host-only: the station's position. */
    public final BlockPos pos;

    public ReforgingStationGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        super(TYPE, id);
        this.pos = extraData.m_130135_();
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
