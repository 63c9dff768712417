// Stand-in for Forge's mod loader: plain own code that does the host's part of loading the mod.
package host;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.tomlj.Toml;
import org.tomlj.TomlParseResult;

/**
 * Loads the mod as the game's loader does, as the physical client (Dist.CLIENT) with its
 * integrated server: reads META-INF/mods.toml, finds the @Mod class among the classes beside it,
 * builds it with an FMLJavaModLoadingContext, registers the @Mod.EventBusSubscriber classes on
 * their bus and side, fires the registry events (blocks, items, the rest), common and client
 * set-up, renderer and colour-handler registration, and builds the creative tabs. The other mods'
 * stand-ins load like jars in the mods folder unless the system property host.without
 * (comma-separated mod ids) names them.
 */
public final class Launcher {
    /** What was loaded; entries are the mod's ids per registry name. */
    public record LoadedMod(String modId, Class<?> modClass, Object instance, IEventBus modBus, List<Class<?>> subscribers,
                            Map<String, List<ResourceLocation>> entries, List<SimpleChannel> channels, List<CreativeModeTab> tabs) {
    }

    private static LoadedMod loaded;

    private Launcher() {
    }

    /** Loads the mod once per JVM and returns what was loaded. */
    public static synchronized LoadedMod load() {
        if (loaded == null) loaded = doLoad();
        return loaded;
    }

    private static LoadedMod doLoad() {
        ClassLoader loader = Launcher.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        String modId;
        try (InputStream in = toml.openStream()) {
            TomlParseResult result = Toml.parse(in);
            if (result.hasErrors() || result.getArray("mods") == null) throw new IllegalStateException("Bad mods.toml: " + result.errors());
            modId = result.getArray("mods").getTable(0).getString("modId");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<String> without = Arrays.asList(System.getProperty("host.without", "").split(","));
        if (!without.contains("legendarysurvivaloverhaul")) sfiomn.legendarysurvivaloverhaul.LegendarySurvivalOverHaul.load();
        if (!without.contains("qualityequipment")) net.qualityequipment.QualityEquipment.load();
        ModList.get().add(modId);

        // The mod's classes are those in the class-path root (directory or jar) that holds its mods.toml.
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (String name : classNames(toml)) {
            Class<?> c;
            try {
                c = Class.forName(name, false, loader);
            } catch (Throwable t) {
                continue;
            }
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = c;
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId)) && Arrays.asList(sub.value()).contains(Dist.CURRENT)) {
                subscribers.add(c);
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");

        IEventBus modBus = new EventBus();
        Object instance;
        try {
            instance = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not build " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
        }
        for (Class<?> c : subscribers) {
            Mod.EventBusSubscriber.Bus bus = c.getAnnotation(Mod.EventBusSubscriber.class).bus();
            (bus == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }

        Map<String, List<ResourceLocation>> entries = new LinkedHashMap<>();
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            modBus.post(new RegisterEvent(registry));
            entries.put(registry.name(), registry.getKeys().stream().filter(id -> id.toString().startsWith(modId + ":")).toList());
        }
        modBus.post(new FMLCommonSetupEvent());
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runQueuedWork();
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        Minecraft mc = Minecraft.m_91087_();
        modBus.post(new RegisterColorHandlersEvent.Block(mc.m_91298_()));
        modBus.post(new RegisterColorHandlersEvent.Item(mc.itemColors()));
        List<CreativeModeTab> tabs = List.copyOf(ForgeRegistries.CREATIVE_MODE_TABS.getValues());
        tabs.forEach(CreativeModeTab::buildContents);
        return new LoadedMod(modId, modClass, instance, modBus, List.copyOf(subscribers), entries, NetworkRegistry.channels(), tabs);
    }

    /** Every class name in the class-path root (directory or jar) that holds the resource. */
    private static List<String> classNames(URL resource) {
        List<String> paths = new ArrayList<>();
        try {
            if ("jar".equals(resource.getProtocol())) {
                try (JarFile jar = new JarFile(new File(((JarURLConnection) resource.openConnection()).getJarFileURL().toURI()))) {
                    jar.stream().forEach(e -> paths.add(e.getName()));
                }
            } else {
                Path root = Paths.get(resource.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.forEach(p -> paths.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not list the mod's classes", e);
        }
        return paths.stream().filter(p -> p.endsWith(".class") && !p.endsWith("-info.class")).sorted()
                .map(p -> p.substring(0, p.length() - 6).replace('/', '.')).toList();
    }

    /** Loads the mod and prints what was loaded. */
    public static void main(String[] args) {
        LoadedMod mod = load();
        System.out.println("Loaded mod " + mod.modId() + " (" + mod.modClass().getName() + ")");
        mod.entries().forEach((registry, ids) -> System.out.println("  " + registry + ": " + ids.size() + " entries"));
        for (SimpleChannel channel : mod.channels()) {
            System.out.println("  channel " + channel.getName() + " v" + channel.version() + ":");
            channel.messages().forEach(m -> System.out.println("    #" + m.id() + " " + m.type().getSimpleName() + " " + m.direction()));
        }
        mod.tabs().forEach(t -> System.out.println("  tab " + t.m_40786_().getString() + ": " + t.m_260957_().size() + " entries"));
    }
}
