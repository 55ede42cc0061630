/*
 * Holds each alloy's fixed stats, colors and two ingredient item ids in one enum, and derives its
 * registry ids from the constant name. Stats reach the game through asTier, which wraps the
 * constant and a repair item in a private record whose overrides read the enum fields directly.
 * Changing a constructor argument therefore changes the tool stats with no other edits.
 */
package com.fensafen.alloycraft.alloy;

import java.util.Locale;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.NotNull;

/**
 * The static data table of every alloy: its tool stats, its ARGB colors and the two
 * ingredients it is mixed from.
 */
public enum Alloys {

    // ===== Copper-based (tier 1) =====
    CHEAP_IRON("Cheap Iron", 1, 150, 5.5f, 1.0f, 14, 2, -6522274, -3891068, -9744582, "minecraft:copper_ingot", "minecraft:iron_ingot"),
    /**
     * Arguments run displayName, tier, durability, speed, attackDamageBonus, enchantability,
     * harvestLevel, then body, light and dark colors, then ingredientA and ingredientB; for
     * example, Cheap Gold has 25 durability, 9.0 speed and harvest level 2.
     */
    CHEAP_GOLD("Cheap Gold", 1, 25, 9.0f, 0.0f, 20, 2, -1523622, -269414, -5734625, "minecraft:copper_ingot", "minecraft:gold_ingot"),
    CHEAP_DIAMOND("Cheap Diamond", 1, 700, 7.5f, 2.0f, 10, 3, -7353386, -2952974, -11629930, "minecraft:copper_ingot", "minecraft:diamond"),
    CHEAP_NETHERITE("Cheap Netherite", 1, 900, 8.5f, 3.0f, 15, 4, -10859966, -8163222, -13423834, "minecraft:copper_ingot", "minecraft:netherite_ingot"),

    // ===== Iron-based (tier 2) =====
    REINFORCED_COPPER("Reinforced Copper", 2, 400, 6.0f, 2.0f, 14, 2, -3704001, -1857430, -7581914, "minecraft:iron_ingot", "minecraft:copper_ingot"),
    /**
     * Every iron-based alloy takes iron_ingot as ingredientA, and its ingredientB is the metal
     * named in the alloy's name.
     */
    REINFORCED_GOLD("Reinforced Gold", 2, 130, 10.0f, 1.0f, 20, 2, -2842601, -669379, -7707634, "minecraft:iron_ingot", "minecraft:gold_ingot"),
    REINFORCED_DIAMOND("Reinforced Diamond", 2, 2000, 8.0f, 3.0f, 12, 3, -9456190, -4659991, -12685704, "minecraft:iron_ingot", "minecraft:diamond"),
    REINFORCED_NETHERITE("Reinforced Netherite", 2, 2500, 9.0f, 4.0f, 16, 4, -9543846, -6517626, -12502990, "minecraft:iron_ingot", "minecraft:netherite_ingot"),

    // ===== Gold-based (tier 2) =====
    GILDED_COPPER("Gilded Copper", 2, 45, 11.0f, 0.0f, 22, 2, -1531014, -471640, -5215419, "minecraft:gold_ingot", "minecraft:copper_ingot"),
    GILDED_IRON("Gilded Iron", 2, 110, 10.5f, 1.0f, 20, 2, -6311224, -3155224, -10587510, "minecraft:gold_ingot", "minecraft:iron_ingot"),
    GILDED_DIAMOND("Gilded Diamond", 2, 500, 10.0f, 2.0f, 18, 3, -12633532, -8752000, -14606810, "minecraft:gold_ingot", "minecraft:diamond"),
    GILDED_NETHERITE("Gilded Netherite", 2, 700, 9.5f, 3.0f, 18, 4, -2500146, -657940, -6645104, "minecraft:gold_ingot", "minecraft:netherite_ingot"),

    // ===== Diamond-based (tier 2) =====
    COPPER_CARBONIDE("Copper Carbonide", 2, 1200, 7.0f, 3.0f, 12, 3, -5673392, -3564936, -9551056, "minecraft:diamond", "minecraft:copper_ingot"),
    STEEL_CARBONIDE("Steel Carbonide", 2, 1500, 7.5f, 3.0f, 12, 3, -7695717, -4011826, -11183004, "minecraft:diamond", "minecraft:iron_ingot"),
    GOLD_CARBONIDE("Gold Carbonide", 2, 1600, 8.5f, 3.0f, 14, 3, -5203400, -2307736, -9544160, "minecraft:diamond", "minecraft:gold_ingot"),
    NETHERITE_CARBONIDE("Netherite Carbonide", 2, 2200, 9.5f, 4.0f, 16, 4, -11647930, -8753552, -13883864, "minecraft:diamond", "minecraft:netherite_ingot"),

    // ===== Netherite-based (tier 2) =====
    COPPERITE("Copperite", 2, 1700, 8.0f, 4.0f, 14, 4, -4689101, -2055064, -8762849, "minecraft:netherite_ingot", "minecraft:copper_ingot"),
    IRONITE("Ironite", 2, 2100, 9.0f, 4.0f, 15, 4, -7432802, -3682860, -10854038, "minecraft:netherite_ingot", "minecraft:iron_ingot"),
    GOLDITE("Goldite", 2, 2300, 9.5f, 4.0f, 18, 4, -997302, -202598, -5734370, "minecraft:netherite_ingot", "minecraft:gold_ingot"),
    /**
     * The twenty constants cover every ordered pair of the five base items exactly once, so
     * swapping the two ingredients gives a different alloy: copper then iron is Cheap Iron, while
     * iron then copper is Reinforced Copper.
     */
    DIAMONDITE("Diamondite", 2, 2600, 10.0f, 5.0f, 18, 4, -6299412, -2098692, -11163462, "minecraft:netherite_ingot", "minecraft:diamond");

    private final String displayName;
    /**
     * Only the Cheap alloys use 1 and all others use 2; within this enum, nothing reads it except
     * its accessor.
     */
    private final int tier;
    private final int durability;
    private final float speed;
    private final float attackDamageBonus;
    private final int enchantability;
    /**
     * Runs from 2 to 4 across the table, and AlloyTier reports it through its harvest-level
     * override.
     */
    private final int harvestLevel;
    private final int bodyColor;    // main ARGB color
    private final int lightColor;   // highlight ARGB color
    private final int darkColor;    // shadow ARGB color
    private final String ingredientA;   // first ingredient item id
    private final String ingredientB;   // second ingredient item id

    Alloys(String displayName, int tier, int durability, float speed,
           float attackDamageBonus, int enchantability, int harvestLevel,
           int bodyColor, int lightColor, int darkColor,
           String ingredientA, String ingredientB) {
        this.displayName = displayName;
        this.tier = tier;
        this.durability = durability;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.enchantability = enchantability;
        this.harvestLevel = harvestLevel;
        this.bodyColor = bodyColor;
        this.lightColor = lightColor;
        this.darkColor = darkColor;
        this.ingredientA = ingredientA;
        this.ingredientB = ingredientB;
    }

    /** Lowercase registry-safe id, e.g. {@code cheap_iron}. */
    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    public String displayName() {
        return displayName;
    }

    /**
     * Registry id of the ingot. The diamond-based Cheap, Reinforced and Gilded alloys use
     * their plain id; every other alloy gets an {@code _ingot} suffix.
     */
    public String ingotId() {
        return switch (this) {
            // These three return their bare id, such as cheap_diamond, while COPPER_CARBONIDE
            // gives copper_carbonide_ingot; a new constant that should skip the suffix must be
            // added to this case.
            case CHEAP_DIAMOND, REINFORCED_DIAMOND, GILDED_DIAMOND -> id();
            default -> id() + "_ingot";
        };
    }

    /** Registry id of a tool made of this alloy, e.g. {@code cheap_iron_pickaxe}. */
    public String toolId(String tool) {
        // Builds on id() rather than ingotId(), so CHEAP_DIAMOND with "sword" gives
        // cheap_diamond_sword and COPPERITE with "pickaxe" gives copperite_pickaxe; the tool
        // string is appended exactly as given.
        return id() + "_" + tool;
    }

    public int tier() {
        return tier;
    }

    public int durability() {
        return durability;
    }

    public float speed() {
        return speed;
    }

    public float attackDamageBonus() {
        return attackDamageBonus;
    }

    public int enchantability() {
        return enchantability;
    }

    public int harvestLevel() {
        return harvestLevel;
    }

    public int bodyColor() {
        return bodyColor;
    }

    public int lightColor() {
        return lightColor;
    }

    public int darkColor() {
        return darkColor;
    }

    public String ingredientA() {
        return ingredientA;
    }

    public String ingredientB() {
        return ingredientB;
    }

    /** Wraps this alloy's stats as a {@link Tier} that is repaired with the given ingot. */
    public Tier asTier(Item ingot) {
        // Each call builds a new record, so a caller that needs one shared Tier instance has to
        // keep the result itself.
        return new AlloyTier(this, ingot);
    }

    /**
     * As a nested type, it reads the enum's private fields directly; durability, speed, damage
     * bonus, harvest level and enchantability feed the five numeric overrides below, and
     * repairItem feeds the repair ingredient.
     */
    private record AlloyTier(Alloys alloy, Item repairItem) implements Tier {
        @Override
        public int m_6609_() {
            return alloy.durability;
        }

        @Override
        public float m_6624_() {
            return alloy.speed;
        }

        @Override
        public float m_6631_() {
            return alloy.attackDamageBonus;
        }

        @Override
        public int m_6604_() {
            return alloy.harvestLevel;
        }

        @Override
        public int m_6601_() {
            return alloy.enchantability;
        }

        @Override
        @NotNull
        public Ingredient m_6282_() {
            // Only the alloy's own ingot repairs it.
            return Ingredient.m_43929_(repairItem);
        }
    }
}
