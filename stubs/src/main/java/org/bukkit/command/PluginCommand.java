// Заглушка Bukkit API сервера Minecraft.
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

	@Override //Если исполнитель вернул false, отправителю показывается usage из plugin.yml
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		boolean success = executor.onCommand(sender, this, commandLabel, args);
		if (!success) {sender.sendMessage(usage);}
		return success;
	}
}
