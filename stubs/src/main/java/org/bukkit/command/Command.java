/* Stand-in of the Paper server: a command in the command map. */
package org.bukkit.command;

public interface Command {

    void execute(CommandSender sender, String label, String[] args);
}
