// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<?, ?> values;

	public FileConfiguration(File file) {
		try (InputStream in = Files.newInputStream(file.toPath())) {
			values = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {value = ((Map<?, ?>) value).get(key);}
		return value;
	}

	/**
	 * A missing key throws here, where Bukkit's getInt gives 0; getBoolean likewise throws where
	 * Bukkit gives false.
	 */
	public int getInt(String path) {return (Integer) get(path);}

	public boolean getBoolean(String path) {return (Boolean) get(path);}

	public String getString(String path) {return (String) get(path);}

	public List<?> getList(String path) {return (List<?>) get(path);}
}
