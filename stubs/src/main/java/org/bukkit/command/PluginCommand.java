// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		boolean success = executor.onCommand(sender, this, commandLabel, args);
		// Unlike Bukkit, there is no permission check, and <command> in the usage is not replaced
		// by the label.
		if (!success) {sender.sendMessage(usage);}
		return success;
	}
}
