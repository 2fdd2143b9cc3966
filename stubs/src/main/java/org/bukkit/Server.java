/* Stand-in of the Paper server: loads the plugin named by plugin.yml and reads console lines. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Properties;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final CommandMap commandMap = new CommandMap();
    private JavaPlugin plugin;

    private static final CommandSender CONSOLE = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    /** Creates the plugin of the plugin.yml on the classpath, with its data folder plugins/<name>/, and enables it. */
    public static Server start() throws Exception {
        Properties description = new Properties();
        // plugin.yml is read as Java properties, so only flat key: value lines work, unlike
        // Paper's YAML parsing.
        description.load(Server.class.getResourceAsStream("/plugin.yml"));
        Server server = new Server();
        server.plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        server.plugin.init(server, new File("plugins", description.getProperty("name")));
        // onEnable is called without an earlier onLoad, which Paper calls first.
        server.plugin.onEnable();
        return server;
    }

    public static void main(String[] args) throws Exception {
        Server server = start();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.equals("stop"); ) {
            server.console(line);
        }
        server.plugin.onDisable();
    }

    /** Runs one console line: "join <name>", "papi parse <name> <text>" or a command. */
    public void console(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ", 4);
        if (words[0].equals("join") && words.length == 2) {
            pluginManager.callEvent(new PlayerJoinEvent(new Player(words[1])));
        } else if (line.startsWith("papi parse ") && words.length == 4) {
            CONSOLE.sendMessage(PlaceholderAPI.setPlaceholders(new Player(words[2]), words[3]));
        } else {
            commandMap.dispatch(CONSOLE, line);
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandMap getCommandMap() {
        return commandMap;
    }
}
