// Stand-in for the Minecraft server's Bukkit API.
package stub;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.event.*;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StubServer implements Server, PluginManager, World {

	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	public final List<Item> items = new ArrayList<Item>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private final File folder;
	private long ticks;

	public StubServer(File folder) {
		this.folder = folder;
	}

	public void load() throws Exception {
		Map<?, ?> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Map.Entry<?, ?> command : ((Map<?, ?>) yml.get("commands")).entrySet()) {
			commands.put((String) command.getKey(), new PluginCommand((String) ((Map<?, ?>) command.getValue()).get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init(this, new File(folder, "plugins/" + yml.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {return this;}

	public void registerEvents(Listener listener, Plugin plugin) {listeners.add(listener);}

	public void fire(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}

	public boolean run(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" +");
		PluginCommand command = commands.get(words[0]);
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void schedule(Runnable task, long delay) {tasks.put(task, ticks + delay);}

	public void tick() {
		ticks++;
		for (Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
			if (tasks.get(task) <= ticks) {
				tasks.remove(task);
				task.run();
			}
		}
	}

	/**
	 * The location is ignored. The item only joins the items list, and it is taken out again if a
	 * listener cancels the spawn.
	 */
	public Item dropItem(Location location, ItemStack stack) {
		Item item = new Item() {
			private final ItemStack copy = stack.clone();

			public ItemStack getItemStack() {return copy;}

			public void remove() {items.remove(this);}
		};
		items.add(item);
		ItemSpawnEvent spawn = new ItemSpawnEvent(item);
		fire(spawn);
		if (spawn.isCancelled()) {item.remove();}
		return item;
	}
}
