// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

import stub.StubServer;

public abstract class JavaPlugin implements Plugin {

	private StubServer server;
	private File configFile;
	private FileConfiguration config;

	public final void init(StubServer server, File dataFolder) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public Server getServer() {return server;}

	public PluginCommand getCommand(String name) {return server.commands.get(name);}

	/**
	 * Reads only the data-folder file and throws if it is missing; Bukkit gives an empty config in
	 * that case and adds the jar's config.yml as defaults.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {config = new FileConfiguration(configFile);}
		return config;
	}

	public void saveDefaultConfig() {
		if (configFile.exists()) {return;}
		configFile.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}
}
