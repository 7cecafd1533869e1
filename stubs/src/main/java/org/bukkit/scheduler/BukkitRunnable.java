// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import stub.StubServer;

public abstract class BukkitRunnable implements Runnable {
	public BukkitTask runTaskLater(Plugin plugin, long delay) {
		((StubServer) ((JavaPlugin) plugin).getServer()).schedule(this, delay);
		// The returned task has no id and no cancel, unlike Bukkit's.
		return new BukkitTask() {};
	}
}
