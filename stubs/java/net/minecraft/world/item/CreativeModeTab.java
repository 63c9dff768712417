// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

/** A creative inventory tab: title, icon, and the entries its generator lists. */
public class CreativeModeTab {
    /** The context entries are listed in; the stand-in has no feature flags or permissions. */
    public static class ItemDisplayParameters {
    }

    /** Where a tab's generator puts its entries, in order. */
    @FunctionalInterface
    public interface Output {
        /** accept a stack */
        void m_246342_(ItemStack stack);

        /** accept an item as one stack of it */
        default void m_246326_(Item item) {
            m_246342_(new ItemStack(item));
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator generator;
    private ItemStack icon;
    private List<ItemStack> displayItems = List.of();

    CreativeModeTab(Component displayName, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
        this.displayName = displayName;
        this.iconGenerator = icon;
        this.generator = generator;
    }

    /** Forge: a new tab builder. */
    public static Builder builder() {
        return new Builder();
    }

    /** getDisplayName */
    public Component m_40786_() {
        return displayName;
    }

    /** getIconItem: built from the icon supplier the first time it is asked. */
    public ItemStack m_40787_() {
        if (icon == null) icon = iconGenerator.get();
        return icon;
    }

    /** getDisplayItems: the entries of the last build. */
    public List<ItemStack> m_260957_() {
        return displayItems;
    }

    /** Host-only: runs the generator and returns the entries in order; an empty stack or a second stack of an item is refused. */
    public List<ItemStack> buildContents() {
        List<ItemStack> items = new ArrayList<>();
        generator.m_257865_(new ItemDisplayParameters(), stack -> {
            if (stack.m_41619_()) throw new IllegalArgumentException("The tab may not hold an empty stack");
            if (items.stream().anyMatch(o -> o.m_41720_() == stack.m_41720_())) throw new IllegalStateException("Duplicate tab entry " + stack.m_41720_());
            items.add(stack);
        });
        displayItems = List.copyOf(items);
        return displayItems;
    }

    public static class Builder {
        private Component title = Component.m_237115_("");
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (p, o) -> {
        };

        /** title, icon, displayItems, build */
        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(title, icon, generator);
        }
    }
}
