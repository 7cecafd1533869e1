package backpack.main;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override //Загрузка плагина: конфиг, слушатель событий и команда /backpack
	public void onEnable() {
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new Event(this), this);
		// Throws if plugin.yml declares no backpack command, because getCommand then gives null.
		getCommand("backpack").setExecutor(new Commands(this));
	}

}
