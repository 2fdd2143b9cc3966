/*
 * Creates a Paper command manager for the plugin and registers the trader command with it.
 */
package ru.pririlio.mythicaltrader.plugin.commands;

import co.aikar.commands.PaperCommandManager;

import ru.pririlio.mythicaltrader.plugin.MythicalTrader;

public class Commands {

    public Commands() {
        // Needs MythicalTrader.get() to be set already, which onEnable does before it constructs
        // this class.
        PaperCommandManager cm = new PaperCommandManager(MythicalTrader.get());
        cm.registerCommand(new MythicalTraderCommand());
    }
}
