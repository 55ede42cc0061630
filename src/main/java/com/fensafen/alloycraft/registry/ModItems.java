/*
 * Registers one plain ingot item and five tool items for each alloy, keeping their registry
 * holders in lookup maps keyed by alloy and tool name. All registration happens once, in the
 * static initializer, and each supplier runs later when the item register fires. Tool suppliers
 * resolve their alloy's ingot at that point and pass it to the alloy's tier, so ingotOf and toolOf
 * return real items only after registration.
 */
package com.fensafen.alloycraft.registry;

import com.fensafen.alloycraft.alloy.Alloys;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers every alloy's ingot and its five tool types.
 */
public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.f_256913_, "alloycraft");

    /** The five registered tool types, in creative-tab display order. */
    public static final List<String> TOOL_TYPES =
            List.of("sword", "pickaxe", "axe", "shovel", "hoe");

    private static final EnumMap<Alloys, RegistryObject<Item>> INGOTS =
            new EnumMap<>(Alloys.class);
    /**
     * Inner maps are keyed by the literal names used below, which match TOOL_TYPES.
     */
    private static final Map<Alloys, Map<String, RegistryObject<Item>>> TOOLS = new HashMap<>();

    static {
        for (Alloys alloy : Alloys.values()) {
            RegistryObject<Item> ingot = ITEMS.register(alloy.ingotId(),
                    () -> new Item(new Item.Properties()));
            INGOTS.put(alloy, ingot);

            // The lambdas capture the ingot holder rather than an Item, deferring ingot.get()
            // until the tool itself is constructed.
            Map<String, RegistryObject<Item>> tools = new HashMap<>();
            tools.put("sword", ITEMS.register(alloy.toolId("sword"),
                    () -> sword(alloy, ingot.get())));
            tools.put("pickaxe", ITEMS.register(alloy.toolId("pickaxe"),
                    () -> pickaxe(alloy, ingot.get())));
            tools.put("axe", ITEMS.register(alloy.toolId("axe"),
                    () -> axe(alloy, ingot.get())));
            tools.put("shovel", ITEMS.register(alloy.toolId("shovel"),
                    () -> shovel(alloy, ingot.get())));
            tools.put("hoe", ITEMS.register(alloy.toolId("hoe"),
                    () -> hoe(alloy, ingot.get())));
            TOOLS.put(alloy, tools);
        }
    }

    private ModItems() {}

    public static Item ingotOf(Alloys alloy) {
        // A null alloy gets null from the EnumMap, so the following get() throws a
        // NullPointerException.
        return INGOTS.get(alloy).get();
    }

    public static Item toolOf(Alloys alloy, String tool) {
        // Any tool name outside the five keys yields a null inner lookup and a
        // NullPointerException.
        return TOOLS.get(alloy).get(tool).get();
    }

    /**
     * The int and float passed with the tier differ per tool type, while each tool's tier comes
     * from the same alloy and ingot.
     */
    private static Item sword(Alloys alloy, Item ingot) {
        return new SwordItem(alloy.asTier(ingot), 4, -2.4F, new Item.Properties());
    }

    private static Item pickaxe(Alloys alloy, Item ingot) {
        return new PickaxeItem(alloy.asTier(ingot), 1, -2.8F, new Item.Properties());
    }

    private static Item axe(Alloys alloy, Item ingot) {
        return new AxeItem(alloy.asTier(ingot), 4.0F, -3.2F, new Item.Properties());
    }

    private static Item shovel(Alloys alloy, Item ingot) {
        return new ShovelItem(alloy.asTier(ingot), 1.5F, -3.0F, new Item.Properties());
    }

    private static Item hoe(Alloys alloy, Item ingot) {
        return new HoeItem(alloy.asTier(ingot), 0, -3.0F, new Item.Properties());
    }
}
