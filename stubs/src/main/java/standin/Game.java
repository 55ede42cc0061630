/**
* The stand-in game: the host's part of Minecraft 1.20.1 with Forge 47, not the game. It loads the
* mod as Forge does, makes one world with one player, and runs console commands (see the README).
*/
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.stream.*;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.DataGenerator;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.RegisterEvent;

public class Game {
  private static final RecipeManager RECIPES = new RecipeManager();
  private static ModContainer mod;
  public final ServerLevel level;
  public final ServerPlayer player;

  /** Loads the mod (once), its SERVER configs from folder/serverconfig, then a world. */
  public Game(Path folder) throws Exception {
    boolean first = mod == null;
    if (first) { loadMod(); }
    // Only SERVER configs are read here; Forge also loads COMMON and CLIENT configs from the
    // config folder at startup.
    for (ModConfig config : mod.configs.values()) {
      if (config.getType() == ModConfig.Type.SERVER) {
        Path file = folder.resolve("serverconfig").resolve(config.getFileName());
        // A missing file parses as empty and is not created; Forge creates it and fills in default
        // values.
        config.getSpec().setConfig(TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING));
      }
    }
    if (first) {
      List<Runnable> mainThread = new ArrayList<>();
      mod.getEventBus().post(new FMLClientSetupEvent(mainThread::add));
      mainThread.forEach(Runnable::run);
      loadResources();
    }
    level = new ServerLevel(RECIPES);
    player = new ServerPlayer(level);
  }

  /** Plays from standard input, or with "data DIR" writes the mod's generated data into DIR. */
  public static void main(String[] args) throws Exception {
    if (args.length == 2 && args[0].equals("data")) {
      data(Path.of(args[1]));
      return;
    }
    Game game = new Game(Path.of(""));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      if (!line.isBlank() && !line.startsWith("#")) {
        System.out.println("> " + line);
        try {
          game.run(line);
        } catch (RuntimeException | IOException e) { System.out.println("error: " + e.getMessage()); }
      }
    }
  }

  public static void data(Path output) throws Exception {
    if (mod == null) { loadMod(); }
    DataGenerator generator = new DataGenerator(output);
    mod.getEventBus().post(new GatherDataEvent(generator, CompletableFuture.completedFuture(new HolderLookup.Provider() { })));
    generator.m_123917_();
  }

  /** Finds the @Mod class that mods.toml names, constructs it and fills the registries. */
  private static void loadMod() throws Exception {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    URL modsToml = loader.getResource("META-INF/mods.toml");
    List<Config> mods = TomlFormat.instance().createParser().parse(modsToml).get("mods");
    // Only the first mod listed in mods.toml is loaded; Forge loads every entry.
    String modId = mods.get(0).get("modId");
    Path root = Path.of(modsToml.toURI()).getParent().getParent();
    Class<?> entryClass = null;
    try (Stream<Path> files = Files.walk(root)) {
      // Each class under the root is loaded, uninitialised, to read its annotation; Forge instead
      // finds @Mod classes by scanning class files.
      for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
        String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
        Class<?> found = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
        Mod annotation = found.getAnnotation(Mod.class);
        if (annotation != null && annotation.value().equals(modId)) { entryClass = found; }
      }
    }
    if (entryClass == null) { throw new IllegalStateException("No @Mod(\"" + modId + "\") class under " + root); }
    // The vanilla entries come first, as in the game.
    for (Class<?> vanilla : List.of(Blocks.class, Items.class)) { Class.forName(vanilla.getName(), true, loader); }
    mod = new ModContainer(modId);
    ModLoadingContext.get().setActiveContainer(mod);
    entryClass.getDeclaredConstructor().newInstance();
    IEventBus bus = mod.getEventBus();
    register(bus, Registries.f_256747_, BuiltInRegistries.f_256975_);
    register(bus, Registries.f_256913_, BuiltInRegistries.f_257033_);
    register(bus, Registries.f_256922_, BuiltInRegistries.f_257049_);
    register(bus, Registries.f_256798_, BuiltInRegistries.f_256818_);
    register(bus, Registries.f_256954_, BuiltInRegistries.f_256990_);
    register(bus, Registries.f_256764_, BuiltInRegistries.f_256769_);
    register(bus, Registries.f_279569_, BuiltInRegistries.f_279662_);
  }

  private static <T> void register(IEventBus bus, ResourceKey<Registry<T>> key, Registry<T> registry) {
    bus.post(new RegisterEvent(key, registry));
  }

  /** assets/NS/lang/en_us.json and data/NS/recipes/PATH.json on the class path. */
  private static void loadResources() throws Exception {
    List<Recipe<?>> recipes = new ArrayList<>();
    // Only en_us.json lang files and recipe JSON are read; the game also loads other languages,
    // tags, loot tables and more.
    for (String dir : List.of("assets", "data")) {
      for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(dir))) {
        Path root = Path.of(url.toURI());
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) { files = walk.filter(Files::isRegularFile).sorted().toList(); }
        for (Path file : files) {
          String[] parts = root.relativize(file).toString().split("[/\\\\]", 3);
          boolean lang = dir.equals("assets") && parts.length == 3 && parts[1].equals("lang") && parts[2].equals("en_us.json");
          if (!lang && !(dir.equals("data") && parts.length == 3 && parts[1].equals("recipes") && parts[2].endsWith(".json"))) {
            continue;
          }
          JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
          if (lang) {
            json.entrySet().forEach(e -> Component.LANG.put(e.getKey(), e.getValue().getAsString()));
          } else {
            ResourceLocation id = new ResourceLocation(parts[0], parts[2].substring(0, parts[2].length() - 5));
            RecipeSerializer<?> serializer = BuiltInRegistries.f_256769_.m_7745_(new ResourceLocation(json.get("type").getAsString()));
            // An unknown recipe type stops all loading with an exception; the game logs the bad
            // recipe and skips it.
            if (serializer == null) {
              throw new JsonSyntaxException("Invalid or unsupported recipe type " + json.get("type") + " in " + id);
            }
            recipes.add(serializer.m_6729_(id, json));
          }
        }
      }
    }
    RECIPES.m_44024_(recipes);
  }

  public void run(String line) throws IOException {
    String[] a = line.trim().split("\\s+");
    switch (a[0]) {
      case "setblock" -> setBlock(pos(a), a[4], Arrays.copyOfRange(a, 5, a.length));
      case "give" -> player.m_150109_().m_6836_(player.m_150109_().f_35977_, new ItemStack(item(a[1]), count(a, 2)));
      case "use" -> use(pos(a), a.length > 4 && a[4].equals("sneak"));
      case "tick" -> IntStream.range(0, count(a, 1)).forEach(i -> level.m_46463_());
      case "creative" -> player.m_150110_().f_35937_ = a[1].equals("on");
      case "show" -> show(pos(a));
      case "inv" -> inventory();
      case "hopper" -> hopper(Objects.requireNonNull(level.m_7702_(pos(a)), "no block entity there")
          .getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).resolve().orElseThrow(), a);
      case "click" -> click(Integer.parseInt(a[1]));
      case "screen" -> screen(Path.of(a[1]));
      case "reload" -> reload();
      case "tab" -> tabs();
      default -> throw new IllegalArgumentException("unknown command " + a[0]);
    }
  }

  private static BlockPos pos(String[] a) { return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])); }
  private static int count(String[] a, int index) { return a.length > index ? Integer.parseInt(a[index]) : 1; }

  private static Item item(String id) {
    return Optional.ofNullable(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id)))
        .orElseThrow(() -> new IllegalArgumentException("unknown item " + id));
  }

  private void setBlock(BlockPos pos, String id, String[] properties) {
    Block block = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(id));
    if (block == null) { throw new IllegalArgumentException("unknown block " + id); }
    BlockState state = block.m_49966_();
    for (String property : properties) {
      String[] pair = property.split("=", 2);
      state = with(state, Objects.requireNonNull(block.m_49965_().m_61081_(pair[0]), "no property " + pair[0]), pair[1]);
    }
    level.m_7731_(pos, state, 3);
  }

  private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
    return state.m_61124_(property, property.m_6215_(value).orElseThrow(() -> new IllegalArgumentException("bad value " + value)));
  }

  private void use(BlockPos pos, boolean sneak) {
    BlockState state = level.m_8055_(pos);
    player.m_20260_(sneak);
    state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    player.m_20260_(false);
  }

  private void show(BlockPos pos) {
    BlockState state = level.m_8055_(pos);
    BlockEntity blockEntity = level.m_7702_(pos);
    System.out.println(state + " light " + state.m_60791_() + (blockEntity == null ? "" : " " + blockEntity.m_187482_()));
  }

  private void inventory() {
    List<ItemStack> items = player.m_150109_().f_35974_;
    for (int slot = 0; slot < items.size(); slot++) {
      ItemStack stack = items.get(slot);
      if (stack.m_41619_()) { continue; }
      String line = slot + ": " + stack;
      if (stack.m_41720_() instanceof TieredItem tool) {
        Tier t = tool.m_43314_();
        line += String.format(Locale.ROOT, " (uses %d, speed %.1f, damage +%.1f, level %d, enchantability %d)",
            t.m_6609_(), t.m_6624_(), t.m_6631_(), t.m_6604_(), t.m_6601_());
      }
      System.out.println(line);
    }
  }

  /** put: offers the stack to each slot in turn; take: one item from the first slot that gives one. */
  private static void hopper(IItemHandler handler, String[] a) {
    ItemStack stack = a[4].equals("put") ? new ItemStack(item(a[5]), count(a, 6)) : ItemStack.f_41583_;
    for (int slot = 0; slot < handler.getSlots(); slot++) {
      stack = a[4].equals("put") ? handler.insertItem(slot, stack, false)
          : stack.m_41619_() ? handler.extractItem(slot, 1, false) : stack;
    }
    System.out.println(a[4].equals("put") ? "hopper keeps " + stack : "hopper took " + stack);
  }

  /** A shift-click: repeats while the slot still holds what moved, as the game does. */
  private void click(int index) {
    AbstractContainerMenu menu = Objects.requireNonNull(player.f_36096_, "no menu is open");
    Slot slot = menu.m_38853_(index);
    ItemStack moved;
    do {
      moved = menu.m_7648_(player, index);
    } while (!moved.m_41619_() && ItemStack.m_150942_(slot.m_7993_(), moved));
  }

  private void screen(Path file) throws IOException {
    Screen screen = Objects.requireNonNull(Minecraft.m_91087_().f_91080_, "no screen is open");
    BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
    screen.f_96543_ = image.getWidth();
    screen.f_96544_ = image.getHeight();
    screen.m_88315_(new GuiGraphics(image), 0, 0, 0);
    ImageIO.write(image, "png", file.toFile());
    System.out.println("wrote " + file);
  }

  private void reload() {
    for (BlockEntity old : level.blockEntities()) {
      CompoundTag tag = old.m_187482_();
      BlockEntity loaded = ((EntityBlock) old.m_58900_().m_60734_()).m_142194_(old.m_58899_(), old.m_58900_());
      loaded.m_142466_(tag);
      level.m_151523_(loaded);
      System.out.println("reloaded " + old.m_58899_() + " " + tag);
    }
  }

  private static void tabs() {
    for (CreativeModeTab tab : BuiltInRegistries.f_279662_) {
      tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
      System.out.println(tab.m_40786_().getString() + " (icon " + tab.m_40787_().m_41720_() + "): "
          + tab.m_260957_().stream().map(stack -> stack.m_41720_().toString()).collect(Collectors.joining(", ")));
    }
  }
}
